/*
 * Resolves one of the reply fragment's dependencies when invoked, using the kind fixed at
 * construction to choose which. Kinds 0 to 3 are fetched from the fragment's Koin scope by class,
 * with no qualifier or parameters. Every other kind resolves the reply view model through the
 * fragment's view model store, so its lifetime follows that store rather than this call.
 */
package discussion.reply;

import app.attachments.RatingPrompter;
import app.attachments.RelativeTimeFormatter;
import app.dialog.AlertDialogState;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.attachments.ImageLoader;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Supplies the reply fragment's dependencies by kind: 0 error dialogs, 1 image loader, 2 date
 * formatter, 3 rating prompter, anything else the reply view model.
 */
public final class DependencyProvider extends Lambda implements Function0 {

    public final int kind;
    public final DiscussionCommentFragment owner;

    @Override
    public final Object invoke() {
        // There are no cases past 3, so any negative or larger kind falls into the view-model
        // branch.
        switch (kind) {
            case 0:
                // The scope is looked up from the fragment on every call; this object caches
                // neither the scope nor the result.
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(RelativeTimeFormatter.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(RatingPrompter.class), null, null);
            default: {
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(DiscussionReplyViewModel.class);

                // Passes the fragment's default creation extras and Koin scope, with null
                // qualifier, key and parameters; getViewModelStore needs the fragment to be
                // attached, so this must not run earlier.
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(owner), null);
            }
        }
    }

    /**
     * super(0) marks this as a zero-argument function; kind is stored without any range check.
     */
    public DependencyProvider(DiscussionCommentFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
