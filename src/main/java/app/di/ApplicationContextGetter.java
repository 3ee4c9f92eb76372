/*
 * Wraps one static, zero-argument call as a Kotlin function object shared through INSTANCE.
 * invoke() simply forwards to f_2.l(). The name and signature strings given to
 * FunctionReferenceImpl describe the referenced function for reflection and equality only.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ApplicationContextGetter extends FunctionReferenceImpl implements Function0 {
    public static final ApplicationContextGetter INSTANCE;

    static {
        INSTANCE =
                new ApplicationContextGetter(0, com.instabug.library.f_2.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    public ApplicationContextGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return com.instabug.library.f_2.l();
    }
}
