package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.attachments.ImageLoader;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Mode 0 looks up an ImageLoader in the owner's Koin scope; every other mode returns the owner
 * itself.
 */
public final class LazyOwnerAction extends Lambda implements Function0 {
    public final MessageDialog owner;
    public final int mode;

    public LazyOwnerAction(MessageDialog owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return this.owner;
        }
    }
}
