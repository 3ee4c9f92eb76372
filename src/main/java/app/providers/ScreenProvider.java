package app.providers;

import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import common.ClickHandler;
import app.ui.completion.CompletionRulesAdapter;
import app.ui.completion.CourseCompletionRulesFragment;
import app.core3.LocalBroadcaster;
import app.courselist.DispatchAction;
import app.coursedetails.CourseDetailsFragment;
import app.databinding.ConstraintGuidelineBinding;
import app.discussion3.DiscussionSingleFragment;
import app.ui.fileviewer.UnifiedFileViewerFragment;
import fileviewer.ViewerSource;
import app.questions.LikertQuestionsAdapter;
import app.questions.LikertScaleQuestionFragment;
import app.main.MainTabsFragment;
import menu.MenuItem;
import app.message.MessageSingleFragment;
import app.messages.MessageItem;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import optional.OptionalQuestionFragment;
import optional.OptionalQuestionState;
import optional.QuestionStateViewModel;
import discussion.reply.ReplyTask;
import search.SearchConfig;
import app.settings.AppSettings;
import app.survey3.QuestionStateHolder;
import app.discussion.items.TopicItem;
import search.ui.UnifiedSearchFragment;
import tabs.TabItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Lazy factory keyed by kind. subject's type depends on kind, and a mismatched pair fails with
 * ClassCastException at the cast. Kind 8 and kinds outside 0–10 all take the default branch.
 */
public final class ScreenProvider implements Function0 {
    public final int kind;
    public final Object subject;

    public ScreenProvider(int kind, Object obj) {
        this.kind = kind;
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
        // Stays false unless every lookup in case 6 succeeds and reports true.
        boolean optional = false;
        Object obj = this.subject;
        switch (this.kind) {
            case 0: {
                DiscussionSingleFragment.Companion.getClass();
                TopicItem topicItem = (TopicItem) obj;
                Intrinsics.checkNotNullParameter(topicItem, "discussion");
                BaseFragment discussionSingleFragment = new DiscussionSingleFragment();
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
                // Uses ReplyTask rather than DispatchAction, with a null third argument.
                unifiedFileViewerFragment.argumentsSetup = new ReplyTask(unifiedFileViewerFragment, viewerSource, null, 6);
                return unifiedFileViewerFragment;
            }
            case 3: {
                BaseFragment mainTabsFragment = new MainTabsFragment();
                TabItem config = (TabItem) obj;
                mainTabsFragment.argumentsSetup = new DispatchAction(mainTabsFragment, 18, config);
                return mainTabsFragment;
            }
            case 4: {
                // Returns the process-wide broadcast manager for the broadcaster's context, not a
                // new instance.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(((LocalBroadcaster) obj).context);
                Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(...)");
                return broadcastManager;
            }
            case 5: {
                LikertScaleQuestionFragment likertFragment = (LikertScaleQuestionFragment) obj;
                return new LikertQuestionsAdapter(likertFragment);
            }
            case 6: {
                OptionalQuestionFragment optionalQuestionFragment = (OptionalQuestionFragment) obj;
                // Question settings can be missing at any level. Any null in the chain counts as
                // not optional instead of failing.
                QuestionStateHolder stateHolder = ((QuestionStateViewModel) ((Lazy) optionalQuestionFragment.stateViewModelLazy).getValue()).findStateHolder();
                if (stateHolder != null) {
                    QuestionSettings settings = ((QuestionDetails) stateHolder.question).getSettings();
                    if (settings != null) {
                        Boolean isOptional = settings.isOptional();
                        if (isOptional != null) {
                            optional = isOptional;
                        }
                    }
                }
                return new OptionalQuestionState(optionalQuestionFragment, optional);
            }
            case 7:
                // Inflated with a null parent, so the binding's root is not attached to the
                // RecyclerView and gets no layout params from it.
                return ConstraintGuidelineBinding.inflate(LayoutInflater.from(((RecyclerView) obj).getContext()), null);
            case 9: {
                CourseCompletionRulesFragment courseCompletionRulesFragment = (CourseCompletionRulesFragment) obj;
                Intrinsics.checkNotNullParameter(courseCompletionRulesFragment, "fragment");
                CompletionRulesAdapter completionRulesAdapter = new CompletionRulesAdapter(courseCompletionRulesFragment);
                // PREVENT keeps RecyclerView from restoring saved scroll state into this adapter
                // until the policy is changed.
                completionRulesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                // The adapter starts with this fixed value as its items. Real content is expected
                // to replace it later.
                completionRulesAdapter.items = EmptyList.INSTANCE;
                return completionRulesAdapter;
            }
            case 10: {
                ViewerSource viewerSource = ((UnifiedFileViewerFragment) obj).getViewModel().source.value;
                Object viewerId;
                // Falls back to 0 when there is no source or no id. A missing source therefore
                // yields "VIEWER_0", and every such viewer shares that key.
                if (viewerSource == null || (viewerId = viewerSource.id) == null) {
                    viewerId = 0;
                }
                return "VIEWER_" + viewerId;
            }
            default: {
                UnifiedSearchFragment unifiedSearchFragment = (UnifiedSearchFragment) obj;
                // Menu order is fixed: the first two entries always come first, in this order.
                String firstLabel = unifiedSearchFragment.getString(2131887029);
                Intrinsics.checkNotNullExpressionValue(firstLabel, "getString(...)");
                ClickHandler firstHandler = new ClickHandler(7);
                MenuItem firstItem = new MenuItem(firstLabel, firstHandler);
                String secondLabel = unifiedSearchFragment.getString(2131887028);
                Intrinsics.checkNotNullExpressionValue(secondLabel, "getString(...)");
                ClickHandler secondHandler = new ClickHandler(8);
                List menuItems = CollectionsKt.mutableListOf(new MenuItem[]{firstItem, new MenuItem(secondLabel, secondHandler)});
                // The third entry is appended only when recents are not read-only, so the returned
                // list must accept additions.
                if (!((AppSettings) (SearchConfig) ((Lazy) unifiedSearchFragment.recentsLazy).getValue()).readOnly) {
                    String thirdLabel = unifiedSearchFragment.getString(2131887027);
                    Intrinsics.checkNotNullExpressionValue(thirdLabel, "getString(...)");
                    ClickHandler thirdHandler = new ClickHandler(9);
                    menuItems.add(new MenuItem(thirdLabel, thirdHandler));
                }
                return menuItems;
            }
        }
    }
}
