/*
 * Library branches of app.support.ActionDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. AppCompat ActionMode callback wrapper, RecyclerView ViewBoundsCheck
 * (kind 19), Media3 WebvttParser/WebvttCssParser (kinds 17, 20), Play in-app review request/launch flow
 * (kind 2), Instabug (GET /features, crash upload, diagnostics sync, screen-recording stop, SDK settings
 * singleton), Fragment AnimationOrAnimator (kind 13), and their constructors.
 */
package app.support;

import Ad.J_2;
import app.sync.Dispatcher;
import app.sync.CourseAccessChecker;
import app.sync.UnitUrlApi;
import app.sync.UnitUrlCallable;
import app.util.StringExtensions;
import app.util.AppUtils;
import app.util.CharsetHolder;
import app.helpers.AppHelpers;
import M8.m_2;
import session.model.CourseHolder;
import Mf.h0_2;
import R4.k_2;
import app.sync.tasks.ProgressRepository;
import app.sync.tasks.UnitSyncRepository;
import app.quiz.QuizRepository;
import app.quiz.MessageRepository;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.crash.models.a$a;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.r_2;
import com.instabug.library.util.TaskDebouncer;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress$Phase;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.InitiateTestError;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson;
import d9.e_2;
import d9.g_2;
import d9.h_2;
import f1.l_2;
import app.dispatch5.s_2;
import io.realm.N_2;
import io.realm.a0_2;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import n.z_2;
import n0.G_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.model.AccessActive;
import app.model.AccessAllowed;
import app.model.CourseAccessExpired;
import app.model.CourseAccessPendingStart;
import app.model.AccessStatus;
import app.model.QuestionSettings;
import app.model.UnitUpdate;
import app.model.UnitContents;
import app.model.UnitEntity;
import app.model.UnitSummaryBlock;
import app.model.QuestionDetails;
import app.unit.UnitTypes;
import app.data.realm.UnitDetailsDb;
import app.messages.DomainManager;
import app.dispatch.MultiDispatcher;
import app.media.ResourceHolder;
import app.instabug.PrefsStore;
import app.feedback.KeyParams;
import app.runtime.CrashReportState;
import app.util.common.IgnoreListChecker;
import app.chat.cache.ChatsCacheUtils;
import app.core.bridge.InstabugUtils;
import i5.InstructorMapper;
import common.SearchState;
import id.Clock;
import ka.InstabugLog;
import ld.Course;
import l6.PrerequisiteMapper;
import t1.w0_2;
import view.ViewAttributes;
import kotlin.jvm.internal.Intrinsics;
import z7.SyncContext;
import B7.CoreSession2;
import app.di.ListHelper;
import A9.LoggerConfig;
import io.reactivex.rxjava3.core.Observable;
import R6.SessionHandler;
import io.reactivex.rxjava3.functions.Function;
import we.d_2;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.internal.Ref;
import routing.PrerequisiteMapper;

/**
 * Each method reads the instance's kind, first and second fields, whose types are set by the
 * constructor that built the instance. A method fits only the kinds whose constructor stored the
 * objects it casts, such as kind 17 for the subtitle parser, 19 for the bounds checks and 2 for
 * the review flow.
 */
final class ActionDispatcherLibrary {

    /**
     * Builds a GET request for "/features". It attaches an If-Match header only when a cached
     * value is found, so with no cache the request is sent without a condition.
     */
    public static g_2 buildFeaturesRequest() {
        e_2 builder = new e_2();
        builder.b = "/features";
        builder.n = new a7.e_2(11);
        builder.c = "GET";
        m_2 cache = null;
        // When ListHelper.i() is null, cache stays null and the prefs are never read. When
        // PrefsStore has no SharedPreferences, d() is given null rather than a stored string.
        if (ListHelper.i() != null) {
            PrefsStore prefsStore = PrefsStore.getInstance();
            cache = new m_2();
            SharedPreferences sharedPreferences = prefsStore.sharedPreferences;
            cache.d(sharedPreferences != null ? sharedPreferences.getString("ib_features_cache", null) : null);
        }
        // The header is added only when the cache holds a non-null d. Both a missing helper and an
        // empty prefs entry therefore lead to a plain request.
        if (cache != null) {
            String str = cache.d;
            if (str != null) {
                builder.a(new h_2("If-Match", str));
            }
        }
        return (g_2) builder.c();
    }

