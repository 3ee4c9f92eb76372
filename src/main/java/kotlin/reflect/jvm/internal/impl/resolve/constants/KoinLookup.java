package kotlin.reflect.jvm.internal.impl.resolve.constants;

import kotlin.jvm.functions.Function0;


import org.koin.java.KoinJavaComponent;

/**
 * R8 outline of Koin look-ups made for a screen. Kind 6: the app's mood manager (the rating
 * prompter) for a StatusBarFragment; kind 23: the question pages' factory for a test's pages.
 */
public final class KoinLookup implements Function0 {
    public final int kind;
    public final Object owner;

    public KoinLookup(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // This class stands in a kotlin.* package, which a test host (Robolectric) loads apart from the
        // app's classes: the look-up goes through the owner's class loader, where the app's Koin runs.
        ClassLoader loader = owner.getClass().getClassLoader();
        try {
            Class<?> type = Class.forName(kind == 23 ? "question.QuestionViewFactory" : "mood.MoodManager", true, loader);
            return Class.forName(KoinJavaComponent.class.getName(), true, loader).getMethod("get", Class.class).invoke(null, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
