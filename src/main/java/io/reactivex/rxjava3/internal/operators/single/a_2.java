package io.reactivex.rxjava3.internal.operators.single;

/**
 * An R8-merged app holder that R8 placed in this package (no RxJava class), written from its
 * caller: the user list adapter's delegate, whose b is the list's UserPicker.
 */
public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
