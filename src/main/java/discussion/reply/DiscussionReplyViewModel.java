/*
 * Holds the reply screen's router, forum repositories and current reply state. At construction it
 * builds one long-running task that runs the kind 3 ReplySendHandler, which posts a reply, in
 * FLAT_MAP mode. State starts with both fields null until a caller replaces it.
 */
package discussion.reply;

import app.base.BaseViewModel;
import app.base.LongRunningTask;

import com.ixnolor.android.core.application.ui.base.Mode;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussionReplyViewModel extends BaseViewModel {
    public final app.callback.Router router;

    public final app.content.ForumRepositories useCase;

    public ReplyState state;

    public final LongRunningTask longRunningTask;

    public DiscussionReplyViewModel(app.callback.Router router, app.content.ForumRepositories useCase) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.router = router;
        this.useCase = useCase;
        // With both fields null, the kind 1 ReplySendHandler yields an empty result until a real
        // state is assigned.
        ReplyState state = new ReplyState(null, null);
        this.state = state;
        ReplySendHandler h = new ReplySendHandler(this, 3);

        longRunningTask = createTask(Mode.FLAT_MAP, (kotlin.jvm.functions.Function1) h);
    }
}
