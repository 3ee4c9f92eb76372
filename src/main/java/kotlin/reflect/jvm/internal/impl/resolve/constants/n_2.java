package kotlin.reflect.jvm.internal.impl.resolve.constants;

import kotlin.jvm.functions.Function0;

import mood.MoodManager;

import org.koin.java.KoinJavaComponent;

/**
 * R8 outline of Koin look-ups made for a screen. Kind 6: the app's mood manager (the rating
 * prompter) for a StatusBarFragment.
 */
public final class n_2 implements Function0 {
    public final int kind;
    public final Object owner;

    public n_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return KoinJavaComponent.get(MoodManager.class);
    }
}
