package discussion.reply;

import android.view.View;
import android.webkit.WebView;


import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import overlays.OverlayFragment;

import kotlin.Lazy;
import kotlin.Unit;


/**
 * Deferred actions picked by kind. What target, payload and extra hold differs per kind. In the
 * general constructor, the second argument goes to extra and the third to payload.
 */
public final class ReplyTask implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final Object invoke() {
        DiscussionTopicVisibility visibility = null;
        Object o = null;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // Kind 0 replaces the reply view model's state with the discussion from extra and
                // the post from payload.
                DiscussionReplyViewModel viewModel = (DiscussionReplyViewModel) ((Lazy) ((DiscussionCommentFragment) this.target).viewModel).getValue();
                ReplyState state = new ReplyState((app.discussion.items.TopicItem) extra, (discussion.post.PostItem) payload);
                // getClass() works as a null check: a null view model throws NullPointerException
                // before state is written.
                viewModel.getClass();
                viewModel.state = state;
                return unit;
            }
            case 1: {
                // Kind 1 sets up the topic editor: the post edited (none for a new topic), its topic,
                // and the post's visibility (the audience is picked again).
                app.discussion.edit.DiscussionEditFragment fragment = (app.discussion.edit.DiscussionEditFragment) target;
                discussion.post.PostItem reply = (discussion.post.PostItem) payload;
                app.discussion.edit.DiscussionEditState settingsState = new app.discussion.edit.DiscussionEditState(reply, (Integer) extra, 60);
                fragment.getViewModel().state = settingsState;
                if (reply != null) {
                    settingsState.visibilityUpdate = new app.discussion.entities.VisibilityUpdate(reply.visibility, null);
                }
                return unit;
            }
            case 2: {
                overlaysupport.OverlayCompanion companion = OverlayFragment.Companion;
                View target = (View) this.extra;
                OverlayFragment overlay = (OverlayFragment) this.target;
                // The view is hidden and the callback runs before the overlay fade starts. The
                // fade lasts 300 ms down to transparent, then DeferredAction runs.
                overlay.hideView(target);

                Function0 callback = (Function0) this.payload;
                if (callback != null) {
                    callback.invoke();
                }

                overlay.getOverlayBinding().overlayView.animate().setDuration(300L).alpha(0.0F).withEndAction(new runnables.DeferredAction(7, overlay)).start();
                return unit;
            }
            case 3: {
                fragmentfactory.FragmentCompanion spec = craft.CraftUnitFragment.Companion;
                // The fragment is held weakly and may already be gone. The load callback is then
                // skipped, but the script checks below still run.
                com.ixnolor.android.core.application.ui.units.types.base.BaseUnitFragment craftFragment = (craft.CraftUnitFragment) ((WeakReference) this.target).get();
                if (craftFragment != null) {
                    craftFragment.onUnitLoaded();
                }

                WebView webView = (WebView) this.extra;
                // A non-null page URL must equal the current unit's URL, or nothing is injected.
                // Missing content or a missing unit never matches. A null page URL skips the
                // check.
                if (webView.getUrl() != null) {
                    String url = webView.getUrl();
                    craft.CraftContent craftJson = ((craft.CraftUnitFragment) payload).getCraftViewModel().craftState.content;

                    if (craftJson != null) {
                        units.CourseUnit courseUnit = craftJson.unit;
                        if (courseUnit != null) {
                            o = courseUnit.getUrl();
                        }
                    }
                    if (!Intrinsics.areEqual(url, o)) {
                        return unit;
                    }
                }

                // The listener forwards only messages from the page's own origin to
                // Android.updateCraftProgress.
                String script = "\n                    window.addEventListener(\"message\", (event) => {\n                      // Ensure the postMessage is coming from the expected origin \n                        if (event.origin !== window.location.origin) {\n                            return;\n                        }\n                        Android.updateCraftProgress(event.data);\n                    }, false);\n                ";
                webView.evaluateJavascript(script, new craft.ScriptResultCallback(0));

                return unit;
            }
            case 4: {
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteList controller = (com.ixnolor.android.core.application.util.view.infinite_list.InfiniteList) this.payload;

                controller.getClass();
                // The loader receives callback1 before callback0.
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction callback1 = new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction(1, controller);
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction callback0 = new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction(0, controller);
                kotlin.jvm.functions.Function1 single = (kotlin.jvm.functions.Function1) this.target;

                return new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter(single, (io.reactivex.rxjava3.disposables.CompositeDisposable) this.extra, callback1, callback0);
            }
            case 5: {
                int i = QuestionSubmitButton.DEFAULT_STATE_INDEX;
                QuestionSubmitButton submitButtonView = (QuestionSubmitButton) ((WeakReference) this.target).get();
                // The button is held weakly. If it is gone, nothing happens.
                if (submitButtonView == null) {
                    return unit;
                }

                QuestionSubmitButton state = (QuestionSubmitButton) payload;

                UUID uuid = (UUID) this.extra;
                // The new state is applied only if the button still carries the same request id,
                // so a finished older request does not overwrite a newer one. A null pending state
                // falls back to SUBMIT_ANSWER.
                if (Intrinsics.areEqual(submitButtonView.requestId, uuid)) {
                    QuestionSubmitButton.ButtonState newState = state.pendingState;
                    if (newState == null) {
                        newState = QuestionSubmitButton.ButtonState.SUBMIT_ANSWER;
                    }
                    submitButtonView.setState(newState);
                }

                return unit;
            }
            case 6: {
                // Kind 6 hands the file viewer the file it shows.
                ((app.ui.fileviewer.UnifiedFileViewerFragment) this.target).getViewModel().setSource((app.ui.fileviewer.FileDetails) this.extra);
                return unit;
            }
            default: {
                contentsupport.ContentCompanion companion = contentscreen.ContentFragment.Companion;
                contentscreen.ContentFragment fragment = (contentscreen.ContentFragment) this.target;
                // The state is assigned before the event.
                fragment.getContentViewModel().uiState.state = (contentscreen.ContentState) this.extra;
                fragment.getContentViewModel().uiState.event = (contentscreen.ContentEvent) this.payload;

                return unit;
            }
        }
    }

    public ReplyTask(app.discussion.edit.DiscussionEditFragment fragment, discussion.post.PostItem input2, Integer input1) {
        this.kind = 1;
        this.target = fragment;
        this.payload = input2;
        this.extra = input1;
    }

    public ReplyTask(Object target, Object input1, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.extra = input1;
        this.payload = payload;
    }
}
