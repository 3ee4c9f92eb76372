/*
 * Library members of app.util.common.AppHelpers (R8-merged static helpers), moved here unchanged. Out of the
 * build: the real libraries are built. OkHttp header-name/value checks; Koin definition errors; kotlin-reflect
 * name helpers; Instabug bug/crash file operations, session directories, annotation detection, screen tree,
 * survey conditions, zip copy, video duration; AndroidX PathParser (SVG path data); Guava rethrow.
 */
package app.util.common;

import Mf.h0_2;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import api.ApiException;
import api.HttpError;
import api.NoNetworkException;
import api.TimeoutError;
import com.instabug.chat.annotation.recognition.g$a;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;
import com.ixnolor.android.core.domain.entities.server.LoginSSOError;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitVideoSourceJson;
import app.model.ContentBlock;
import errors.LoginError;
import f0.T_2;
import io.realm.StringOutlines;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.zip.ZipOutputStream;
import kotlin.jvm.internal.Intrinsics;
import login.AccountFailure;
import login.ApiFailure;
import login.CredentialsFailure;
import login.GenericFailure;
import login.LoginFailure;
import login.LoginResult;
import login.NetworkFailure;
import login.SsoFailure;
import navigation.ScreenFragment;
import navigation.ScreenNode;
import app.callback.TaggedCallback;
import screens.ContainerScreen;
import screens.NavigationStep;
import screens.ScreenType;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Unrelated static helpers: header-name and header-value checks, name derivation, crash directory
 * paths, stroke shape recognition, bug report cleanup, survey condition evaluation,
 * fragment-to-screen wiring, path-data parsing and video duration. Several of them work on static
 * state held elsewhere, such as ScreenNode.screensByName and ScreenNode.instanceRefs.
 */
final class AppHelpersLibrary {

