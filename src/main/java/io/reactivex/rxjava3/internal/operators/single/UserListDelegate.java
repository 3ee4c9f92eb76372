package io.reactivex.rxjava3.internal.operators.single;

/**
 * An R8-merged app holder that R8 placed in this package (no RxJava class), written from its
 * caller: the user list adapter's delegate, whose picker is the list's UserPicker.
 */
public final class UserListDelegate {
    public final Object adapter;
    public final Object picker;

    public UserListDelegate(Object adapter, Object picker) {
        this.adapter = adapter;
        this.picker = picker;
    }
}
