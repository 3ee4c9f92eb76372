package app.providers;

import android.view.View;
import android.widget.FrameLayout;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;

import java.lang.ref.WeakReference;

import app.base.BaseFragment;
import course.CourseItem;
import app.coursedetails.CourseDetailsFragment;
import app.course.CourseViewBinder;
import app.ui.events.CallbackDispatcher;
import fileviewer.ViewerSource;
import app.model.UnitEntity;
import player.VideoPlayerView;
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
import viewer.FileViewerOwner;
import app.fileviewer.FileViewerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

/**
 * Deferred action keyed by kind. target and payload change type with kind, and a mismatch fails at
 * the cast. Kinds 0–4 have their own branches; 5 and every other value take the default.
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
            case 3: {
                ((TestReportViewModel) ((Lazy) ((TestReportScope) owner).viewModelLazy).getValue()).state.unit = (UnitEntity) payload;
                return unit;
            }
            case 4: {
                CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) owner;
                CourseItem courseItem = (CourseItem) payload;
                // Any failure while refreshing the course screen is ignored.
                try {
                    // The old status is read before current is overwritten below. Swapping these
                    // lines would make the comparison always see the new item.
                    CourseItem previousItem = courseDetailsFragment.getDetailsState().course.current;
                    CourseCompletionStatus previousStatus;
                    if (previousItem != null) {
                        previousStatus = previousItem.completionStatus;
                    } else {
                        previousStatus = null;
                    }
                    CourseCompletionStatus newStatus = courseItem.completionStatus;
                    CourseCompletionStatus completed = CourseCompletionStatus.completed;
                    // The prompt shows only on a change from a known, not-completed status to
                    // completed. On first load previousStatus is null, so an already completed
                    // course shows no prompt.
                    if (newStatus == completed && previousStatus != null && previousStatus != completed) {
                        courseDetailsFragment.showPromptSheet(null);
                    }
                    courseDetailsFragment.getDetailsState().course.current = courseItem;
                    courseDetailsFragment.getBinding().toolbar.setTitle(courseItem.name);
                    // With a network connection the header, with its optional video, is bound.
                    // Without one only the summary view is bound.
                    if (courseDetailsFragment.isNetworkAvailable()) {
                        Object tracker = CourseViewBinder.tracker;
                        CourseViewBinder.bindCourseHeader(courseItem, courseDetailsFragment.getBinding().header);
                        String str = courseItem.lastUpdated;
                        // Video playback starts only when lastUpdated is present. The player is
                        // attached only if the fragment already holds one.
                        if (str != null) {
                            courseDetailsFragment.playVideo(str);
                            VideoPlayerView videoPlayerView = courseDetailsFragment.videoPlayerView;
                            if (videoPlayerView != null) {
                                videoPlayerView.attachTo((FrameLayout) courseDetailsFragment.getBinding().header.videoContainer);
                            }
                        }
                    } else {
                        Object tracker = CourseViewBinder.tracker;
                        CourseViewBinder.bindCourse(courseItem, courseDetailsFragment.getBinding().summary);
                    }
                } catch (Throwable ignored) {
                }
                return unit;
            }
            default:
                ((FileViewerViewModel) ((Lazy) ((FileViewerOwner) owner).viewModelLazy).getValue()).viewState.value = (ViewerSource) payload;
                return unit;
        }
    }
}
