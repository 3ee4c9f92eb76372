package app.discussion;

import app.helpers.KClass;
import app.koin.KoinExtensions;
import app.koinviewmodel.ViewModelExtensions;
import app.mood.MoodManager;
import app.notifications.NotificationPresenter;
import app.wiring.SettingsManager;

import kotlinfunctions.Action;
import kotlinjvm.Lambda;
import kotlinjvm.Reflection;

/**
 * Lazy lookups for DiscussionListFragment. Kinds 0 to 2 resolve NotificationPresenter, MoodManager
 * and SettingsManager from the fragment's Koin scope. Any other kind returns the
 * DiscussionListViewModel.
 */
public final class DiscussionServiceProvider extends Lambda implements Action {
    public final int kind;
    public final DiscussionListFragment screen;

    public DiscussionServiceProvider(DiscussionListFragment discussionListFragment, int kind) {
        this.kind = kind;
        this.screen = discussionListFragment;
        super(0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return KoinExtensions.getScope(this.screen).get(Reflection.factory.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            case 1:
                return KoinExtensions.getScope(this.screen).get(Reflection.factory.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 2:
                return KoinExtensions.getScope(this.screen).get(Reflection.factory.getOrCreateKotlinClass(SettingsManager.class), null, null);
            default: {
                // Resolved through the view-model helper rather than the scope.
                KClass viewModelClass = Reflection.factory.getOrCreateKotlinClass(DiscussionListViewModel.class);
                return ViewModelExtensions.getViewModel(this.screen, null, viewModelClass, null);
            }
        }
    }
}
