/*
 * Holds the router and repository set passed in, a mutable edit state, and one long-running task
 * built through createTask in FLAT_MAP mode. The task's work is a DiscussionEditCallback bound to
 * this model with id 6, and getFormController hands out that same task instance.
 */
package app.discussion.edit;

import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callback.Router;
import app.content.ForumRepositories;

import com.ixnolor.android.core.application.ui.base.Mode;

import kotlin.jvm.internal.Reflection;

public final class NavigationViewModel extends BaseViewModel {

    public final Router router;
    public final ForumRepositories useCase;

    public DiscussionEditState state;

    public final LongRunningTask stateFlow;
    
    public NavigationViewModel(Router router, ForumRepositories useCase) {
        this.router = router;
        this.useCase = useCase;

        state = new DiscussionEditState(null, null, 63);

        stateFlow = createTask(Mode.FLAT_MAP, (kotlin.jvm.functions.Function1) new DiscussionEditCallback(this, 6));
    }
    
    /** The request that saves the form, under the name the editor uses. */
    public final LongRunningTask getFormController() {
        return stateFlow;
    }

    /**
     * Computed once, at class initialization, from the string form of the Kotlin class reference.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(NavigationViewModel.class).toString();
}
