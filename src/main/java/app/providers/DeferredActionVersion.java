/*
 * Branches of app.providers.DeferredAction that belong to another version of the app, moved here unchanged: the rest of
 * kind 4, the course details' refresh (its prompt, state and title stand in DeferredAction), binding another version's
 * course header and summary (ScrollCardBinding, courseItem.lastUpdated, a player.VideoPlayerView; this version's header
 * holds no course views), and the default, a file viewer whose view model holds the viewer source in viewState.value
 * (this version's viewer takes its request through ScreenProvider 2); and kind 1, the
 * fill-the-gaps page's html bridge, which only another version's DispatchFunction creates (this version's page renders
 * its text itself). Out of the build.
 */
package app.providers;

import android.widget.FrameLayout;
import android.view.View;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import java.lang.ref.WeakReference;
import app.ui.events.CallbackDispatcher;
import app.question.FillGapsBridge;
import app.question.QuestionFillTheGapsFragment;
import course.CourseItem;
import app.coursedetails.CourseDetailsFragment;
import app.course.CourseViewBinder;
import fileviewer.ViewerSource;
import player.VideoPlayerView;
import viewer.FileViewerOwner;
import app.fileviewer.FileViewerViewModel;

import kotlin.Lazy;
import kotlin.Unit;

final class DeferredActionVersion {
    public int kind;
    public Object target;
    public Object payload;

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.target;
        switch (this.kind) {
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
            case 4: {
                CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) owner;
                CourseItem courseItem = (CourseItem) payload;
                // Any failure while refreshing the course screen is ignored.
                try {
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
