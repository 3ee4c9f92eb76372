/*
 * Adapts AppUtils.getAttachmentInternalDirectory into a shared one-argument function object, so
 * the directory lookup can be handed around as a Function1 and run later with a Context.
 */
package app.di;

import android.content.Context;

import app.util3.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument reference to AppUtils.getAttachmentInternalDirectory. invoke() casts its argument
 * to Context, so a non-Context argument throws ClassCastException.
 */
public final class AttachmentDirectoryGetter extends FunctionReferenceImpl implements Function1 {
    public static final AttachmentDirectoryGetter INSTANCE;

    static {
        // Arity 1 matches the single Context parameter in the recorded signature, which returns a
        // File.
        INSTANCE =
                new AttachmentDirectoryGetter(1, AppUtils.class, "getAttachmentInternalDirectory", "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public AttachmentDirectoryGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object context) {
        // A null argument passes the cast unchanged.
        return AppUtils.getAttachmentInternalDirectory((Context) context);
    }
}
