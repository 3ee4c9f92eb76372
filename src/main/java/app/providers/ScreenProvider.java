/*
 * Lazily produces, from one subject and a kind, one of several things. These are a discussion,
 * message, file viewer or main tabs fragment with its argument setup attached, the
 * LocalBroadcastManager for a context, a guideline binding inflated with a list's context, a
 * completion-rules adapter with no items, or a string key for a file viewer. Apart from the
 * broadcast manager that getInstance hands back, each call makes a new object.
 */
package app.providers;

import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.ui.completion.CompletionRulesAdapter;
import app.ui.completion.CourseCompletionRulesFragment;
import app.core.LocalBroadcaster;
import app.courselist.DispatchAction;
import app.coursedetails.CourseDetailsFragment;
import app.databinding.ConstraintGuidelineBinding;
import app.discussion.DiscussionSingleFragment;
import app.ui.fileviewer.UnifiedFileViewerFragment;
import fileviewer.ViewerSource;
import app.main.MainTabsFragment;
import app.message.MessageSingleFragment;
import app.messages.MessageItem;
import discussion.reply.ReplyTask;
import app.discussion.items.TopicItem;
import tabs.TabItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.collections.EmptyList;

/**
 * Lazy factory keyed by kind. subject's type depends on kind, and a mismatched pair fails with
 * ClassCastException at the cast. Kinds outside 0–10 take kind 10's branch.
 */
public final class ScreenProvider implements Function0 {
    public final int kind;
    public final Object subject;

    /**
     * Kind comes first here, while the paired DeferredAction takes its target first.
     */
    public ScreenProvider(int kind, Object obj) {
        this.kind = kind;
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.subject;
        switch (this.kind) {
            case 0: {
                DiscussionSingleFragment.Companion.getClass();
                TopicItem topicItem = (TopicItem) obj;
                Intrinsics.checkNotNullParameter(topicItem, "discussion");
                BaseFragment discussionSingleFragment = new DiscussionSingleFragment();
                // The discussion is handed to the fragment through its argument setup with code 8;
                // the message screen below uses 22 and main tabs 18.
                discussionSingleFragment.argumentsSetup = new DispatchAction(discussionSingleFragment, 8, topicItem);
                return discussionSingleFragment;
            }
            case 1: {
                MessageItem messageItem = (MessageItem) obj;
                Intrinsics.checkNotNullParameter(messageItem, "message");
                BaseFragment messageSingleFragment = new MessageSingleFragment();
                messageSingleFragment.argumentsSetup = new DispatchAction(messageSingleFragment, 22, messageItem);
                return messageSingleFragment;
            }
            case 2: {
                ViewerSource viewerSource = (ViewerSource) obj;
                BaseFragment unifiedFileViewerFragment = new UnifiedFileViewerFragment();
                // Only the source is passed; the second slot is null, where the comment screen
                // passes a reply.
                unifiedFileViewerFragment.argumentsSetup = new ReplyTask(unifiedFileViewerFragment, viewerSource, null, 6);
                return unifiedFileViewerFragment;
            }
            case 3: {
                BaseFragment mainTabsFragment = new MainTabsFragment();
                // The cast comes after the fragment is built, so a wrong subject fails here and
                // that fragment is dropped.
                TabItem config = (TabItem) obj;
                mainTabsFragment.argumentsSetup = new DispatchAction(mainTabsFragment, 18, config);
                return mainTabsFragment;
            }
            case 4: {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(((LocalBroadcaster) obj).context);
                // Asserts the returned manager is non-null before it is handed out.
                Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(...)");
                return broadcastManager;
            }
            case 7:
                // The null parent leaves the inflated root unattached; the RecyclerView only
                // supplies the context for the inflater.
                return ConstraintGuidelineBinding.inflate(LayoutInflater.from(((RecyclerView) obj).getContext()), null);
            case 9: {
                CourseCompletionRulesFragment courseCompletionRulesFragment = (CourseCompletionRulesFragment) obj;
                Intrinsics.checkNotNullParameter(courseCompletionRulesFragment, "fragment");
                CompletionRulesAdapter completionRulesAdapter = new CompletionRulesAdapter(courseCompletionRulesFragment);
                // PREVENT holds back restoring the list's saved scroll position while this policy
                // stays set, since the adapter starts without items.
                completionRulesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                completionRulesAdapter.items = EmptyList.INSTANCE;
                return completionRulesAdapter;
            }
            // Kinds 5, 6, 8 and 10 land here too, and the subject must be a
            // UnifiedFileViewerFragment.
            default: {
                ViewerSource viewerSource = ((UnifiedFileViewerFragment) obj).getViewModel().source.value;
                Object viewerId;
                // Falls back to 0 when there is no source or it has no id. Example: id 42 gives
                // "VIEWER_42"; no source gives "VIEWER_0".
                if (viewerSource == null || (viewerId = viewerSource.id) == null) {
                    viewerId = 0;
                }
                return "VIEWER_" + viewerId;
            }
        }
    }
}
