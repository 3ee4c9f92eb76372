/*
 * Wraps the f_2 lookup as a singleton Function0, so it can be passed wherever a no-argument
 * function is expected.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference with no parameters, recorded under getApplicationContext; invoke() simply
 * returns the result of f_2.l().
 */
public final class ApplicationContextResolver extends FunctionReferenceImpl implements Function0 {
    public static final ApplicationContextResolver INSTANCE;

    static {
        INSTANCE =
                new ApplicationContextResolver(0, com.instabug.library.f_2.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    public ApplicationContextResolver(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The return type is Object because the raw Function0 interface is implemented; the Context
     * type appears only in the signature string.
     */
    @Override
    public final Object invoke() {
        return com.instabug.library.f_2.l();
    }
}
