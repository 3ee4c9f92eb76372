/*
 * Branches of discussion.reply.ReplyTask (an R8-merged deferred task) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates the task with these kinds (2 an overlay fading out, 3 a
 * craft unit's progress script, 5 a question submit button's pending state, and the default, a content screen's
 * state and event). Their screens and members (OverlayFragment, CraftUnitFragment, the button's requestId and
 * pendingState, ContentFragment) stand nowhere in this version. Out of the build.
 */
package discussion.reply;

import android.view.View;
import android.webkit.WebView;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import java.lang.ref.WeakReference;
import java.util.UUID;
import overlays.OverlayFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Deferred work chosen by kind, with three untyped slots whose meaning each branch sets: target,
 * payload and extra. Every branch returns Unit.
 */
final class ReplyTaskVersion {
    public int kind;
    public Object target;
    public Object payload;
    public Object extra;

    /**
     * Runs the branch for kind. Any kind other than 2, 3 or 5 falls to the default branch, which
     * treats target as a content screen.
     */
    public final Object invoke() {
        // Holds the unit's URL in case 3. It stays null when there is no craft content or unit,
        // and then any non-null page URL counts as a mismatch.
        Object o = null;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 2: {
                overlaysupport.OverlayCompanion companion = OverlayFragment.Companion;
                View target = (View) this.extra;
                OverlayFragment overlay = (OverlayFragment) this.target;
                // The view in extra is hidden first, and the optional callback in payload runs
                // before the fade starts.
                overlay.hideView(target);

                Function0 callback = (Function0) this.payload;
                if (callback != null) {
                    callback.invoke();
                }

                // Fades the overlay to transparent over 300 ms. The end action runs only once the
                // animation finishes.
                overlay.getOverlayBinding().overlayView.animate().setDuration(300L).alpha(0.0F).withEndAction(new runnables.DeferredAction(7, overlay)).start();
                return unit;
            }
            case 3: {
                fragmentfactory.FragmentCompanion spec = craft.CraftUnitFragment.Companion;
                // The fragment is held weakly. If it was collected, the loaded callback is
                // skipped, but the script step still runs.
                com.ixnolor.android.core.application.ui.units.types.base.BaseUnitFragment craftFragment = (craft.CraftUnitFragment) ((WeakReference) this.target).get();
                if (craftFragment != null) {
                    craftFragment.onUnitLoaded();
                }

                WebView webView = (WebView) this.extra;
                // A null page URL skips the check, and the script is injected. Otherwise the page
                // must still show the unit's URL: a page at "a" for a unit at "b" returns here
                // with no script.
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

                // The script ignores messages from any origin but the page's own and passes each
                // message's data to Android.updateCraftProgress.
                String script = "\n                    window.addEventListener(\"message\", (event) => {\n                      // Ensure the postMessage is coming from the expected origin \n                        if (event.origin !== window.location.origin) {\n                            return;\n                        }\n                        Android.updateCraftProgress(event.data);\n                    }, false);\n                ";
                // The script's result is handed to ScriptResultCallback; nothing here waits on it.
                webView.evaluateJavascript(script, new craft.ScriptResultCallback(0));

                return unit;
            }
            case 5: {
                int i = QuestionSubmitButton.DEFAULT_STATE_INDEX;
                QuestionSubmitButton submitButtonView = (QuestionSubmitButton) ((WeakReference) this.target).get();
                // A collected button means its view is gone, so the pending state is dropped.
                if (submitButtonView == null) {
                    return unit;
                }

                QuestionSubmitButton state = (QuestionSubmitButton) payload;

                UUID uuid = (UUID) this.extra;
                // Only the request the button still waits on may change its state. A reply
                // carrying an older UUID is ignored.
                if (Intrinsics.areEqual(submitButtonView.requestId, uuid)) {
                    QuestionSubmitButton.ButtonState newState = state.pendingState;
                    // With no pending state, the button goes back to SUBMIT_ANSWER.
                    if (newState == null) {
                        newState = QuestionSubmitButton.ButtonState.SUBMIT_ANSWER;
                    }
                    submitButtonView.setState(newState);
                }

                return unit;
            }
            default: {
                contentsupport.ContentCompanion companion = contentscreen.ContentFragment.Companion;
                contentscreen.ContentFragment fragment = (contentscreen.ContentFragment) this.target;
                // The state in extra is set before the event in payload, both written straight
                // onto the view model's uiState.
                fragment.getContentViewModel().uiState.state = (contentscreen.ContentState) this.extra;
                fragment.getContentViewModel().uiState.event = (contentscreen.ContentEvent) this.payload;

                return unit;
            }
        }
    }
}
