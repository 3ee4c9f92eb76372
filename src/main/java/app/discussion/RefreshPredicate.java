/*
 * Decides whether a refresh should proceed, based on a flag shared through a Kotlin BooleanRef and
 * on the emitted refresh parameters. Whoever holds the same BooleanRef can flip the outcome for
 * every later call.
 */
package app.discussion;

import app.discussion.model.DiscussionRefreshParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshPredicate implements Function1 {
    public final int kind;
    public final Ref.BooleanRef state;

    public RefreshPredicate(Ref.BooleanRef booleanRef, int kind) {
        this.kind = kind;
        this.state = booleanRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RefreshParams refreshParams = (RefreshParams) obj;
                Intrinsics.checkNotNullParameter(refreshParams, "refreshParams");
                // True when the shared flag is set or the user triggered the refresh. Example:
                // flag false with triggeredByUser true gives true; both false gives false.
                return Boolean.valueOf(this.state.element || refreshParams.triggeredByUser);
            default:
                DiscussionRefreshParams discussionRefreshParams = (DiscussionRefreshParams) obj;
                Intrinsics.checkNotNullParameter(discussionRefreshParams, "refreshParams");
                // Stricter than kind 0: without the shared flag it requires reload and
                // triggeredByUser together, so a user-triggered non-reload returns false.
                return Boolean.valueOf(this.state.element || (discussionRefreshParams.reload && discussionRefreshParams.triggeredByUser));
        }
    }
}
