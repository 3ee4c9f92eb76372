/*
 * Adapts AppUtils.getAttachmentInternalDirectory to Kotlin's one-argument function type through a
 * single shared INSTANCE. The arity of 1 matches that parameter. invoke() casts its argument to
 * Context, so passing any other type throws ClassCastException before the lookup runs.
 */
package app.di;

import android.content.Context;

import app.util3.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AttachmentDirectoryResolver extends FunctionReferenceImpl implements Function1 {
    public static final AttachmentDirectoryResolver INSTANCE;

    static {
        INSTANCE =
                new AttachmentDirectoryResolver(1, AppUtils.class, "getAttachmentInternalDirectory", "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public AttachmentDirectoryResolver(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object context) {
        return AppUtils.getAttachmentInternalDirectory((Context) context);
    }
}
