/*
 * Branches of app.courselist.CourseAction (an R8-merged deferred action) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates the action with these kinds (1 dismissing a sheet through a
 * static DefaultSheetView.dismiss, 2 filling a fill-the-gaps page's gap, which only another version's weak callback
 * creates, and the default, the course details' selection state through
 * CourseDetailsFragment.defaultConfig, getDetailsState() and an AppDataStore); this version's course details keep
 * no selection and its sheets hide themselves. Out of the build.
 */
package app.courselist;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import app.coursedetails.CourseDetailsFragment;
import io.reactivex.rxjava3.functions.Action;
import app.store.AppDataStore;
import course.CourseItem;
import kotlin.Unit;
import android.webkit.WebView;
import kotlin.reflect.KProperty;
import app.question.QuestionFillTheGapsFragment;
import app.util.StringExtensions;
import app.util.StringUtils;
import app.craft.webview.WebViewValueCallback;

final class CourseActionVersion {
    public Object receiver;
    public int position;
    public Object payload;
    public int kind;

    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object payload = this.payload;
        int position = this.position;
        Object receiver = this.receiver;
        switch (kind) {
            case 1: {
                Action shareAction = (Action) payload;
                DefaultSheetView.dismiss((DefaultSheetView) receiver, position, shareAction);
                return result;
            }
            // Position and course go to the details state, but only the position goes to the
            // course view model.
            case 2: {
                QuestionFillTheGapsFragment self = (QuestionFillTheGapsFragment) receiver;
                String value = (String) payload;
                KProperty[] props = QuestionFillTheGapsFragment.bindingProperties;
                // Any throwable raised while reaching the web view or evaluating the script is
                // swallowed. The action still returns Unit.
                try {
                    WebView web = self.getBinding().contentView.getWebView();
                    if (web != null) {
                        String gid = String.valueOf(position);
                        Intrinsics.checkNotNullParameter(value, "<this>");
                        // Escape backslashes first so the quote escaping cannot be undone.
                        String escaped = StringUtils.replace(StringUtils.replace(value, "\\", "\\\\", false), "\"", "\\\"", false);
                        // A line break is escaped too, so the answer stays inside the script string.
                        String after = !StringExtensions.contains(escaped, ",", false) && !StringExtensions.contains(escaped, "\n", false)
                                ? escaped
                                : StringUtils.replace(StringUtils.replace(escaped, "\r", "\\r", false), "\n", "\\n", false);
                        // position becomes the numeric gap id, inserted unquoted as the first
                        // argument.
                        web.evaluateJavascript("setGapContent(" + gid + ",\"" + after + "\")", new WebViewValueCallback(1));
                    }
                } catch (Throwable ignored) {
                }
                return result;
            }
            default: {
                AppDataStore appDataStore = CourseDetailsFragment.defaultConfig;
                CourseDetailsFragment cdf = (CourseDetailsFragment) receiver;
                cdf.getDetailsState().selection.position = position;
                cdf.getDetailsState().selection.course = (CourseItem) payload;
                cdf.getCourseViewModel().selection.position = position;
                return result;
            }
        }
    }
}
