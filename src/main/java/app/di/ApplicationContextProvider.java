/*
 * Exposes one shared zero-argument function object whose recorded metadata names
 * getApplicationContext on f_2, with a Context return type in its JVM signature.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument reference named getApplicationContext. Every invoke() calls f_2.l() again, with
 * nothing cached between calls.
 */
public final class ApplicationContextProvider extends FunctionReferenceImpl implements Function0 {
    public static final ApplicationContextProvider INSTANCE;

    static {
        // Built once during class initialization, so every user of INSTANCE shares the same
        // reference object.
        INSTANCE =
                new ApplicationContextProvider(0, com.instabug.library.f_2.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    public ApplicationContextProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return com.instabug.library.f_2.l();
    }
}