    /**
     * An empty name throws. Otherwise every char must lie in '!'..'~' (0x21 to 0x7E), so spaces,
     * control chars and non-ASCII chars are rejected at their first occurrence. Example: "a b"
     * fails at index 1 with "Unexpected char 0x20 at 1 in header name: a b".
     */
    public static final void checkHeaderName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int index = 0; index < length; index++) {
            char ch = name.charAt(index);
            if ('!' > ch || ch >= '\u007f') {
                StringBuilder message = new StringBuilder("Unexpected char 0x");
                Q9.m_2.n(16);
                String string = Integer.toString(ch, 16);
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // A hex code of a single digit gets a leading zero: a tab gives "9", which becomes
                // "09". Longer codes are left as they are.
                if (string.length() < 2) {
                    StringBuilder padded = new StringBuilder();
                    padded.append("0");
                    padded.append(string);
                    string = padded.toString();
                }
                message.append(string);
                message.append(" at ");
                message.append(index);
                message.append(" in header name: ");
                message.append(name);
                throw new IllegalArgumentException(message.toString().toString());
            }
        }
    }

    /**
     * Unlike names, values may be empty and may contain tab and space; only other control chars
     * and chars from 0x7F up are rejected. Example: value "a\nb" for name "X" fails with
     * "Unexpected char 0x0a at 1 in X value", followed by ": a\nb".
     */
    public static final void checkHeaderValue(String value, String name) {
        int length = value.length();
        for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                StringBuilder message = new StringBuilder("Unexpected char 0x");
                Q9.m_2.n(16);
                String string = Integer.toString(ch, 16);
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                if (string.length() < 2) {
                    string = "0".concat(string);
                }
                message.append(string);
                message.append(" at ");
                message.append(index);
                message.append(" in ");
                message.append(name);
                message.append(" value");
                String str = "";
                // The value is appended to the message only when Mg.f_2.l(name) returns false;
                // otherwise the message ends at " value".
                if (!Mg.f_2.l(name)) {
                    str = ": ".concat(value);
                }
                message.append(str);
                throw new IllegalArgumentException(message.toString().toString());
            }
        }
    }

    /**
     * listFiles returns null when the file is not a readable directory, and that case gives an
     * empty list. The result is always a new ArrayList, so callers can modify it, unlike the
     * fixed-size list from Arrays.asList.
     */
    public static ArrayList listFilesAsList(File file) {
        File[] files = file.listFiles();
        List list = new ArrayList();
        if (files != null) {
            list = Arrays.asList(files);
        }
        return new ArrayList(list);
    }

    /**
     * The message has the form "Already existing definition for <definition.a> at <mapping>". It
     * leaves through rethrow, which never returns. The throw keyword in front only lets the method
     * end without a return path.
     */
    public static final void throwAlreadyDefined(qh.b_2 definition, String mapping) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        String message = "Already existing definition for " + definition.a + " at " + mapping;
        Intrinsics.checkNotNullParameter(message, "msg");
        throw rethrow(new Ad.c_2(message));
    }

    /**
     * Returns null unless all the checks pass: receiver.b is false, the Cg.w_2.T test on fullName
     * and prefix passes, and fullName is longer than prefix. Bit 4 of defaults turns on
     * removePrefix, and bit 8 drops the replacement.
     */
    public static kotlin.reflect.jvm.internal.impl.name.h_2 getNameWithoutPrefix(kotlin.reflect.jvm.internal.impl.name.h_2 receiver, String prefix, String replacement, int defaults) {
        boolean removePrefix = (defaults & 4) != 0;
        String receiverTypeSuffix = (defaults & 8) != 0 ? null : replacement;
        if (!receiver.b) {
            String fullName = receiver.c();
            if (Cg.w_2.T(fullName, prefix, false) && fullName.length() != prefix.length()) {
                char afterPrefix = fullName.charAt(prefix.length());
                // '{' is the char just after 'z', so this test fails only for a lowercase ASCII
                // letter right after the prefix. With prefix "get", "getName" goes on (the char is
                // 'N') while "getter" gives null (the char is 't').
                if ('a' > afterPrefix || afterPrefix >= '{') {
                    // When a replacement is kept, the name is returned at once as the replacement
                    // followed by Cg.o_2.m0(fullName, prefix), with no case change and no check
                    // through h_2.f.
                    if (receiverTypeSuffix != null) {
                        return kotlin.reflect.jvm.internal.impl.name.h_2.e(receiverTypeSuffix + Cg.o_2.m0(fullName, prefix));
                    }
                    // With no replacement and removePrefix off, the receiver itself is returned.
                    if (!removePrefix) {
                        return receiver;
                    }
                    String stripped = Cg.o_2.m0(fullName, prefix);
                    // When the first two chars are uppercase, the leading uppercase run is
                    // lowercased, except for its last letter, which starts the next word. For
                    // "URLValue" the first non-uppercase index is 4, so boundary is 3, "URL"
                    // becomes "url" and the result is "urlValue". If no lowercase char is found,
                    // the whole string is lowercased.
                    if (stripped.length() != 0 && LoginError.isUpperCaseAt(0, stripped)) {
                        if (stripped.length() != 1 && LoginError.isUpperCaseAt(1, stripped)) {
                            Iterator it = new Df.c_2(0, stripped.length() - 1, 1).iterator();
                            Integer firstLowerIndex;
                            while (true) {
                                if (!((Df.b_2) it).c) {
                                    firstLowerIndex = null;
                                    break;
                                }
                                firstLowerIndex = (Integer) ((Df.b_2) it).next();
                                if (!LoginError.isUpperCaseAt(firstLowerIndex.intValue(), stripped)) {
                                    break;
                                }
                            }
                            if (firstLowerIndex != null) {
                                int boundary = firstLowerIndex.intValue() - 1;
                                String head = stripped.substring(0, boundary);
                                Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String…ing(startIndex, endIndex)");
                                String lowerHead = LoginError.toLowerCase(head);
                                String tail = stripped.substring(boundary);
                                Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                                stripped = lowerHead.concat(tail);
                            } else {
                                stripped = LoginError.toLowerCase(stripped);
                            }
                        } else if (stripped.length() != 0) {
                            char first = stripped.charAt(0);
                            if (first <= 'Z' && 'A' <= first) {
                                char lowerCase = Character.toLowerCase(first);
                                String rest = stripped.substring(1);
                                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                                stripped = lowerCase + rest;
                            }
                        }
                    }
                    // The derived name is returned only when h_2.f accepts it; otherwise control
                    // falls through to null.
                    if (kotlin.reflect.jvm.internal.impl.name.h_2.f(stripped)) {
                        return kotlin.reflect.jvm.internal.impl.name.h_2.e(stripped);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The path is assembled from dir's absolute path, File.separator and "crashes". getSessionDir
     * builds on this result.
     */
    public static File getCrashesDir(File dir) {
        return new File(StringOutlines.finish(new StringBuilder().append(dir.getAbsolutePath()), File.separator, "crashes"));
    }

    /**
     * The session directory sits under the crashes directory and is named by sessionId, joined
     * with the same separator.
     */
    public static File getSessionDir(File dir, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        File crashesDir = getCrashesDir(dir);
        return new File(StringOutlines.finish(new StringBuilder().append(crashesDir.getAbsolutePath()), File.separator, sessionId));
    }

    /**
     * Scores the stroke in path as an oval, a rectangle and an arrow, and reports the winning
     * shape with its angle. The oval score is computed first, and normalizedPath is reused to
     * score every arrow candidate against the same stroke.
     */
    public static z5.b_2 detectArrowAnnotation(Path path) {
        z5.b_2 result = new z5.b_2();
        z5.a_2 recognizer = new z5.a_2(path);
        com.instabug.chat.annotation.recognition.e_2 oval = com.instabug.chat.annotation.recognition.e_2.OVAL;
        z5.e_2 ovalScore = recognizer.b(oval);
        Path normalizedPath = recognizer.g;
        ArrayList arrayList = new ArrayList();
        // The template arrow is a horizontal shaft from (0,14) to (28,14) inside a 28 by 28 box.
        // Because atan2(0, 28) is 0, degrees is 0, and the two head points come from h5.a_2.A with
        // 9 and the angles 225 and 135 measured from the shaft end.
        PointF start = new PointF(0.0f, 14.0f);
        PointF end = new PointF(28.0f, 14.0f);
        float degrees = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        PointF headLeft = h5.a_2.A(9.0f, degrees + 225.0f, end);
        PointF headRight = h5.a_2.A(9.0f, degrees + 135.0f, end);
        Path arrow = new Path();
        arrow.moveTo(start.x, start.y);
        arrow.lineTo(end.x, end.y);
        arrow.moveTo(headLeft.x, headLeft.y);
        arrow.lineTo(end.x, end.y);
        arrow.lineTo(headRight.x, headRight.y);
        // The template is rotated about the box centre (14,14) in 36 steps of 10 degrees, covering
        // 0 to 350. Each candidate's angle is stored in its b field, and candidate i sits at list
        // index i, which the flip below relies on.
        for (int step = 0; step < 36; step++) {
            int angle = step * 10;
            Path rotated = new Path(arrow);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle, 14.0f, 14.0f);
            rotated.transform(matrix);
            z5.e_2 candidate = recognizer.a(z5.d_2.a(rotated), normalizedPath);
            candidate.b = angle;
            arrayList.add(candidate);
        }
        // Collections.max needs z5.e_2 to be Comparable; the highest-ranked candidate becomes
        // best.
        z5.e_2 best = (z5.e_2) Collections.max(arrayList);
        int bestAngle = best.b;
        // Angles near horizontal (0 to 20, 340 to 360 and 160 to 200) are kept. For other angles,
        // orientation is BOTTOM when best.t > best.h and TOP otherwise. An angle above 180 with
        // TOP, or below 180 with BOTTOM, is also kept. Any other case switches to the opposite
        // candidate: 90 with TOP moves to index 27 (270), and 250 with BOTTOM moves to index 7
        // (70).
        if ((bestAngle < 0 || bestAngle > 20) && (bestAngle > 360 || bestAngle < 340) && (bestAngle < 160 || bestAngle > 200)
                && (bestAngle <= 180 || (best.t > best.h ? g$a.BOTTOM : g$a.TOP) != g$a.TOP)
                && (bestAngle >= 180 || (best.t > best.h ? g$a.BOTTOM : g$a.TOP) != g$a.BOTTOM)) {
            best = (z5.e_2) arrayList.get((bestAngle < 180 ? bestAngle + 180 : bestAngle - 180) / 10);
            for (z5.e_2 candidate : (ArrayList<z5.e_2>) arrayList) {
                float confidence = candidate.c;
            }
            arrayList.size();
        }
        com.instabug.chat.annotation.recognition.e_2 rect = com.instabug.chat.annotation.recognition.e_2.RECT;
        z5.e_2 rectScore = recognizer.b(rect);
        float arrowConfidence = best.c;
        float rectConfidence = rectScore.c;
        // The arrow wins only with a confidence strictly above both the rectangle and the oval, so
        // a tie passes to the next test. Even then, e or f above 0.5, or u of 100 or more, gives
        // NONE. A small spread in both h to t and s to g (under 10 each) reports LINE instead of
        // ARROW.
        if (arrowConfidence > rectConfidence && arrowConfidence > ovalScore.c) {
            if (!(best.e > 0.5f) && !(best.f > 0.5f) && best.u < 100.0f) {
                result.a = (Math.abs(best.h - best.t) < 10 && Math.abs(best.s - best.g) < 10) ? com.instabug.chat.annotation.recognition.e_2.LINE : com.instabug.chat.annotation.recognition.e_2.ARROW;
                result.b = best.b;
            } else {
                result.a = com.instabug.chat.annotation.recognition.e_2.NONE;
            }
        } else if (rectConfidence > ovalScore.c) {
            if (rectScore.e > 0.5f || rectScore.f > 0.5f) {
                result.a = com.instabug.chat.annotation.recognition.e_2.NONE;
            } else {
                result.a = rect;
                result.b = rectScore.b;
                result.c = rectScore.d;
            }
        } else if (ovalScore.e > 0.5f || ovalScore.f > 0.5f) {
            result.a = com.instabug.chat.annotation.recognition.e_2.NONE;
        } else {
            result.a = oval;
            result.b = ovalScore.b;
            result.c = ovalScore.d;
        }
        return result;
    }

    /**
     * The local file at attachment.c is deleted first, and success is only logged. A stored id
     * other than -1 then goes to r8.d_2.a and ends the method. Otherwise r8.d_2.b runs only when
     * both bugId and attachment.b are non-null.
     */
    public static final void deleteAttachment(M8.b_2 attachment, String bugId) {
        String localPath = attachment.c;
        if (localPath != null && new File(localPath).delete()) {
            ka.c_2.N("IBG-BR", "uploadingBugAttachmentRequest succeeded, attachment file deleted successfully");
        }
        long id = attachment.a;
        if (id != -1) {
            r8.d_2.a(id);
            return;
        }
        if (bugId != null) {
            String name = attachment.b;
            if (name != null) {
                r8.d_2.b(name, bugId);
            }
        }
    }

    /**
     * Attachments are removed before the state. Any exception is logged with the bug id and not
     * rethrown, so a failure while deleting attachments also skips deleteBugState.
     */
    public static final void deleteBug(W4.b_2 reportDraft, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            deleteAttachments(reportDraft);
            deleteBugState(reportDraft, context);
        } catch (Exception e) {
            Vg.k_2.e("couldn't delete Bug " + reportDraft.b, 0, e);
        }
    }

    /**
     * The lookup key is id.getName(); a name missing from screensByName gives null.
     */
    public static ScreenNode getFragmentInfoById(NavigationStep id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (ScreenNode) ScreenNode.screensByName.get(id.getName());
    }

    /**
     * Paints chosen root views onto bitmap, going from the last list entry to the first. The first
     * root whose b.type is 1 ends the method, so nothing before it in the list is drawn. Any
     * exception is logged and also ends the drawing.
     */
    public static void drawRootViews(Activity activity, Bitmap bitmap) {
        ArrayList rootViews = c8.a_2.g(activity, null);
        if (rootViews.isEmpty()) {
            return;
        }
        try {
            Canvas canvas = new Canvas(bitmap);
            for (int index = rootViews.size() - 1; index >= 0; index--) {
                c8.b_2 rootView = (c8.b_2) rootViews.get(index);
                if (rootView.b.type == 1) {
                    return;
                }
                View view = rootView.a;
                // Only roots with b.type 2, or a Compose ModalBottomSheetWindow, are painted. A
                // dimAmount below 1 first fills the canvas with black at alpha dimAmount * 255;
                // for example, 0.6 gives 153. A view with zero width or height still adds this dim
                // layer but is not drawn.
                if (rootView.b.type == 2 || view.getClass().getName().equals("androidx.compose.material3.ModalBottomSheetWindow")) {
                    float dimAmount = rootView.b.dimAmount;
                    if (dimAmount < 1.0f) {
                        canvas.drawColor(Color.argb((int) (dimAmount * 255.0f), 0, 0, 0));
                    }
                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        canvas.save();
                        Rect rect = rootView.e;
                        canvas.translate(rect.left, rect.top);
                        // The draw runs as a FutureTask handed to the threading helper. get()
                        // blocks until the draw finishes, so restore() only runs after the
                        // translated draw is done, and failures inside the task come back here as
                        // exceptions.
                        C9.g_2 drawTask = new C9.g_2(rootView, 7, canvas);
                        int ignored = com.instabug.library.util.threading.c_2.e;
                        FutureTask futureTask = new FutureTask(drawTask);
                        com.instabug.library.util.threading.c_2.m(futureTask);
                        futureTask.get();
                        canvas.restore();
                    }
                }
            }
        } catch (Exception e) {
            ka.c_2.t("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    /**
     * fragment.K must match a NavigationScreens.Ids constant name exactly. A null value or any
     * other name gives null, because valueOf throws and the throw is swallowed.
     */
    public static ScreenNode getScreenForFragment(f0.A_2 fragment) {
        NavigationScreens.Ids ids;
        Intrinsics.checkNotNullParameter(fragment, "f");
        String tag = fragment.K;
        if (tag == null) {
            return null;
        }
        try {
            ids = NavigationScreens.Ids.valueOf(tag);
        } catch (Throwable unused) {
            return null;
        }
        return getFragmentInfoById(ids);
    }

    public static void logConditionError(ma.c_2 condition, NumberFormatException numberFormatException) {
        Vg.k_2.e("Failed to resolve condition: " + condition, 0, numberFormatException);
        ka.c_2.t("IBG-Surveys", "Failed to resolve condition: " + condition, numberFormatException);
    }

    /**
     * An empty or null list returns true for "and" and false for any other operator. Otherwise the
     * first condition's outcome replaces that start value, and later outcomes are OR-ed for "or"
     * and AND-ed for every other operator. Example: "or" with outcomes false, true, false gives
     * true.
     */
    public static boolean checkCustomAttributesConditions2(String conditionsOperator, ArrayList arrayList) {
        int size;
        if (arrayList == null) {
            size = 0;
        } else {
            size = arrayList.size();
        }
        ka.c_2.N("IBG-Surveys", "checkCustomAttributesConditions(customAttributesConditions: " + size + ", conditionsOperator: " + conditionsOperator + ")");
        boolean result = conditionsOperator.equals("and");
        for (int index = 0; index < size; index++) {
            ma.c_2 condition = (ma.c_2) arrayList.get(index);
            boolean matched = true;
            // A null condition counts as matched. A non-null one matches only when the attribute
            // map from u8.a_2.n() has key condition.a and checkStringCondition2 accepts the stored
            // value. The map is fetched again for each condition.
            if (condition != null) {
                HashMap attributes = u8.a_2.n();
                if (!attributes.containsKey(condition.a) || !checkStringCondition2(condition, (String) attributes.get(condition.a))) {
                    matched = false;
                }
            }
            if (index == 0) {
                result = matched;
            } else if ("or".equals(conditionsOperator)) {
                result |= matched;
            } else {
                result &= matched;
            }
        }
        return result;
    }

    /**
     * A null expected value, actual value or operator gives false, and so does an unknown
     * operator. Comparisons are case-sensitive. Example: expected "pro" with actual "premium pro"
     * is true for "contain" and false for "equal".
     */
    public static boolean checkStringCondition2(ma.c_2 condition, String actualValue) {
        ka.c_2.N("IBG-Surveys", "checkStringCondition(condition: " + condition + ", actualValue: " + actualValue + ")");
        String expected = condition.b;
        if (expected != null && actualValue != null) {
            String operator = condition.c;
            if (operator != null) {
                switch (operator) {
                    case "not_contain":
                        return !actualValue.contains(expected);
                    case "equal":
                        return actualValue.equals(expected);
                    case "contain":
                        return actualValue.contains(expected);
                    case "not_equal":
                        return !actualValue.equals(expected);
                    default:
                        return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Works depth-first, handling a fragment before its children from fragment.B().c.Q(). A
     * container screen is attached to the fragment's child manager with the screen's container id.
     * A ScreenFragment is then recorded weakly on its node, which is attached with the fragment's
     * containerId and activated only when the parent's childRef currently points to that node.
     */
    public static void attachFragmentRecursively(f0.A_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "f");
        ScreenNode screenForFragment = getScreenForFragment(fragment);
        if (screenForFragment != null) {
            ScreenType type = screenForFragment.type;
            if (type instanceof ContainerScreen) {
                T_2 childFragmentManager = fragment.B();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                screenForFragment.attach(childFragmentManager, ((ContainerScreen) type).getContainerId());
            }
        }
        if (fragment instanceof ScreenFragment) {
            ScreenNode screenForFragment2 = getScreenForFragment(fragment);
            if (screenForFragment2 != null) {
                screenForFragment2.fragmentRef = new WeakReference(fragment);
                Reference reference = screenForFragment2.parentRef;
                ScreenNode parent = reference != null ? (ScreenNode) reference.get() : null;
                Reference reference2 = parent != null ? parent.childRef : null;
                if (Intrinsics.areEqual(reference2 != null ? (ScreenNode) reference2.get() : null, screenForFragment2)) {
                    ScreenFragment screenFragment = (ScreenFragment) fragment;
                    T_2 childFragmentManager2 = fragment.B();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                    screenForFragment2.attach(childFragmentManager2, screenFragment.containerId);
                    screenForFragment2.activate();
                }
            }
        }
        Iterator it = fragment.B().c.Q().iterator();
        while (it.hasNext()) {
            f0.A_2 child = (f0.A_2) it.next();
            Intrinsics.checkNotNull(child);
            attachFragmentRecursively(child);
        }
    }

    /**
     * Nothing happens without a bug id. Otherwise the file whose path Ka.a_2.b gives for that id
     * is deleted when the path is non-null, and the id is then passed on through ca.c_2.a().
     */
    public static final void deleteBugFiles(W4.b_2 reportDraft) {
        String bugId = reportDraft.b;
        if (bugId != null) {
            String filePath = Ka.a_2.b(com.instabug.library.f_2.l(), bugId);
            if (filePath != null) {
                new File(filePath).delete();
            }
            ((Action) ca.c_2.a()).b(bugId);
        }
    }

    /**
     * When the draft has a state with a Uri, removal is handed to d8.b_2 together with a callback
     * carrying the draft, and this method returns without deleting files itself. Without a state
     * Uri, the files are deleted here and k5.a_2.c.k1(1) is called.
     */
    public static final void deleteBugState(W4.b_2 reportDraft, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        M8.h_2 state = reportDraft.a_3;
        if (state != null && state.U != null) {
            ka.c_2.N("IBG-BR", "attempting to delete state file for bug with id: " + reportDraft.b);
            M8.h_2 currentState = reportDraft.a_3;
            Intrinsics.checkNotNull(currentState);
            Uri uri = currentState.U;
            new d8.b_2(12, uri).y(new h2.g_2(3, reportDraft));
            return;
        }
        ka.c_2.C("IBG-BR", "No state file found. deleting the bug");
        deleteBugFiles(reportDraft);
        k5.a_2.c.k1(1);
    }

    /**
     * Conditions are combined the same way as in checkCustomAttributesConditions2: a null list
     * returns true only for "and", a null condition matches, and the first outcome replaces the
     * start value. Each event count starts at 0 and stays 0 when the name is null, the lookup
     * fails or it returns a non-Integer.
     */
    public static boolean checkUserEventConditions(String conditionsOperator, ArrayList arrayList) {
        boolean matched;
        boolean result = conditionsOperator.equals("and");
        if (arrayList == null) {
            return result;
        }
        for (int index = 0; index < arrayList.size(); index++) {
            ma.c_2 condition = (ma.c_2) arrayList.get(index);
            if (condition == null) {
                matched = true;
            } else {
                String eventName = condition.a;
                int eventCount = 0;
                if (eventName != null) {
                    try {
                        // The event count lookup is not public, so it is called reflectively.
                        Method declaredMethod = H8.c_2.class.getDeclaredMethod("b", String.class);
                        declaredMethod.setAccessible(true);
                        Object count = declaredMethod.invoke(H8.c_2.a(), eventName);
                        if (count instanceof Integer) {
                            eventCount = (Integer) count;
                        }
                    } catch (Exception e) {
                        ka.c_2.s("IBG-Surveys", "" + e.getMessage());
                        eventCount = 0;
                    }
                }
                ka.c_2.N("IBG-Surveys", "checkUserEvent(condition: " + condition + ", actualEventLoggingCount: " + eventCount + ")");
                ka.c_2.N("IBG-Surveys", "checkUserEvent(condition: " + condition + ", actualValue: " + eventCount + ")");
                String expected = condition.b;
                if (expected == null) {
                    matched = false;
                } else {
                    String operator = condition.c;
                    if (operator == null) {
                        matched = false;
                    } else {
                        // The expected text must parse as an int; anything else is logged and
                        // fails the condition. Example: expected "3" with "greater_than" matches a
                        // count of 5 but not a count of 3.
                        try {
                            int expectedCount = Integer.parseInt(expected);
                            switch (operator) {
                                case "equal":
                                    matched = eventCount == expectedCount;
                                    break;
                                case "not_equal":
                                    matched = eventCount != expectedCount;
                                    break;
                                case "greater_than":
                                    matched = eventCount > expectedCount;
                                    break;
                                case "less_than":
                                    matched = eventCount < expectedCount;
                                    break;
                                default:
                                    matched = false;
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            logConditionError(condition, e);
                            matched = false;
                        }
                    }
                }
            }
            if (index == 0) {
                result = matched;
            } else if (conditionsOperator.equals("or")) {
                result |= matched;
            } else {
                result &= matched;
            }
        }
        return result;
    }

    /**
     * Only attachments with a non-null c are collected, and they are gathered into a separate list
     * before any deletion starts. Attachments with a null c never reach deleteAttachment, so their
     * id and name cleanup is not run.
     */
    public static final void deleteAttachments(W4.b_2 reportDraft) {
        List attachments = reportDraft.h();
        ArrayList withFiles = null;
        if (attachments != null) {
            withFiles = new ArrayList();
            for (Object item : (CopyOnWriteArrayList) attachments) {
                if (((M8.b_2) item).c != null) {
                    withFiles.add(item);
                }
            }
        }
        if (withFiles != null) {
            Iterator it = withFiles.iterator();
            while (it.hasNext()) {
                M8.b_2 attachment = (M8.b_2) it.next();
                Intrinsics.checkNotNullExpressionValue(attachment, "it");
                deleteAttachment(attachment, reportDraft.b);
            }
        }
    }

    /**
     * A null array on either side, or arrays of different lengths, gives false. Otherwise every
     * pair at the same index must agree on a and on the length of b.
     */
    public static boolean canMorph(H.i[] nodes, H.i[] otherNodes) {
        if (nodes == null || otherNodes == null) {
            return false;
        }
        if (nodes.length != otherNodes.length) {
            return false;
        }
        for (int index = 0; index < nodes.length; index++) {
            H.i node = nodes[index];
            char type = node.a;
            H.i otherNode = otherNodes[index];
            if (type != otherNode.a || node.b.length != otherNode.b.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * builder.b holds alternating entries: the name at an even index and the processed value right
     * after it. Each call appends exactly one such pair.
     */
    public static final void addPair(A9.a_2 builder, String name, String value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        ((ArrayList) builder.b).add(name);
        ((ArrayList) builder.b).add(Cg.o_2.z0(value).toString());
    }

    /**
     * Streams the file in 2048-byte chunks until read returns -1. ZipOutputStream requires a
     * current entry, so the caller must call putNextEntry before this. A missing file is logged
     * and writes nothing, other IOExceptions propagate, and the input stream is closed in every
     * case.
     */
    public static void copyFileToZip(File file, ZipOutputStream zipOutputStream) throws IOException {
        InputStream inputStream = null;
        try {
            try {
                inputStream = new FileInputStream(file);
                byte[] buffer = new byte[2048];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
            } catch (FileNotFoundException unused) {
                ka.c_2.s("IBG-Core", "FileNotFoundException: can not copy file to another stream");
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * A negative length throws. Shorter lengths truncate, and longer ones pad with 0f: five values
     * copied to length 7 keep all five and add two zeros.
     */
    public static float[] copyOfFloats(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLength = Math.min(newLength, length);
        float[] copy = new float[newLength];
        System.arraycopy(source, 0, copy, 0, copyLength);
        return copy;
    }

    /**
     * Splits the text at each letter other than e and E, which stay inside numbers as exponents,
     * and parses the numbers after each letter. Example: "M10,20L30-5z" gives M with [10, 20], L
     * with [30, -5] and z with no values. The last single letter is added after the loop.
     */
    public static H.i[] parsePathData(String pathData) {
        ArrayList nodes = new ArrayList();
        int end = 1;
        int start = 0;
        for (; end < pathData.length(); end++) {
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            String command = pathData.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] values;
                if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                    try {
                        // parsed is sized to the command length, which is at least the number of
                        // numbers in it. Space and comma end a number. A '-' ends one unless it
                        // starts the number or follows e or E, so "1e-5" stays whole. A second '.'
                        // starts a new number, so "0.5.5" gives 0.5 and .5.
                        float[] parsed = new float[command.length()];
                        int length = command.length();
                        int position = 1;
                        int count = 0;
                        while (position < length) {
                            int index = position;
                            int afterExponent = 0;
                            int seenDot = 0;
                            int foundSeparator = 0;
                            int endsWithSignOrDot = 0;
                            for (; index < command.length(); index++) {
                                char ch = command.charAt(index);
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        switch (ch) {
                                            case ',':
                                                afterExponent = 0;
                                                foundSeparator = 1;
                                                break;
                                            case '-':
                                                if (index != position && afterExponent == 0) {
                                                    afterExponent = 0;
                                                    foundSeparator = 1;
                                                    endsWithSignOrDot = 1;
                                                    break;
                                                }
                                                afterExponent = 0;
                                                break;
                                            case '.':
                                                if (seenDot == 0) {
                                                    afterExponent = 0;
                                                    seenDot = 1;
                                                    break;
                                                }
                                                afterExponent = 0;
                                                foundSeparator = 1;
                                                endsWithSignOrDot = 1;
                                                break;
                                            default:
                                                afterExponent = 0;
                                                break;
                                        }
                                    } else {
                                        afterExponent = 1;
                                    }
                                } else {
                                    afterExponent = 0;
                                    foundSeparator = 1;
                                }
                                if (foundSeparator != 0) {
                                    break;
                                }
                            }
                            if (position < index) {
                                parsed[count] = Float.parseFloat(command.substring(position, index));
                                count++;
                            }
                            // When a '-' or '.' ended the number, position stays on it so it
                            // begins the next number; otherwise the separator is skipped.
                            position = endsWithSignOrDot != 0 ? index : index + 1;
                        }
                        values = copyOfFloats(parsed, count);
                    } catch (NumberFormatException e) {
                        // A number that cannot be parsed is reported with the whole command text
                        // in quotes.
                        throw new RuntimeException(E.c_2.q("error in parsing \"", command, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                nodes.add(new H.i(command.charAt(0), values));
            }
            start = end;
        }
        // The loop exits without handling a trailing one-char command such as the final "z". It is
        // added here with an empty value array.
        if (end - start == 1 && start < pathData.length()) {
            nodes.add(new H.i(pathData.charAt(start), new float[0]));
        }
        return (H.i[]) nodes.toArray(new H.i[0]);
    }

    /**
     * Errors from parsePathData propagate with their own message, since that call sits outside the
     * try. A RuntimeException from H.i.b is wrapped with the full path data text.
     */
    public static Path createPath(String pathData) {
        Path path = new Path();
        H.i[] nodes = parsePathData(pathData);
        try {
            H.i.b(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(pathData), e);
        }
    }

    /**
     * Rebuilds ScreenNode.instanceRefs as a new mutable list without cleared references; this side
     * effect happens on every call. The referent of the reference chosen by lf.l_2.t0 is returned,
     * and null comes back when that call gives null or the referent was collected in the meantime.
     */
    public static ScreenNode getFirstAliveInstance() {
        Iterable iterable = ScreenNode.instanceRefs;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((WeakReference) next).get() != null) {
                arrayList.add(next);
            }
        }
        ScreenNode.instanceRefs = CollectionsKt.toMutableList(arrayList);
        Reference reference = (WeakReference) lf.l_2.t0(ScreenNode.instanceRefs);
        if (reference != null) {
            return (ScreenNode) reference.get();
        }
        return null;
    }

    /**
     * The array is new, and each slot holds an object built by new H.i(element), so writing to a
     * slot of the result leaves the source array untouched.
     */
    public static H.i[] deepCopyPathData(H.i[] nodes) {
        H.i[] copy = new H.i[nodes.length];
        for (int index = 0; index < nodes.length; index++) {
            copy[index] = new H.i(nodes[index]);
        }
        return copy;
    }

    /**
     * Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, given as text in milliseconds. The
     * result stays -1 when the source fails to open, the text is empty or it does not parse. The
     * retriever is released after the return value is computed.
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long duration = -1;
        try {
            try {
                mediaMetadataRetriever.setDataSource(path);
                String durationText = mediaMetadataRetriever.extractMetadata(9);
                if (!TextUtils.isEmpty(durationText)) {
                    duration = Long.parseLong(durationText);
                }
            } catch (Exception e) {
                ka.c_2.r("IBG-Core", "Error while extracting video duration" + e);
            }
            return duration;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                ka.c_2.r("IBG-Core", "Error while releasing mediaMetadataRetriever" + e);
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as it is, with no
        // ClassCastException. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    public static d7.d_2 cachedInstance;
}