    private final void clearState() {
    }

    /**
     * Creates the shared instance lazily under the class lock, so concurrent first calls build a
     * single object. Kind 0 takes the constructor's default branch: a NetworkManager in second and
     * a TaskDebouncer of 2 × 1000 = 2000 ms in first.
     */
    public static synchronized ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher(0);
        }
        return instance;
    }

    private final void handleSyncError(IOException exception) {
    }

    private final void handleUploadError(IOException exception) {
    }

    private final void releaseResources() {
    }

    /**
     * Wraps the framework's mode and menu before handing them to the wrapped ActionMode.Callback,
     * and returns that callback's answer. Menu wrappers are cached in the map held in the
     * wrapper's e field, so repeated prepare calls for the same menu reuse one z_2 object instead
     * of making a new one each time.
     */
    public final boolean onPrepareActionMode(h0_2 mode, n.k_2 menu) {
        ViewGroup viewGroup = ((h.B_2) this.second).K;
        WeakHashMap weakHashMap = ViewAttributes.a;
        view.G_2.c(viewGroup);
        io.realm.internal.b_2 callbackWrapper = (io.realm.internal.b_2) this.first;
        m.d_2 wrappedMode = callbackWrapper.w(mode);
        t.j_2 menus = (t.j_2) callbackWrapper.e;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        // A cache miss builds a z_2 from the wrapper's context and the raw menu. It is stored
        // before use so the next call with this menu finds it.
        if (wrappedMenu == null) {
            wrappedMenu = new z_2((Context) callbackWrapper.c, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) callbackWrapper.b).onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    @Override
    public void b() {
    }

    /**
     * Parses a subtitle file held in bytes[offset, offset + length) and emits its cues through
     * InstabugUtils.emitSpanRanges. After the header, each block is classified by its first line:
     * end of input, a NOTE comment, a STYLE block or a cue. STYLE blocks add CSS rules to
     * definedStyles, and each cue is parsed with the rules collected so far.
     */
    @Override
    public final void d(byte[] bytes, int offset, int length, f1.k_2 outputOptions, q0.c_2 output) {
        q0.k_2 input = (q0.k_2) this.first;
        // The reader is bounded to end at offset + length and then moved to offset. This keeps
        // bytes outside the given slice from being read.
        input.D(bytes, offset + length);
        input.F(offset);
        ArrayList definedStyles = new ArrayList();
        // n1.i.c checks the header. Its G_2 failure is rethrown as IllegalArgumentException, so
        // callers see one exception type for malformed input.
        try {
            n1.i.c(input);
        } catch (G_2 e) {
            throw new IllegalArgumentException(e);
        }
        // skip the rest of the header block
        while (!TextUtils.isEmpty(input.h(com.google.common.base.h_2.c))) {
        }
        ArrayList cues = new ArrayList();
        while (true) {
            // 0: end of input, 1: comment block, 2: style block, 3: cue
            int event = -1;
            // The position is saved before the block's first line is read. The rewind that follows
            // lets each handler read that line again: cue parsing needs it, and the STYLE branch
            // skips it explicitly.
            int position = 0;
            // Every branch sets event, so this loop always decides on the first line it reads.
            while (event == -1) {
                position = input.b;
                String line = input.h(com.google.common.base.h_2.c);
                if (line == null) {
                    event = 0;
                } else if ("STYLE".equals(line)) {
                    event = 2;
                } else if (line.startsWith("NOTE")) {
                    event = 1;
                } else {
                    event = 3;
                }
            }
            input.F(position);
            // Running out of lines is the only way out of the outer loop. The cues collected so
            // far are then handed to the output.
            if (event == 0) {
                InstabugUtils.emitSpanRanges(new ResourceHolder(cues), outputOptions, output);
                return;
            }
            // A NOTE block is skipped line by line up to the next empty line. Nothing from it is
            // kept.
            if (event == 1) {
                while (!TextUtils.isEmpty(input.h(com.google.common.base.h_2.c))) {
                }
                continue;
            }
            // Style rules must come before every cue. A STYLE block after a cue fails the whole
            // parse, which also guarantees that each cue sees the full set of definedStyles.
            if (event == 2) {
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                // Consumes the "STYLE" line itself, so the block's rules start at the next line.
                input.h(com.google.common.base.h_2.c);
                n1.a_2 cssParser = (n1.a_2) this.second;
                // The parser's shared StringBuilder is cleared and reused by every token read in
                // this block.
                StringBuilder stringBuilder = cssParser.b;
                stringBuilder.setLength(0);
                // The block's bounds are found by reading up to the empty line. The CSS reader is
                // then pointed at the same byte array, limited to blockEnd and started at
                // blockStart, so rule parsing cannot run past this block.
                int blockStart = input.b;
                while (!TextUtils.isEmpty(input.h(com.google.common.base.h_2.c))) {
                }
                byte[] data = input.a;
                int blockEnd = input.b;
                q0.k_2 styleInput = cssParser.a;
                styleInput.D(data, blockEnd);
                styleInput.F(blockStart);
                ArrayList styles = new ArrayList();
                // Parses one rule per pass. A rule needs a selector starting with "::cue" and an
                // opening "{". The first rule that fails either test ends parsing of the rest of
                // the block, so later rules in the same block are lost.
                while (true) {
                    n1.a_2.c(styleInput);
                    String selector;
                    // At least five bytes must remain before comparing with "::cue", so a short
                    // tail ends the block instead of reading past its limit.
                    if (styleInput.a() >= 5 && "::cue".equals(styleInput.r(5, com.google.common.base.h_2.c))) {
                        int selectorStart = styleInput.b;
                        String token = n1.a_2.b(styleInput, stringBuilder);
                        if (token != null) {
                            // A bare "::cue {" rewinds so that "{" is read again by the check
                            // below. The empty selector it sets later skips all selector parsing,
                            // so the rule keeps the default fields.
                            if ("{".equals(token)) {
                                styleInput.F(selectorStart);
                                selector = "";
                            } else {
                                // For "::cue(" the bytes are scanned up to the first ')'. The
                                // trimmed text in between becomes the selector, and a ")" token
                                // must follow or the selector is dropped. For example,
                                // "::cue(c#intro.big)" gives the selector "c#intro.big".
                                if ("(".equals(token)) {
                                    int index = styleInput.b;
                                    int limit = styleInput.c;
                                    boolean closed = false;
                                    while (index < limit && !closed) {
                                        closed = ((char) styleInput.a[index]) == ')';
                                        index++;
                                    }
                                    selector = styleInput.r((index - 1) - styleInput.b, com.google.common.base.h_2.c).trim();
                                } else {
                                    selector = null;
                                }
                                if (!")".equals(n1.a_2.b(styleInput, stringBuilder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    if (selector == null || !"{".equals(n1.a_2.b(styleInput, stringBuilder))) {
                        break;
                    }
                    // Fields reset to -1 stay -1 unless a matching declaration sets them. The
                    // strings start empty and the class set starts empty, so an unmatched property
                    // leaves its field in this state.
                    n1.b_2 style = new n1.b_2();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.emptySet();
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.o = -1;
                    style.p = false;
                    // A selector is split into parts. The text from '[' (code 91) on is cut off,
                    // and group 1 of n1.a_2.c goes into style.d when it matches. The first
                    // dot-separated part is split at '#' (code 35) into style.b before it and
                    // style.a after it. The remaining parts form the set style.c. For example,
                    // "c#intro.big.red" gives b "c", a "intro" and c {"big", "red"}.
                    if (!"".equals(selector)) {
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher matcher = n1.a_2.c.matcher(selector.substring(voiceStart));
                            if (matcher.matches()) {
                                String voice = matcher.group(1);
                                voice.getClass();
                                style.d = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        int sdkVersion = q0.r_2.a;
                        String[] parts = selector.split("\\.", -1);
                        String element = parts[0];
                        int idStart = element.indexOf(35);
                        if (idStart != -1) {
                            style.b = element.substring(0, idStart);
                            style.a = element.substring(idStart + 1);
                        } else {
                            style.b = element;
                        }
                        if (parts.length > 1) {
                            int partCount = parts.length;
                            q0.a_2.e(partCount <= parts.length);
                            String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                            style.c = new HashSet<>(Arrays.asList(classes));
                        }
                    }
                    // Reads declarations until a "}" or the end of input. A token other than these
                    // is rewound so that n1.a_2.a can read it as the property name. Without a
                    // non-empty name followed by ":", the declaration is skipped.
                    boolean blockEnded = false;
                    String token = null;
                    while (!blockEnded) {
                        int tokenStart = styleInput.b;
                        token = n1.a_2.b(styleInput, stringBuilder);
                        blockEnded = token == null || "}".equals(token);
                        if (!blockEnded) {
                            styleInput.F(tokenStart);
                            n1.a_2.c(styleInput);
                            String property = n1.a_2.a(styleInput, stringBuilder);
                            if (!"".equals(property) && ":".equals(n1.a_2.b(styleInput, stringBuilder))) {
                                n1.a_2.c(styleInput);
                                StringBuilder valueBuilder = new StringBuilder();
                                String value;
                                // The value is the concatenation of tokens up to ";" or "}". That
                                // terminator is rewound so the check below reads it. Reaching end
                                // of input yields a null value, and the declaration is ignored.
                                while (true) {
                                    int partStart = styleInput.b;
                                    String part = n1.a_2.b(styleInput, stringBuilder);
                                    if (part == null) {
                                        value = null;
                                        break;
                                    }
                                    if ("}".equals(part) || ";".equals(part)) {
                                        styleInput.F(partStart);
                                        value = valueBuilder.toString();
                                        break;
                                    }
                                    valueBuilder.append(part);
                                }
                                // The declaration is applied only if the value is non-empty and
                                // followed by ";" or "}". A "}" is rewound so the outer loop sees
                                // it and closes the rule. Any other token leaves terminated false,
                                // and the property is dropped.
                                if (value != null && !"".equals(value)) {
                                    int endStart = styleInput.b;
                                    String end = n1.a_2.b(styleInput, stringBuilder);
                                    boolean terminated = true;
                                    if (!";".equals(end)) {
                                        if ("}".equals(end)) {
                                            styleInput.F(endStart);
                                        } else {
                                            terminated = false;
                                        }
                                    }
                                    if (terminated) {
                                        // Values are compared exactly and case-sensitively, so
                                        // "Bold" or "Italic" change nothing. Properties not listed
                                        // here are silently ignored. Colors are converted by
                                        // q0.b_2.a, and each color's boolean flag marks that it
                                        // was set.
                                        if ("color".equals(property)) {
                                            style.f = q0.b_2.a(value, true);
                                            style.g = true;
                                        } else if ("background-color".equals(property)) {
                                            style.h = q0.b_2.a(value, true);
                                            style.i = true;
                                        } else if ("ruby-position".equals(property)) {
                                            if ("over".equals(value)) {
                                                style.o = 1;
                                            } else if ("under".equals(value)) {
                                                style.o = 2;
                                            }
                                        } else if ("text-combine-upright".equals(property)) {
                                            style.p = "all".equals(value) || value.startsWith("digits");
                                        } else if ("text-decoration".equals(property)) {
                                            if ("underline".equals(value)) {
                                                style.j = 1;
                                            }
                                        } else if ("font-family".equals(property)) {
                                            style.e = IgnoreListChecker.c0(value);
                                        } else if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.k = 1;
                                            }
                                        } else if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.l = 1;
                                            }
                                        } else if ("font-size".equals(property)) {
                                            // The font-size value must match n1.a_2.d. Its group 2
                                            // selects m: "%" → 3, "em" → 2, "px" → 1. Its group 1
                                            // is parsed as a float into n, so groups "1.5" and
                                            // "em" give m = 2 and n = 1.5. A value that does not
                                            // match only logs a warning.
                                            Matcher sizeMatcher = n1.a_2.d.matcher(IgnoreListChecker.c0(value));
                                            if (sizeMatcher.matches()) {
                                                String unit = sizeMatcher.group(2);
                                                unit.getClass();
                                                switch (unit) {
                                                    case "%":
                                                        style.m = 3;
                                                        break;
                                                    case "em":
                                                        style.m = 2;
                                                        break;
                                                    case "px":
                                                        style.m = 1;
                                                        break;
                                                    default:
                                                        throw new IllegalStateException();
                                                }
                                                String size = sizeMatcher.group(1);
                                                size.getClass();
                                                style.n = Float.parseFloat(size);
                                            } else {
                                                q0.a_2.w("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // After the declaration loop, token is either "}" or null. A rule cut off by
                    // the end of the block is therefore discarded, not kept half-filled.
                    if ("}".equals(token)) {
                        styles.add(style);
                    }
                }
                // Rules from every STYLE block accumulate in definedStyles, which later cue
                // parsing receives.
                definedStyles.addAll(styles);
                continue;
            }
            // A cue's first line is matched against n1.h_2.a. If it does not match, that line is
            // taken as the cue's identifier, trimmed, and the next line must match. If neither
            // line matches, no cue is added, and the lines already read are consumed.
            if (event == 3) {
                Pattern pattern = n1.h_2.a;
                Charset charset = com.google.common.base.h_2.c;
                String firstLine = input.h(charset);
                n1.c_2 cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Pattern cuePattern = n1.h_2.a;
                    Matcher matcher = cuePattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = n1.h_2.d(null, matcher, input, definedStyles);
                    } else {
                        cue = null;
                        String secondLine = input.h(charset);
                        if (secondLine != null) {
                            Matcher matcher2 = cuePattern.matcher(secondLine);
                            if (matcher2.matches()) {
                                cue = n1.h_2.d(firstLine.trim(), matcher2, input, definedStyles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    /**
     * Copies two values from the settings in first, and the result of InstructorMapper.p(), into a
     * new config, then passes it to I9.a_2.m. L5.b_2.a() is checked for null before e(false) is
     * called on it. Last, the library's m_2 instance has a set to false and then d() runs, in that
     * order.
     */
    public final void configureInstabug() {
        I9.a_2.r().getClass();
        E5.i config = new E5.i();
        E5.f_2 settings = (E5.f_2) this.first;
        config.a = settings.b_3;
        config.c = settings.a;
        config.b = InstructorMapper.p();
        I9.a_2.m(config);
        if (L5.b_2.a() != null) {
            L5.b_2.a().e(false);
        }
        ((H5.k_2) this.second).getClass();
        com.instabug.library.m_2.b().a = false;
        com.instabug.library.m_2.b().d();
    }

    /**
     * Delegates to ListHelper.b with this instance, the bytes and the length. The offset is not
     * passed to it.
     */
    @Override
    public final f1.d_2 f(byte[] bytes, int offset, int length) {
        return ListHelper.b(this, bytes, length);
    }

    /**
     * Failure callback. For kind 18, an X8.b_2 error has its b recorded in CrashReportState, then
     * q6.b_2.j() runs and the crash in first is deleted using the Context in second. Any other
     * throwable is only logged, and the crash is left in place. Every other kind checks that the
     * error is non-null and logs that the diagnostics sync failed.
     */
    @Override
    public final void f0(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 18:
                if (th instanceof X8.b_2) {
                    X8.b_2 requestException = (X8.b_2) th;
                    CrashReportState.getInstance().g(requestException.b);
                    q6.b_2.j();
                    p6.c_2 crash = (p6.c_2) this.first;
                    AppUtils.deleteCrash((Context) this.second, crash);
                    return;
                }
                InstabugLog.r("IBG-CR", "Something went wrong while uploading crash");
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                InstabugLog.t("IBG-Core", "Something went wrong while syncing Diagnostics", th);
                return;
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, exclusive, stepping by +1 or -1. Each child is
     * tested with the parent's and the child's start and end positions. The first child passing
     * preferredFlags is returned at once. Otherwise the last child passing acceptableFlags is
     * returned, or null if none passes or the two indices are equal. For example, going from 0 to
     * 3, if children 1 and 2 pass only acceptableFlags, child 2 is returned.
     */
    public final View findViewInBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        w0_2 callback = (w0_2) this.first;
        int parentStart = callback.d();
        int parentEnd = callback.a();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.c(fromIndex);
            int childStart = callback.b(child);
            int childEnd = callback.i(child);
            // The j1.a_2 in second is shared by every check and overwritten for each child. After
            // a call, it holds the values of the last child tested.
            j1.a_2 boundFlags = (j1.a_2) this.second;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            // A flag value of 0 skips that test entirely, so passing 0 for both flag values always
            // returns null.
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    @Override
    public final int i() {
        return 1;
    }

    /**
     * Runs the same bounds test as findViewInBounds for a single view, using the fixed flag set
     * 24579. It reuses and overwrites the shared flags object in second.
     */
    public final boolean isViewFullyVisible(View view) {
        w0_2 callback = (w0_2) this.first;
        int parentStart = callback.d();
        int parentEnd = callback.a();
        int childStart = callback.b(view);
        int childEnd = callback.i(view);
        j1.a_2 boundFlags = (j1.a_2) this.second;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * When info.b is true, returns a J_2 set up under its own lock and passed to n() on its c,
     * without starting any activity. Otherwise it starts PlayCoreDialogWrapperActivity with the
     * confirmation intent from info.a and the window's current system UI flags. It also passes a
     * result receiver that holds the main-thread Handler in second and the task source whose task
     * is returned.
     */
    public final J_2 launchReviewFlow(Activity activity, E2.a_2 reviewInfo) {
        E2.b_2 info = (E2.b_2) reviewInfo;
        if (info.b) {
            J_2 task = new J_2();
            synchronized (task.b) {
                task.g();
                task.a = true;
                task.d = null;
            }
            ((SessionHandler) task.c).n(task);
            return task;
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.a);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        Z1.b_2 taskSource = new Z1.b_2();
        intent.putExtra("result_receiver", new E2.c_2((Handler) this.second, taskSource));
        activity.startActivity(intent);
        return taskSource.a;
    }

    public final void onDestroyActionMode(h0_2 mode) {
        io.realm.internal.b_2 callbackWrapper = (io.realm.internal.b_2) this.first;
        m.d_2 wrappedMode = callbackWrapper.w(mode);
        ((ActionMode.Callback) callbackWrapper.b).onDestroyActionMode(wrappedMode);
        h.B_2 delegate = (h.B_2) this.second;
        if (delegate.G != null) {
            delegate.v.getDecorView().removeCallbacks(delegate.H);
        }
        if (delegate.F != null) {
            view.h0_2 runningAnimator = delegate.I;
            if (runningAnimator != null) {
                runningAnimator.b();
            }
            view.h0_2 fadeOut = ViewAttributes.a(delegate.F);
            fadeOut.a(0.0f);
            delegate.I = fadeOut;
            fadeOut.d(new s_2(2, this));
        }
        delegate.E = null;
        ViewGroup viewGroup = delegate.K;
        WeakHashMap weakHashMap = ViewAttributes.a;
        view.G_2.c(viewGroup);
        delegate.J();
    }

    /**
     * Reacts only when the a of the state in first equals 1. It then calls d() on the
     * ScreenRecordingService's c, if the service has one. Otherwise the error is ignored.
     */
    @Override
    public void H(Throwable error) {
        if (((E8.a_2) this.first).a == 1) {
            Q4.e_2 recorder = ((ScreenRecordingService) this.second).c;
            if (recorder != null) {
                recorder.d();
            }
        }
    }

    /**
     * Success callback. For kind 18, a null response only logs and returns. Otherwise the response
     * becomes the crash's temporary token and its state becomes LOGS_READY_TO_BE_UPLOADED. This
     * happens before the cache entry and the ContentValues are built, so both carry the new state.
     * The database update runs only when the crash has an id. q6.b_2.i and then q6.b_2.d() follow.
     */
    @Override
    public void I(Object obj) throws JSONException {
        switch (this.kind) {
            case 18:
                String str = (String) obj;
                if (str == null) {
                    InstabugLog.N("IBG-CR", "Crash uploading response was null, aborting...");
                    return;
                }
                CrashReportState.getInstance().e(0L);
                InstabugLog.r("IBG-CR", "crash uploaded successfully");
                p6.c_2 crash = (p6.c_2) this.first;
                crash.b = str;
                a$a crashState = a$a.LOGS_READY_TO_BE_UPLOADED;
                crash.state = crashState;
                d6.c_2 crashCache = (d6.c_2) V5.c_2.k.getValue();
                ((d6.b_2) V5.c_2.l.getValue()).getClass();
                p6.a_2 crashEntry = d6.b_2.b(crash);
                crashCache.getClass();
                com.instabug.library.util.threading.c_2.k(new B6.a_2(18, crashEntry));
                ContentValues contentValues = new ContentValues();
                contentValues.put("temporary_server_token", str);
                contentValues.put("crash_state", crashState.name());
                String crashId = crash.a_3;
                if (crashId != null) {
                    PrerequisiteMapper.h(crashId, contentValues);
                }
                q6.b_2.i((Context) this.second, crash);
                q6.b_2.d();
                return;
            default:
                // Diagnostics sync success. The time is stored under "ib_non_fatals_last_sync"
                // when prefs are available, and the sync context is notified. Then the first list
                // entries keyed "sdk_events" and "custom_traces" are each turned into records and
                // handed to their store's executor.
                RequestResponse requestResponse = (RequestResponse) obj;
                r_2 diagnostics = (r_2) this.first;
                List list = (List) this.second;
                InstabugLog.r("IBG-Core", "Diagnostics synced successfully");
                ((com.instabug.bug.view.reporting.r_2) diagnostics.b).getClass();
                Intrinsics.checkNotNullExpressionValue(I9.a_2.F(), "getInstance()");
                long currentTimeMillis = System.currentTimeMillis();
                PrefsStore prefsStore = PrefsStore.getInstance();
                SharedPreferences.Editor editor = prefsStore != null ? prefsStore.editor : null;
                if (editor != null) {
                    editor.putLong("ib_non_fatals_last_sync", currentTimeMillis).apply();
                }
                SyncContext syncContext = CoreSession2.e();
                if (syncContext != null) {
                    syncContext.a();
                }
                rg.d_2 eventsStore = I7.a_2.a.g();
                Iterator iterator = list.iterator();
                Object eventsEntry;
                while (true) {
                    if (!iterator.hasNext()) {
                        eventsEntry = null;
                        break;
                    }
                    eventsEntry = iterator.next();
                    if (Intrinsics.areEqual(((h_2) eventsEntry).a, "sdk_events")) {
                        break;
                    }
                }
                h_2 sdkEvents = (h_2) eventsEntry;
                // Events are submitted only if an "sdk_events" entry exists. If its value is not a
                // JSONArray, an empty list is submitted. Each object becomes a key-and-count pair,
                // and null objects, keys that StringExtensions.e0 rejects, and counts of 0 or less
                // are dropped. A missing count defaults to 0, so {"key":"open","count":3} is kept
                // while {"key":"open"} is dropped.
                if (sdkEvents != null) {
                    Object eventsValue = sdkEvents.b;
                    JSONArray jSONArray = eventsValue instanceof JSONArray ? (JSONArray) eventsValue : null;
                    ArrayList events = new ArrayList();
                    if (jSONArray != null) {
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            K7.a_2 event;
                            if (jSONObject != null) {
                                String eventKey = jSONObject.optString("key", "");
                                Intrinsics.checkNotNullExpressionValue(eventKey, "optString(EVENT_KEY_KEY, \"\")");
                                int count = jSONObject.optInt("count", 0);
                                event = new K7.a_2(eventKey, count);
                                if (StringExtensions.e0(eventKey) || count <= 0) {
                                    event = null;
                                }
                            } else {
                                event = null;
                            }
                            if (event != null) {
                                events.add(event);
                            }
                        }
                    }
                    rg.d_2.e().execute(new F7.c_2(eventsStore, events, 1));
                }
                n7.d_2 tracesStore = p7.a_2.c();
                Iterator iterator2 = list.iterator();
                Object tracesEntry;
                while (true) {
                    if (!iterator2.hasNext()) {
                        tracesEntry = null;
                        break;
                    }
                    tracesEntry = iterator2.next();
                    if (Intrinsics.areEqual(((h_2) tracesEntry).a, "custom_traces")) {
                        break;
                    }
                }
                h_2 customTraces = (h_2) tracesEntry;
                JSONObject jSONObject2 = (customTraces != null ? customTraces.b : null) instanceof JSONObject ? (JSONObject) (customTraces != null ? customTraces.b : null) : null;
                ArrayList traces = null;
                // Traces are read from the "tl" array of the "custom_traces" object: name "n"
                // (default ""), start "st" (default 0) and duration "dmus" (default -1). When that
                // entry or array is missing, traces stays null and null is still submitted to the
                // traces store.
                if (jSONObject2 != null) {
                    JSONArray traceArray = jSONObject2.optJSONArray("tl");
                    if (traceArray != null) {
                        traces = new ArrayList();
                        int length = traceArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject3 = traceArray.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(jSONObject3, "it.getJSONObject(i)");
                            String traceName = jSONObject3.optString("n", "");
                            long startTime = jSONObject3.optLong("st", 0L);
                            long duration = jSONObject3.optLong("dmus", -1L);
                            Intrinsics.checkNotNullExpressionValue(traceName, "optString(CustomTracesMappingKeys.NAME, \"\")");
                            traces.add(new q7.a_2(0L, traceName, duration, false, false, startTime, 109));
                        }
                    }
                }
                tracesStore.b.execute(new kb.b_2(tracesStore, 3, traces));
                return;
        }
    }

    /**
     * Requests review info. When reviewManager.a is null, it logs at error level (6) and returns a
     * task built by q8.b_2.w from a Status with code -1. Otherwise it posts a runnable to the
     * service's Handler and returns the task of a fresh task source, which the request and
     * runnable both hold.
     */
    @Override
    public J_2 t() {
        E2.f_2 reviewManager = (E2.f_2) this.first;
        Object[] args = {reviewManager.b};
        F2.e_2 logger = E2.f_2.c;
        logger.a("requestInAppReview (%s)", args);
        F2.i service = reviewManager.a;
        J_2 task;
        if (service == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", F2.e_2.c(logger.a, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = G2.a_2.a;
            Integer messageKey = -1;
            // If the message map has no entry for -1, the whole text after the code is "", because
            // the conditional covers the message, the link and the suffix together. The status
            // then reads "Review Error(-1): ".
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(messageKey) ? ""
                    : (String) messages.get(messageKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) G2.a_2.b.get(messageKey) + ")");
            Status status = new Status(-1, message, null, null);
            task = q8.b_2.w(new C2.a_2(status));
        } else {
            Z1.b_2 taskSource = new Z1.b_2();
            E2.d_2 request = new E2.d_2(reviewManager, taskSource, taskSource);
            F2.g_2 runnable = new F2.g_2(service, taskSource, taskSource, request);
            service.a().post(runnable);
            task = taskSource.a;
        }
        return task;
    }

    @Override
    public void q() {
        int kind = this.kind;
    }

    @Override
    public void r(IOException exception) {
        int kind = this.kind;
    }

    @Override
    public final String toString() {
        // For kind 20 with a non-null first, prints the nine values h[0] to h[8] between "[ " and
        // "] ", followed by first itself. Every other kind falls back to Object's toString.
        switch (this.kind) {
            case 20:
                v.e_2 variable = (v.e_2) this.first;
                String str = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        str = str + ((v.e_2) this.first).h[i] + " ";
                    }
                }
                StringBuilder sb = a0_2.w(str, "] ");
                sb.append((v.e_2) this.first);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 13 built from an Animator wraps it in a new AnimatorSet held in second and leaves first
     * null. The Animation constructor below does the opposite, so a kind-13 instance holds just
     * one of the two.
     */
    public ActionDispatcher(Animator animator) {
        this.kind = 13;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Kind 4 starts with two empty lists. Kind 17 gets the byte reader and CSS parser that d()
     * reuses on every parse. Any other kind, including 0 from getInstance, gets a NetworkManager
     * and a 2000 ms TaskDebouncer.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.first = new ArrayList();
                this.second = new ArrayList();
                break;
            case 17:
                this.first = new q0.k_2();
                this.second = new n1.a_2();
                break;
            default:
                this.second = new NetworkManager();
                this.first = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2L));
                break;
        }
    }

    /**
     * Kind 2 keeps the review manager that t() uses in first. It also keeps a Handler on the main
     * looper in second, which launchReviewFlow gives to the result receiver.
     */
    public ActionDispatcher(E2.f_2 reviewManager) {
        this.kind = 2;
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewManager;
    }

    public ActionDispatcher(v.d_2 goalRow) {
        this.kind = 20;
        this.second = goalRow;
    }

    /**
     * Kind 19 keeps the callback in first and a flags object starting at 0 in second.
     * findViewInBounds and isViewFullyVisible both overwrite that object on each check.
     */
    public ActionDispatcher(w0_2 callback) {
        this.kind = 19;
        this.first = callback;
        j1.a_2 boundFlags = new j1.a_2();
        boundFlags.a = 0;
        this.second = boundFlags;
    }

    public ActionDispatcher(Animation animation) {
        this.kind = 13;
        this.first = animation;
        this.second = null;
    }
}
