package discussion.reply;

import formatting.TextFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.attachments.ImageLoader;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Supplies the reply fragment's dependencies by kind: 0 error handler, 1 image loader, 2 date
 * formatter, 3 text formatter, anything else the reply view model.
 */
public final class DependencyProvider extends Lambda implements Function0 {

    public final int kind;
    public final DiscussionReplyFragment owner;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each call resolves again from the fragment's scope. Any reuse of the instance
                // depends on the lazy wrapper that calls this.
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(errors.ErrorHandler.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(formatting.DateFormatter.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(TextFormatter.class), null, null);
            default: {
                classes.ClassRef viewModelClass = Reflection.getOrCreateKotlinClass(DiscussionReplyViewModel.class);

                // The view model is resolved against the fragment as owner, with no extra
                // qualifier or parameters.
                return viewmodels.ViewModelResolver.resolve(owner, null, viewModelClass, null);
            }
        }
    }

    public DependencyProvider(DiscussionReplyFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
