package app.providers;

import android.view.View;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import java.lang.ref.WeakReference;

import app.base.BaseFragment;
import app.ui.events.CallbackDispatcher;
import app.model.UnitEntity;
import discussion.post.PostItem;
import app.question.FillGapsBridge;
import app.question.QuestionFillTheGapsFragment;
import discussion.reply.DiscussionCommentFragment;
import discussion.reply.ReplyTask;
import app.terms.TermsFragment;
import app.testreport.TestReportScope;
import app.testreport.TestReportViewModel;
import app.discussion.items.TopicItem;
import app.unit.UnitFragmentWeakAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

/**
 * Deferred action keyed by kind. target and payload change type with kind, and a mismatch fails at
 * the cast. Kinds 0–2 have their own branches; 3 and every other value take the default.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.target;
        switch (this.kind) {
            case 0: {
                TopicItem topicItem = (TopicItem) owner;
                Intrinsics.checkNotNullParameter(topicItem, "discussion");
                PostItem postItem = (PostItem) payload;
                Intrinsics.checkNotNullParameter(postItem, "reply");
                BaseFragment discussionCommentFragment = new DiscussionCommentFragment();
                discussionCommentFragment.argumentsSetup = new ReplyTask(discussionCommentFragment, topicItem, postItem, 0);
                return discussionCommentFragment;
            }
            case 1: {
                QuestionFillTheGapsFragment questionFillTheGapsFragment = (QuestionFillTheGapsFragment) owner;
                // The bridge is registered under the script name "Android" before setHtml, so
                // scripts in the page can reach it while the page loads.
                ExpandableHtmlView root = questionFillTheGapsFragment.getBindingFillTheGaps().htmlView;
                FillGapsBridge viewModel = questionFillTheGapsFragment.getViewModel();
                Intrinsics.checkNotNullParameter(viewModel, "object");
                root.javascriptInterfaces.put(viewModel, "Android");
                questionFillTheGapsFragment.getBindingFillTheGaps().htmlView.setHtml((String) payload);
                View webView = questionFillTheGapsFragment.getBindingFillTheGaps().htmlView.getWebView();
                if (webView != null) {
                    webView.setHorizontalScrollBarEnabled(false);
                }
                // Both callbacks reach the fragment only through this weak reference, so listeners
                // held by the view do not keep the fragment alive.
                WeakReference weakRef = new WeakReference<>(questionFillTheGapsFragment);
                questionFillTheGapsFragment.getBindingExpandable().htmlView.setOnPageCommitVisible(new CallbackDispatcher(weakRef, 19));
                questionFillTheGapsFragment.getBindingExpandable().htmlView.setOnHtmlFinishedRendering(new CallbackDispatcher(weakRef, 20));
                return unit;
            }
            case 2: {
                TermsFragment.Companion companion = TermsFragment.Companion;
                ((TermsFragment) owner).getViewModel().pendingAction.value = (UnitFragmentWeakAction) payload;
                return unit;
            }
            default: {
                ((TestReportViewModel) ((Lazy) ((TestReportScope) owner).viewModelLazy).getValue()).state.unit = (UnitEntity) payload;
                return unit;
            }
        }
    }
}
