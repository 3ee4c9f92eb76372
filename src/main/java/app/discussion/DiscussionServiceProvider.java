/*
 * Lazily supplies dependencies for a DiscussionListFragment, with the fixed kind choosing which
 * one. Kinds 0 to 2 resolve NotificationPresenter, MoodManager or SettingsManager from the
 * fragment's Koin scope. Any other kind obtains the DiscussionListViewModel through
 * ViewModelExtensions for that fragment. Each invoke performs a new lookup.
 */
package app.discussion;

import kotlin.reflect.KClass;
import app.koinviewmodel.ViewModelExtensions;
import app.mood.MoodManager;
import app.notifications.NotificationPresenter;
import app.wiring.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class DiscussionServiceProvider extends Lambda implements Function0 {
    public final int kind;
    public final DiscussionListFragment screen;

    public DiscussionServiceProvider(DiscussionListFragment discussionListFragment, int kind) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.screen = discussionListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two nulls are Koin's qualifier and parameters, so the default definition for
                // the class is resolved.
                return AndroidKoinScopeExtKt.getKoinScope(this.screen).get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.screen).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.screen).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            default: {
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(DiscussionListViewModel.class);
                return ViewModelExtensions.getViewModel(this.screen, null, viewModelClass, null);
            }
        }
    }
}
