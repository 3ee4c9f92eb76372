/*
 * Library members of app.core.CoreUtils (an R8-merged object), moved here unchanged. Out of the build: the
 * real libraries are built. The Instabug SDK service locator (about 40 lazily created singletons, settings,
 * sessions, attachment "Files-Encryption", "powered by" badge, screen names, push token), GMS SafeParcel
 * writer, kotlin-reflect type substitution, Kotlin's closeFinally (closeWithSuppressed) and small helpers.
 */
package app.core

import common.AppOutlines
import Hf.C0_2
import I0.s_2
import K9.B_2
import K9.n_2
import N.j_2
import Nd.F_2
import Q9.m_2
import R6.h_2
import Tc.I_2
import Tc.J_2
import Ud.E_2
import app.databinding.y0_2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.instabug.apm.APMPlugin
import com.instabug.crash.CrashPlugin
import com.instabug.library.Feature
import com.instabug.library.InstabugColorTheme
import com.instabug.library.R
import com.instabug.library.model.session.CoreSession
import com.instabug.library.x_2
import com.squareup.picasso.l_2
import fd.f_2
import h2.g_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.types.L_2
import rg.d_2
import app.model.Q_2
import app.model.o_2
import app.model.q_2
import u2.e_2
import app.util4.w_2
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

object CoreUtilsLibrary {

    @JvmStatic
    fun getReferent(reference: WeakReference<*>?): Any? {
        // Both a null reference and a cleared referent give null, and the weak caches below read
        // null as "build it again".
        return reference?.get()
    }

    @JvmStatic
    fun isMarked(item: o_2): Boolean {
        // An item whose F3() is null counts as unmarked; otherwise l4() decides.
        return item.F3()?.l4() ?: false
    }

    @JvmStatic
    fun isAndroid11OrAbove(): Boolean {
        // Compares the running device's API level against 30; the check happens at call time, so
        // it reflects the device, not the build.
        return Build.VERSION.SDK_INT >= 30
    }

    @JvmStatic
    @Synchronized
    fun getPreferenceStore(): f4.a_2? {
        // The store is built only while the field is null. If the preferences or the storage are
        // unavailable, the field stays null and the next call tries again.
        if (preferenceStore == null) {
            val store = getStorage()
            val preferences = getSharedPreferences()
            // The preferences are wrapped in A2.d_2 with the first argument 5; the same wrapping
            // is repeated in getNetworkClient.
            val preferenceHelper = if (preferences != null) A2.d_2(5, preferences) else null
            if (preferenceHelper != null && store != null) {
                preferenceStore = f4.b_2(store, preferenceHelper)
            }
        }
        return preferenceStore
    }

    @JvmStatic
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans gives every span of the same class that overlaps the range. Only a span with
        // exactly the same start, end and flags 33 is removed, so spans that overlap only in part
        // stay in place.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing)
            }
        }
        // The new span uses the same flags 33 that the loop matches, so a second call over the
        // same range replaces the first span rather than stacking on it.
        builder.setSpan(span, start, end, 33)
    }

    @JvmStatic
    @Synchronized
    fun getStorage(): F3.b_2 {
        // The storage is held strongly, so once created it lasts as long as the process;
        // getTaskRunner, the sync manager and other getters depend on it.
        var current = storage
        if (current == null) {
            current = F3.b_2(o8.h_2.e(), V8.b_2.a.value as W8.a_2)
            storage = current
        }
        return current
    }

    @JvmStatic
    @Synchronized
    fun getSingleThreadExecutor(name: String?): Executor {
        // Nothing is cached here; each call delegates, and @Synchronized only makes callers of
        // this method run one at a time.
        return com.instabug.library.util.threading.c_2.h(name)
    }

    @JvmStatic
    fun createPeHelper(): Consumer {
        // The runner's result is dropped, but building it calls getStorage, so the storage exists
        // before the consumer is returned.
        createTaskRunner()
        // A new pe.c_2 with argument 21 is made on every call.
        return pe.c_2(21)
    }

    @JvmStatic
    fun detachRecursively(node: n_2) {
        // Descends depth first, handling children before the node itself; a child that is not an
        // n_2 is skipped, together with everything under it.
        for (child in node.e()) {
            val childNode = child as? n_2
            if (childNode != null) {
                detachRecursively(childNode)
            }
        }
        // l0 is called only when both h() and b are non-null; otherwise the node is left as it is.
        val target = node.h()
        if (target != null) {
            val binding = node.b
            if (binding != null) {
                target.l0(binding)
            }
        }
    }

    @JvmStatic
    fun markMigrated(
        file: File,
        oldName: String,
    ) {
        // The file's current name is passed with oldName through Cg.o_2.n0, "-mig" is appended,
        // and Cg.p_2.D applies the result to the file.
        val name = file.name
        Cg.p_2.D(file, Cg.o_2.n0(name, oldName) + "-mig")
    }

    @JvmStatic
    fun createTaskRunner(): T3.a_2 {
        // Each call builds a new runner over the shared storage; callers that call it twice get
        // two separate instances.
        return T3.a_2(getStorage())
    }

    @JvmStatic
    @Synchronized
    fun getNamedThreadPool(
        threadName: String?,
    ): ThreadPoolExecutor {
        // The map is created lazily, and it is stored back into namedExecutors only when a new
        // executor is added.
        var executors = namedExecutors
        if (executors == null) {
            executors = ConcurrentHashMap()
        }
        val executor = executors[threadName] as ThreadPoolExecutor?
        if (executor == null) {
            // One core thread, one maximum thread and an unbounded queue mean that tasks given
            // under the same name run one at a time, in the order they were submitted. The
            // 30-minute keep-alive only affects threads above the core size, so with a core of 1
            // it removes nothing.
            val created =
                ThreadPoolExecutor(
                    1,
                    1,
                    30L,
                    TimeUnit.MINUTES,
                    LinkedBlockingQueue(),
                    com.instabug.library.util.threading.d_2(threadName),
                )
            executors[threadName] = created
            namedExecutors = executors
            return created
        }
        return executor
    }

    @JvmStatic
    fun setEnteredEmail(email: String?) {
        // The log line shows only whether the email is blank, never the email itself.
        ka.c_2.N(
            "IBG-Core",
            "setEnteredEmail: " + if (email != null && !email.isBlank()) "non-empty-email" else "empty-email",
        )
        // I9.a_2.F() runs first. The email is written only when both I9.e_2.d() and its b are
        // non-null; otherwise the call has no effect beyond the log line.
        I9.a_2.F()
        if (I9.e_2.d() != null) {
            val editor = I9.e_2.d().b
            if (editor != null) {
                editor.putString("entered_email", email)
                editor.apply()
            }
        }
    }

    @JvmStatic
    fun appendSnapshotSuffix(
        sessionDir: File,
        suffix: String,
    ) {
        // The current trm-snapshot is preferred, and trm-snapshot-old is used only when the
        // current one is absent. If neither exists, nothing is renamed. Example: sessionDir /s
        // with suffix "-x" turns /s/trm/trm-snapshot into trm-snapshot-x.
        val trmDir = getTrmDir(sessionDir)
        val snapshot = getSnapshotDir(trmDir).takeIf { it.exists() }
        val target = snapshot ?: getOldSnapshotFile(trmDir).takeIf { it.exists() }
        if (target != null) {
            Cg.p_2.D(target, target.name + suffix)
        }
    }

    @JvmStatic
    fun setEnteredUsername(name: String?) {
        ka.c_2.N(
            "IBG-Core",
            "setEnteredUsername: " + if (name != null && !name.isBlank()) "non-empty-username" else "empty_username",
        )
        // Same order as setEnteredEmail: F() first, then the write only when both the holder and
        // its editor exist.
        I9.a_2.F()
        if (I9.e_2.d() != null) {
            val editor = I9.e_2.d().b
            if (editor != null) {
                editor.putString("entered_name", name)
                editor.apply()
            }
        }
    }

    @JvmStatic
    fun isWithinLimit(value: Int): Boolean {
        // A limit of 0 rejects every value; otherwise the limit is an inclusive upper bound.
        // Example: with a limit of 5, the value 5 gives true and 6 gives false.
        val limit = E.c_2.h().y
        return limit != 0 && value <= limit
    }

    @JvmStatic
    fun setFeatureState(key: String?, state: Feature.State?) {
        // This is the write counterpart of getFeatureState and isFeatureEnabled, which read
        // through the same x_2.h() holder.
        x_2.h().c(key, state)
    }

    @JvmStatic
    fun closeWithSuppressed(
        closeable: Closeable?,
        cause: Throwable?,
    ) {
        // A null closeable is ignored. Without a cause, an exception thrown by close propagates.
        // With a cause, a close failure is handed to u8.a_2.d together with the cause and is not
        // rethrown, so the first failure is what the caller sees.
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    u8.a_2.d(cause, closeError)
                }
            }
        }
    }

    @JvmStatic
    fun setPushTokenSent(
        isSent: Boolean,
    ) {
        // The flag is stored under its key in I9.e_2.d().a; if either the holder or its
        // preferences are null, nothing is stored.
        if (I9.e_2.d() != null) {
            val preferences = I9.e_2.d().a
            if (preferences != null) {
                preferences.edit().putBoolean("ibc_is_push_notification_token_sent", isSent).apply()
            }
        }
    }

    @JvmStatic
    fun createTypeParameterSubstitution(from: Mf.e_2, to: Mf.e_2): L_2 {
        // The size reads discard their results and only call v().
        from.v().size
        to.v().size
        // The i-th parameter of from is paired with the i-th type of to. zip stops at the shorter
        // list, so the extra entries of the longer one are dropped. Example: 3 and 2 parameters
        // give 2 pairs; toMap keeps the last pair for a repeated key.
        val fromConstructors = from.v().map { it.D() }
        val toTypes = to.v().map { Ka.a_2.i(it.n()) }
        return L_2(fromConstructors.zip(toTypes).toMap(), false)
    }

    @JvmStatic
    fun startVitalComponents(
        application: Application?,
    ) {
        if (application != null) {
            ka.c_2.N("IBG-Core", "Starting vital components")
            // The component is created only once, and only when an application is given; a null
            // application does nothing and logs nothing.
            if (K9.h_2.i == null) {
                K9.h_2.i = K9.h_2(application)
            }
        }
    }

    @JvmStatic
    fun getEventsHolder(): e_2? {
        // This is double-checked creation: the first check runs without the lock, and the
        // @Volatile field lets a thread that sees it non-null also see the finished object.
        if (eventsHolder == null) {
            synchronized(CoreUtils::class.java) {
                if (eventsHolder == null) {
                    eventsHolder = e_2(8)
                }
            }
        }
        return eventsHolder
    }

    @JvmStatic
    @Synchronized
    fun getPicassoHelper(): l_2 {
        // The helper is built once under the object lock and is never replaced.
        var current = picassoHelper
        if (current == null) {
            current = l_2()
            picassoHelper = current
        }
        return current
    }

    @JvmStatic
    fun decryptAttachment(path: String?): Boolean {
        try {
            // The Q9.l_2 task for the path runs through the "Files-Encryption" handle from c_2.g,
            // and a null result counts as false. UnsatisfiedLinkError is an Error rather than an
            // Exception, so it needs its own catch for a missing native library to give false
            // instead of escaping.
            val result = com.instabug.library.util.threading.c_2.g("Files-Encryption").a(Q9.l_2(path)) as Boolean?
            return result ?: false
        } catch (e: Exception) {
            ka.c_2.t("IBG-Core", "Can't Decrypt attachment", e)
            return false
        } catch (e: UnsatisfiedLinkError) {
            ka.c_2.t("IBG-Core", "Can't Decrypt attachment", e)
            return false
        }
    }

    @JvmStatic
    @Synchronized
    fun getContextStore(): B4.a_2? {
        // The context store is built with argument 1 and the file store with 0. Both need
        // getAppContext to be non-null, otherwise the field stays null and is retried.
        if (contextStore == null) {
            val context = getAppContext()
            if (context != null) {
                contextStore = B4.a_2(context, 1)
            }
        }
        return contextStore
    }

    @JvmStatic
    fun readDecryptedAttachment(path: String): j_2 {
        try {
            // If m_2.R accepts the path, the file is read through m_2.w. Otherwise the raw bytes
            // are read and marked true. Any failure gives an empty array marked false.
            if (m_2.R(path)) {
                return m_2.w(path)
            }
            val file = File(path)
            val bytes = ByteArray(file.length().toInt())
            val stream = FileInputStream(file)
            try {
                stream.read(bytes)
            } finally {
                // The finally block closes the stream even when read throws, and the outer catch
                // then turns that error into the empty result.
                stream.close()
            }
            return j_2(bytes, true)
        } catch (e: Exception) {
            ka.c_2.t("IBG-Core", "Can't Decrypt attachment", e)
            return j_2(ByteArray(0), false)
        } catch (e: UnsatisfiedLinkError) {
            ka.c_2.t("IBG-Core", "Can't Decrypt attachment", e)
            return j_2(ByteArray(0), false)
        }
    }

    @JvmStatic
    fun convert2To3(
        session: Q_2,
    ): F_2 {
        // Copies the session field by field into a new F_2. a and h go through string templates,
        // so a null value there becomes the text "null" rather than null.
        return F_2().apply {
            a = "${session.x4()}"
            b = session.k1()
            c = session.o4()
            d = session.v2()
            e = session.j3()
            f = session.p1()
            g = session.M0()
            h = "${session.f2()}"
            i = session.b()
            j = session.Z4()
            k = session.x2()
            l = session.d3()
            m = session.J1()
            n = session.n3()
            o = session.Z0()
            p = session.m3()
            q = session.d2()
            r = session.b3()
            s = session.V3()
            t = session.y1()
            u = session.y4()
            v = session.R2()
            w = session.E3()
            x = session.P0()
            y = session.s2()
            z = session.G1()
            A = session.A2()
            B = session.I0()
            C = session.L4()
            D = session.H2()
            E = session.f4()
            F = session.G0()
            G = session.g2()
            H = session.d0()
            I = session.p4()
            J = session.j2()
            K = session.y2()
            L = session.L2()
            M = session.t3()

            // N stays null when D1() is null. Otherwise it gets a new Nd.e_2 built from the
            // captions.
            N =
                session.D1()?.let { captions ->
                    Nd.e_2().apply {
                        a = captions.u3()
                        // Each entry returned by q0() is copied into a new Nd.f_2, and the list
                        // then goes through lf.l_2.M0. When q0() is null, entries is null and the
                        // list below ends up empty.
                        val entries =
                            captions.q0()?.map { entry ->
                                Nd.f_2().apply {
                                    a = entry.d0()
                                    b = entry.b()
                                    c = entry.N4()
                                    d = entry.i3()
                                }
                            }?.let { lf.l_2.M0(it) }
                        // b is cleared before filling, so it holds only this session's entries and
                        // none left over from before.
                        b.clear()
                        if (entries != null) {
                            b.addAll(entries.map { it as Nd.f_2 })
                        }
                    }
                }
        }
    }

    @JvmStatic
    fun clearReportLists(
        report: M8.h_2,
    ) {
        report.R = "[]"
        report.G = "[]"
        val consoleLogs = report.H
        if (consoleLogs != null) {
            try {
                // clear throws UnsupportedOperationException on a list that cannot be changed; the
                // catch then swaps in a new empty ArrayList, so the list ends up empty in either
                // case.
                consoleLogs.clear()
            } catch (e: UnsupportedOperationException) {
                report.H = ArrayList()
            }
        }
        val userEvents = report.I
        if (userEvents != null) {
            try {
                userEvents.clear()
            } catch (e: UnsupportedOperationException) {
                report.I = ArrayList()
            }
        }
        report.T = "[]"
    }

    @JvmStatic
    fun copyReportLogs(
        report: M8.h_2,
        logsSnapshot: M8.e_2,
    ) {
        val consoleLogs = logsSnapshot.b
        val logEntries = ArrayList<Nothing>(consoleLogs.size)
        // Console log entries cannot be converted, so a non-empty log fails here.
        val iterator = consoleLogs.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            throw ClassCastException()
        }
        // Execution reaches this point only when logEntries is empty, so the effect is that a null
        // H becomes an empty list while a list that is already set is kept as it is.
        var existing = report.H
        if (existing == null) {
            existing = ArrayList()
        }
        existing.addAll(logEntries)
        report.H = existing

        // Each key must be a Uri and each value a String; any other type throws ClassCastException
        // partway through, leaving the earlier files already attached.
        for ((key, filePath) in logsSnapshot.d) {
            ca.a_2.g("Instabug.addFileAttachment", g5.d_2(key as Uri, 17, filePath as String))
        }
    }

    @JvmStatic
    fun getOldSnapshotFile(dir: File): File {
        // Returns a sibling path next to the snapshot, not a path inside it. Example: dir /s/trm
        // gives /s/trm/trm-snapshot-old.
        val snapshot = getSnapshotDir(dir)
        return File(snapshot.absolutePath + "-old")
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
        // A null parcelable writes nothing at all, not even a header, so the field is simply
        // absent from the parcel.
        if (parcelable == null) {
            return
        }
        // The order matters: header with placeholder, then the body, then the real length is
        // written over the placeholder. finishObjectHeader needs the exact position that
        // beginObjectHeader returned.
        val start = beginObjectHeader(parcel, fieldId)
        parcelable.writeToParcel(parcel, flags)
        finishObjectHeader(parcel, start)
    }

    @JvmStatic
    fun getMetrics(): I3.b_2? {
        if (dispatcherCache == null) {
            synchronized(CoreUtils::class.java) {
                if (dispatcherCache == null) {
                    // dispatcherCache holds a d_2 built with argument 5; getSharedState builds a
                    // separate d_2 with 14.
                    dispatcherCache = d_2(5)
                }
            }
        }
        return dispatcherCache
    }

    @JvmStatic
    @Synchronized
    fun createSettingsHandler(): I9.a_2 {
        // Nothing is cached here; every call returns a new I9.a_2(11).
        return I9.a_2(11)
    }

    @JvmStatic
    fun encryptIfNeeded(path: String?): Boolean {
        try {
            // Failures are handled as in decryptAttachment: the error is logged and false is
            // returned, whether it is an Exception or a missing native library.
            return m_2.z(path)
        } catch (e: Exception) {
            ka.c_2.t("IBG-Core", "Can't Encrypt attachment", e)
            return false
        } catch (e: UnsatisfiedLinkError) {
            ka.c_2.t("IBG-Core", "Can't Encrypt attachment", e)
            return false
        }
    }

    @JvmStatic
    @Synchronized
    fun getSyncManagerInstance(): P3.c_2 {
        var manager = syncManager
        if (manager == null) {
            // The settings get b_3 from e9.c_2, which has its own task runner. A second runner is
            // shared by the throttle and the manager, and getStorage is passed to the manager
            // twice.
            val settings = com.instabug.library.f_2(4)
            settings.b_3 = e9.c_2(1, createTaskRunner())
            val taskRunner = createTaskRunner()
            val throttle = v3.e_2(settings, taskRunner)
            manager = P3.d_2(getStorage(), getStorage(), throttle, settings, taskRunner)
            syncManager = manager
        }
        return manager
    }

    @JvmStatic
    fun encryptOnLegacyDevices(path: String?) {
        // Below API level 23 the path is encrypted; on API level 23 and above the call does
        // nothing.
        if (Build.VERSION.SDK_INT < 23) {
            encryptIfNeeded(path)
        }
    }

    // Writes a field header with a length placeholder and returns the position after it.
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, fieldId: Int): Int {
        // ORing with -0x10000 sets the upper 16 bits to all ones, for example fieldId 2 becomes
        // 0xFFFF0002, and the zero int that follows holds the place of the length. writeHeader
        // instead puts a real size in those upper bits.
        parcel.writeInt(fieldId or -0x10000)
        parcel.writeInt(0)
        // This is the position just past both ints, where the body begins.
        return parcel.dataPosition()
    }

    @JvmStatic
    fun getSnapshotDir(dir: File): File {
        // The snapshot directory is dir/trm-snapshot; appendSnapshotSuffix and getOldSnapshotFile
        // both build on this path.
        return File(dir.absolutePath + File.separator + "trm-snapshot")
    }

    // Fills in the length placeholder written by beginObjectHeader.
    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        // start - 4 is the placeholder int. Example: the header starts at 100, the placeholder is
        // at 104, start is 108 and the body ends at 140, so 32 is written at 104 and the position
        // returns to 140.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic
    fun getTrmDir(sessionDir: File): File {
        // Every trm path used in this object goes through here, as sessionDir/trm.
        return File(sessionDir.absolutePath + File.separator + "trm")
    }

    @JvmStatic
    fun writeHeader(parcel: Parcel, fieldId: Int, size: Int) {
        // The size goes in the upper 16 bits and the id in the lower 16. Example: fieldId 3 with
        // size 4 gives 0x00040003. Both values must fit in 16 bits, or the two halves run into
        // each other.
        parcel.writeInt(fieldId or (size shl 16))
    }

    @JvmStatic
    fun getCurrentScreenName(): String {
        val state = E.c_2.h().w
        // When the state w is 4, 8 or 7, the search is skipped and "" is returned after an empty
        // synchronized block on I9.a_2.t().
        if (state != 4 && state != 8 && state != 7) {
            val screensRoot = o8.h_2.c.value as K9.d_2
            val isVisible = K9.y_2.b
            // The root is used as the only start node if it is a B_2 that isVisible accepts.
            // Otherwise the start list is the visible children in screensRoot.a.e().
            var rootNode = (screensRoot as Any) as? B_2
            if (rootNode != null && !(isVisible.c(rootNode) as Boolean)) {
                rootNode = null
            }
            val roots: List<Any?> =
                if (rootNode != null) {
                    AppOutlines.singleton(rootNode)
                } else {
                    screensRoot.a.e().filter { isVisible.c(it) as Boolean }
                }
            // This is a breadth-first walk over visible nodes only. The candidate is replaced
            // whenever a node's d() is at least the candidate's, so on a tie the node visited
            // later wins. Example: d values 1, 3, 3 in visit order select the third node.
            val examinationQueue = LinkedList<Any?>(roots)
            var candidate: B_2? = null
            while (!examinationQueue.isEmpty()) {
                // Every queued item is cast to B_2, so a visible child of another type throws
                // ClassCastException.
                val node = examinationQueue.pop() as B_2
                if (candidate == null || candidate.d() <= node.d()) {
                    candidate = node
                }
                val container = node as? K9.A_2
                if (container != null) {
                    examinationQueue.addAll(container.e().filter { isVisible.c(it) as Boolean })
                }
            }
            val screenName = candidate?.b()
            if (screenName != null) {
                return screenName
            }
            // "NA" is returned when no node was visited or when the chosen node's b() is null.
            return "NA"
        }
        synchronized(I9.a_2.t()) {}
        return ""
    }

    @JvmStatic
    fun getSettingsMap(): java.util.LinkedHashMap<*, *>? {
        return E.c_2.h().h
    }

    @JvmStatic
    fun getFeatureState(key: String?): Feature.State? {
        return x_2.h().f(key)
    }

    @JvmStatic
    fun getLastSeenTimestamp(): Long {
        val timestamp: Long
        // A missing holder, missing preferences or a missing key all give the current time, so an
        // absent value never comes back as 0.
        if (E.c_2.i() != null) {
            val preferences = I9.e_2.d().a
            timestamp =
                if (preferences == null) {
                    System.currentTimeMillis()
                } else {
                    preferences.getLong("last_seen_timestamp", System.currentTimeMillis())
                }
        } else {
            timestamp = System.currentTimeMillis()
        }
        return timestamp
    }

    @JvmStatic
    @Synchronized
    fun getDispatcher(): A9.b_2 {
        var current = dispatcher
        if (current == null) {
            // The dispatcher is built once as A9.b_2(12); getSyncController builds a separate
            // A9.b_2(13, false).
            current = A9.b_2(12)
            dispatcher = current
        }
        return current
    }

    @JvmStatic
    fun buildSessionIdentifier(): String? {
        var sessionIdentifier: String? = null
        val activeSession: Q8.a_2? =
            if (u9.c_2.b == null && !(u9.c_2.h() as s9.d_2).c()) {
                null
            } else {
                u9.c_2.c
            }
        if (activeSession != null && E.c_2.h().v != null) {
            val appToken = E.c_2.h().v
            var timing: Q8.q_2? = activeSession.a
            // The !! throws NullPointerException if a is null. When a() is true, timing is dropped
            // and the result stays null.
            if (timing!!.a()) {
                timing = null
            }
            if (timing != null) {
                // timing.c is read as microseconds and truncated to milliseconds. Example: token T
                // with c = 1_500_999 gives "T-1500-" followed by kf.l_2.a of the session's c.
                sessionIdentifier = appToken + "-" + TimeUnit.MICROSECONDS.toMillis(timing.c) + "-" + kf.l_2.a(activeSession.c)
            }
        }
        return sessionIdentifier
    }

    @JvmStatic
    @Synchronized
    fun getSharedState(): c4.b_2? {
        // The state is held weakly. After collection, a new c4.b_2 is built with fresh parts a to
        // e, so callers can get a different instance over time.
        val reference = sharedStateRef
        val state: c4.b_2?
        if (reference != null && reference.get() != null) {
            state = reference.get() as c4.b_2?
        } else {
            val locator = X4.a_2(8)
            val created = c4.b_2()
            created.a = pe.c_2(13)
            created.b = I9.a_2(18)
            created.c = d_2(14)
            created.d = s6.a_2(15)
            created.e = locator
            sharedStateRef = WeakReference(created)
            state = created
        }
        return state
    }

    @JvmStatic
    fun getLocale(
        context: Context?,
    ): Locale? {
        // F() runs before E(context), the same order the setters above use.
        I9.a_2.F()
        return I9.a_2.E(context)
    }

    @JvmStatic
    fun getAppStateDispatcher(): g3.b_2 {
        // The fast path reads the field without the lock. Inside the lock the field is read again,
        // so two threads that both miss still create the dispatcher only once.
        val current = appStateDispatcher
        if (current != null) {
            return current
        }
        synchronized(CoreUtils::class.java) {
            val existing = appStateDispatcher
            if (existing != null) {
                return existing
            }
            val created =
                g3.b_2(
                    y3.a_2(
                        com.instabug.library.util.threading.c_2.b().d,
                        "app_state_dispatcher_executor",
                    ),
                )
            appStateDispatcher = created
            return created
        }
    }

    @JvmStatic
    fun clearOverlay() {
        I9.a_2.F()
        I9.d_2.a()
    }

    @JvmStatic
    @Synchronized
    fun getSessionReporterCache(): v3.f_2? {
        // The reporter cache is rebuilt whenever the weak reference is missing or has been
        // cleared.
        var reference = sessionReporterCacheRef
        if (reference == null || reference.get() == null) {
            reference = WeakReference(v3.f_2())
            sessionReporterCacheRef = reference
        }
        return reference.get() as v3.f_2?
    }

    @JvmStatic
    fun getPluginsPromptOptions(): ArrayList<com.instabug.library.core.plugin.d_2> {
        val options = ArrayList<com.instabug.library.core.plugin.d_2>()
        synchronized(com.instabug.library.core.plugin.f_2.a) {
            // When f_2.c rejects the call, the list comes back empty. Otherwise every plugin's
            // non-null options are collected and sorted with c_2. Each call returns a new list.
            if (com.instabug.library.core.plugin.f_2.c("getPluginsPromptOptions()")) {
                for (plugin in com.instabug.library.core.plugin.f_2.b as List<com.instabug.library.core.plugin.a_2>) {
                    val promptOptions = plugin.promptOptions
                    if (promptOptions != null) {
                        options.addAll(promptOptions)
                    }
                }
                Collections.sort(options, com.instabug.library.core.plugin.c_2())
            }
        }
        return options
    }

    @JvmStatic
    @Synchronized
    fun getThrottler(): f3.a_2 {
        // f3.a_2(15) is created once; the assignment that follows stores the same instance again
        // on later calls.
        var current = throttler
        if (current == null) {
            current = f3.a_2(15)
        }
        throttler = current
        return current
    }

    @JvmStatic
    fun getAppId(): Int {
        return E.c_2.h().a
    }

    @JvmStatic
    @Synchronized
    fun getFileStore(): B4.a_2? {
        // File store with argument 0; the context store uses 1 and the same context precondition.
        if (fileStore == null) {
            val context = getAppContext()
            if (context != null) {
                fileStore = B4.a_2(context, 0)
            }
        }
        return fileStore
    }

    @JvmStatic
    fun getPushToken(): String? {
        // The token is "" when the holder or its preferences are null, or when the key is absent;
        // otherwise it is the stored value.
        var token: String? = ""
        if (I9.e_2.d() != null) {
            val preferences = I9.e_2.d().a
            if (preferences != null) {
                token = preferences.getString("ibc_push_notification_token", "")
            }
        }
        return token
    }

    @JvmStatic
    @Synchronized
    fun getSharedPreferences(): SharedPreferences? {
        return g4.b_2.a.value as SharedPreferences?
    }

    @JvmStatic
    fun findFirstMarked(item: sd.n_2): o_2? {
        // A null K4() counts as empty. The first child in list order for which isMarked is true is
        // returned.
        for (child in item.K4() ?: emptyList()) {
            if (isMarked(child)) {
                return child
            }
        }
        return null
    }

    @JvmStatic
    fun getAppContext(): Context? {
        synchronized(CoreUtils::class.java) {
            // A set appContext is returned first. Otherwise f_2.p() decides between f_2.l() and
            // null.
            val context = appContext
            if (context == null) {
                if (com.instabug.library.f_2.p()) {
                    return com.instabug.library.f_2.l()
                }
                return null
            }
            return context
        }
    }

    @JvmStatic
    fun getCurrentSession(): N8.a_2? {
        val coreSession: Q8.c_2? =
            synchronized(u9.d_2.a) {
                val holder = u9.d_2.b
                if (holder is Q8.h_2) holder.b else null
            }
        if (coreSession != null) {
            return coreSession
        }
        // When there is no such session, the fallback is com.instabug.library.A_2.f().b cast to
        // CoreSession, which may be null.
        return com.instabug.library.A_2.f().b as CoreSession?
    }

    @JvmStatic
    @Synchronized
    fun getRetryPolicy(): g_2 {
        // g_2(9) is created once; getDbManager hands it to its manager as c.
        var current = retryPolicy
        if (current == null) {
            current = g_2(9)
        }
        retryPolicy = current
        return current
    }

    @JvmStatic
    fun getScreenCounter(): Int {
        return K9.g_2.b.a.b
    }

    @JvmStatic
    @Synchronized
    fun getStoreCoordinator(): Q3.a_2? {
        // The coordinator needs both the file store and the context store. If either is null, it
        // stays unbuilt and the next call retries.
        if (storeCoordinator == null) {
            val files = getFileStore()
            val contexts = getContextStore()
            if (files != null && contexts != null) {
                storeCoordinator = Q3.a_2(files, contexts, j9.b_2(13), getStorage(), createTaskRunner(), s_2(5))
            }
        }
        return storeCoordinator
    }

    @JvmStatic
    fun getColorTheme(): InstabugColorTheme? {
        return E.c_2.h().i
    }

    @JvmStatic
    @Synchronized
    fun getDatabaseHelper(): q3.a_2? {
        // Only the field is checked, so the helper built on the first call is kept whatever
        // getDatabaseManager returned then.
        if (databaseHelper == null) {
            val databaseManager = getDatabaseManager()
            val taskRunner = createTaskRunner()
            val helper = q3.a_2()
            helper.a = databaseManager
            helper.b = taskRunner
            databaseHelper = helper
        }
        return databaseHelper
    }

    @JvmStatic
    fun getLatestSessionFile(sessionDir: File): File? {
        // The result is null when the trm directory is absent or listing it fails; files are
        // filtered with L4.a_2(3) before lf.j_2.a0.
        val trmDir = getTrmDir(sessionDir).takeIf { it.exists() } ?: return null
        val files = trmDir.listFiles(L4.a_2(3)) ?: return null
        return lf.j_2.a0(files) as File?
    }

    @JvmStatic
    @Synchronized
    fun getDbManager(): h6.e_2? {
        if (dbManager == null) {
            val manager = h6.e_2()
            manager.a = getDatabaseManager()
            manager.b = createTaskRunner()
            manager.c = getRetryPolicy()
            dbManager = manager
        }
        return dbManager
    }

    @JvmStatic
    fun applyPoweredBy(view: View?) {
        // With WHITE_LABELING ENABLED the badge container is hidden. Otherwise it is shown with
        // the logo and text, but only when the container, logo, text view and context are all
        // found.
        if (getFeatureState("WHITE_LABELING") == Feature.State.ENABLED) {
            I9.a_2.F()
            I9.d_2.a()
            if (view != null) {
                val container = view.findViewById<LinearLayout>(R.id.instabug_pbi_container)
                if (container != null) {
                    container.visibility = View.GONE
                }
            }
        } else if (view != null) {
            val container = view.findViewById<LinearLayout>(R.id.instabug_pbi_container) ?: return
            val logo = view.findViewById<ImageView>(R.id.image_instabug_logo) ?: return
            val poweredByText = view.findViewById<TextView>(R.id.text_view_pb) ?: return
            val context = view.context ?: return
            container.visibility = View.VISIBLE
            // The state is read again here; if it has become ENABLED since the first read, the
            // container is shown without its logo or text being set.
            if (getFeatureState("WHITE_LABELING") != Feature.State.ENABLED) {
                logo.setImageResource(R.drawable.ibg_core_ic_instabug_logo)
                poweredByText.text =
                    q8.b_2.D(getLocale(context), R.string.instabug_str_powered_by_instabug, context, null)
            } else {
                I9.a_2.F()
                I9.d_2.a()
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getDatabaseManager(): s8.a_2? {
        // The manager is cached weakly and rebuilt after collection, and only when an app context
        // exists. A failure is logged through a new task runner and gives null.
        val reference = databaseManagerRef
        if (reference != null && reference.get() != null) {
            return reference.get() as s8.a_2?
        }
        if (getAppContext() != null) {
            try {
                val created = WeakReference(s8.a_2.a())
                databaseManagerRef = created
                return created.get()
            } catch (e: Exception) {
                createTaskRunner().d("Error while getting database manager: " + e.message)
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun applyThemeColor(view: View?, lightColorRes: Int, darkColorRes: Int) {
        // Nothing changes under white labeling. The light theme uses lightColorRes and the dark
        // theme uses darkColorRes; any other theme, null included, returns without a change.
        if (getFeatureState("WHITE_LABELING") != Feature.State.ENABLED) {
            if (view == null) {
                return
            }
            val context = view.context
            if (context != null) {
                var colorRes = lightColorRes
                val theme = E.c_2.h().i
                if (theme != InstabugColorTheme.InstabugColorThemeLight) {
                    if (theme != InstabugColorTheme.InstabugColorThemeDark) {
                        return
                    }
                    colorRes = darkColorRes
                }
                Q9.A_2.a(view, D.j_2.b(context, colorRes))
            }
        }
    }

    @JvmStatic
    fun createWebViewExecutor(): y3.a_2 {
        // A new wrapper named "WebViewExecutor" is made on each call, over the same base executor
        // c_2.b().d.
        return y3.a_2(com.instabug.library.util.threading.c_2.b().d, "WebViewExecutor")
    }

    @JvmStatic
    fun getStateCache(): C4.a_2 {
        val current = stateCache
        if (current != null) {
            return current
        }
        synchronized(CoreUtils::class.java) {
            val existing = stateCache
            if (existing != null) {
                return existing
            }
            // The cache is created at most once under the class lock; the volatile field makes it
            // visible to the lock-free read above.
            val created = C4.a_2()
            stateCache = created
            return created
        }
    }

    @JvmStatic
    @Synchronized
    fun getDataManager(): q3.b_2? {
        if (dataManager == null) {
            val manager = q3.b_2()
            // The first task runner is discarded and the second is stored as b; a may be null when
            // no database manager is available.
            createTaskRunner()
            manager.a = getDatabaseManager()
            manager.b = createTaskRunner()
            dataManager = manager
        }
        return dataManager
    }

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutRes: Int): View {
        // attachToRoot is false, so the view takes the parent's layout params but is not added;
        // the caller must add it.
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    @JvmStatic
    @Synchronized
    fun getSyncController(): A9.b_2? {
        if (syncController == null) {
            // Only b, c and d are set on the controller. The calls to createTaskRunner,
            // getSyncManagerInstance and getStorage create those shared objects as a side effect,
            // and their results are not kept.
            val controller = A9.b_2(13, false)
            controller.b = getDataManager()
            controller.c = getDatabaseHelper()
            createTaskRunner()
            getSyncManagerInstance()
            controller.d = getSessionReporterCache()
            getStorage()
            syncController = controller
        }
        return syncController
    }

    @JvmStatic
    fun isApmEnabled(): Boolean {
        // Once the plugin class is found to be missing, the flag skips the lookup for good. A null
        // plugin gives false without setting the flag, so the lookup is repeated next time.
        if (apmPluginDisabled) {
            return false
        }
        try {
            val plugin = com.instabug.library.core.plugin.f_2.a(APMPlugin::class.java)
            if (plugin != null) {
                return plugin.isFeatureEnabled()
            }
        } catch (e: ClassNotFoundException) {
            ka.c_2.N("IBG-Core", "APM Plugin Not Loaded")
            apmPluginDisabled = true
        }
        return false
    }

    @JvmStatic
    fun getSessionCache(): H4.a_2? {
        // The check is double-checked on the referent; because the cache is weak, it can be
        // rebuilt after collection. A null database manager leaves the reference null.
        if (getReferent(sessionCacheRef) == null) {
            synchronized(CoreUtils::class.java) {
                if (getReferent(sessionCacheRef) == null) {
                    val databaseManager = getDatabaseManager()
                    sessionCacheRef =
                        if (databaseManager == null) {
                            null
                        } else {
                            WeakReference(H4.a_2(databaseManager, createTaskRunner()))
                        }
                }
            }
        }
        return getReferent(sessionCacheRef) as H4.a_2?
    }

    @JvmStatic
    fun isAccessible(callable: Ef.b_2): Boolean {
        // The first member found not accessible returns false, and a member that resolves to null
        // passes. The Ef.l_2 branch also checks callable.d() beyond the checks of the Ef.t_2
        // branch.
        if (callable is Ef.l_2) {
            val property = callable as Ef.t_2
            if (w_2.p(property)?.isAccessible == false) {
                return false
            }
            if (w_2.q(property.b())?.isAccessible == false) {
                return false
            }
            if (w_2.q(callable.d())?.isAccessible == false) {
                return false
            }
        } else if (callable is Ef.t_2) {
            if (w_2.p(callable)?.isAccessible == false) {
                return false
            }
            if (w_2.q(callable.b())?.isAccessible == false) {
                return false
            }
        } else if (callable is Ef.o_2) {
            if (w_2.p(callable.a())?.isAccessible == false) {
                return false
            }
            if (w_2.q(callable as Ef.f_2)?.isAccessible == false) {
                return false
            }
        } else if (callable is Ef.g_2) {
            if (w_2.p(callable.a())?.isAccessible == false) {
                return false
            }
            if (w_2.q(callable as Ef.f_2)?.isAccessible == false) {
                return false
            }
        } else {
            // A callable of any other type that is not an Ef.f_2 throws
            // UnsupportedOperationException instead of returning.
            if (callable !is Ef.f_2) {
                throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass + ")")
            }
            if (w_2.q(callable)?.isAccessible == false) {
                return false
            }
            // For the Ef.f_2 case, the members behind C0_2.a(callable) are checked too; the i()
            // member counts only when it is a Constructor.
            val callerMember = C0_2.a(callable)?.n()?.b()
            if ((callerMember as? AccessibleObject)?.isAccessible == false) {
                return false
            }
            val constructorMember = C0_2.a(callable)?.i()?.b()
            if ((constructorMember as? Constructor<*>)?.isAccessible == false) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    @Synchronized
    fun getUploadManager(): g3.b_2? {
        var manager = uploadManager
        if (manager == null) {
            val databaseManager = getDatabaseManager()
            val taskRunner = createTaskRunner()
            val collector = s3.a_2()
            // The uploader exists only with a database manager. The manager is built only when the
            // uploader, reporter cache and storage are all present; otherwise null is stored and
            // the next call retries.
            val uploader = if (databaseManager != null) i0.d_2(databaseManager, taskRunner, collector) else null
            val reporterCache = getSessionReporterCache()
            val store = getStorage()
            val logger = createTaskRunner()
            if (uploader != null && reporterCache != null && store != null) {
                manager = g3.b_2(uploader, reporterCache, store, logger)
            }
        }
        uploadManager = manager
        return manager
    }

    @JvmStatic
    fun isSettingEnabled(): Boolean {
        // F() runs before P(), in the same order the other I9.a_2 reads use.
        I9.a_2.F()
        return I9.a_2.P()
    }

    @JvmStatic
    fun getNetworkClient(): G4.a_2? {
        val current = networkClient
        if (current != null) {
            return current
        }
        synchronized(CoreUtils::class.java) {
            // The client is built only when both the storage and the preference wrapper exist; a
            // null result is stored, so the next call enters the lock again.
            if (networkClient == null) {
                val store = getStorage()
                val preferences = getSharedPreferences()
                val preferenceHelper = if (preferences != null) A2.d_2(5, preferences) else null
                val screens = o8.h_2.e()
                networkClient =
                    if (preferenceHelper != null && store != null) {
                        G4.b_2(store, screens, preferenceHelper)
                    } else {
                        null
                    }
                return networkClient
            }
            return networkClient
        }
    }

    @JvmStatic
    fun isCrashReportingEnabled(): Boolean {
        // Works like isApmEnabled, with its own flag for the crash plugin.
        if (crashPluginDisabled) {
            return false
        }
        try {
            val plugin = com.instabug.library.core.plugin.f_2.a(CrashPlugin::class.java)
            if (plugin != null) {
                return plugin.isFeatureEnabled()
            }
        } catch (e: ClassNotFoundException) {
            ka.c_2.N("IBG-Core", "Crash Plugin Not Loaded")
            crashPluginDisabled = true
        }
        return false
    }

    @JvmStatic
    fun getSessionRepository(): H4.c_2? {
        if (getReferent(sessionRepositoryRef) == null) {
            synchronized(CoreUtils::class.java) {
                // Needs the session cache, the reporter cache and the network client; if any of
                // them is null, the reference stays null and is retried.
                if (getReferent(sessionRepositoryRef) == null) {
                    val sessionCache = getSessionCache()
                    val reporterCache = getSessionReporterCache()
                    val client = getNetworkClient()
                    sessionRepositoryRef =
                        if (sessionCache != null && reporterCache != null && client != null) {
                            WeakReference(H4.c_2(sessionCache, reporterCache, client, createTaskRunner()))
                        } else {
                            null
                        }
                }
            }
        }
        return getReferent(sessionRepositoryRef) as H4.c_2?
    }

    @JvmStatic
    fun isDatabaseTransactionsDisabled(): Boolean {
        x_2.h()
        // The x_2.h() result is discarded. Missing preferences or a missing key give true, so
        // transactions count as disabled until the stored value is false.
        val preferences = p8.b_2.c()
        return preferences?.getBoolean("DATABASE_TRANSACTIONS_DISABLED", true) ?: true
    }

    @JvmStatic
    fun getSyncClient(): v7.a_2? {
        if (syncClient == null) {
            synchronized(CoreUtils::class.java) {
                if (syncClient == null) {
                    val client = getNetworkClient()
                    val store = getStorage()
                    syncClient =
                        if (client != null && store != null) {
                            // The two B0.b_2(6) arguments are separate instances, and the client
                            // gets its own WebViewExecutor wrapper.
                            v7.a_2(client, store, B0.b_2(6), B0.b_2(6), createWebViewExecutor())
                        } else {
                            null
                        }
                }
            }
        }
        return syncClient
    }

    @JvmStatic
    fun isFeatureAvailable(key: String?): Boolean {
        return x_2.h().i(key)
    }

    @JvmStatic
    fun getConfigHolder(): M6.a_2? {
        if (configHolder == null) {
            synchronized(CoreUtils::class.java) {
                if (configHolder == null) {
                    // Created once under the class lock; the volatile field lets the first check
                    // run without locking.
                    configHolder = M6.a_2(7)
                }
            }
        }
        return configHolder
    }

    @JvmStatic
    fun isFeatureEnabled(key: String?): Boolean {
        // Only ENABLED gives true; any other state, null included, gives false.
        return x_2.h().f(key) == Feature.State.ENABLED
    }

    @JvmStatic
    @Synchronized
    fun getSettingsStore(context: Context?, enabled: Boolean): S3.a_2 {
        // The context and flag from the first call fix the store; arguments passed on later calls
        // are ignored.
        var current = settingsStore
        if (current == null) {
            current = S3.a_2(context, enabled)
            settingsStore = current
        }
        return current
    }

    @JvmStatic
    fun isForegroundBusy(): Boolean {
        // All four flags are read and logged before the OR, so each value is logged even when an
        // earlier one is already true.
        val promptOptionsShown = E.c_2.h().c
        val permissionScreenShown = E.c_2.h().n
        val onBoardingShowing = E.c_2.h().q
        val pluginsBusy = com.instabug.library.core.plugin.f_2.h()
        ka.c_2.r("IBG-Core", "[InstabugCore#isForegroundBusy] isPromptOptionsScreenShow: $promptOptionsShown")
        ka.c_2.r("IBG-Core", "[InstabugCore#isForegroundBusy] isRequestPermissionScreenShown: $permissionScreenShown")
        ka.c_2.r("IBG-Core", "[InstabugCore#isForegroundBusy] isOnBoardingShowing: $onBoardingShowing")
        ka.c_2.r("IBG-Core", "[InstabugCore#isForegroundBusy] isForegroundBusy: $pluginsBusy")
        return promptOptionsShown || permissionScreenShown || onBoardingShowing || pluginsBusy
    }

    @JvmStatic
    fun blur(bitmap: Bitmap, context: Context): Bitmap {
        // The result is a mutable copy of the input; the original bitmap is only read. The finally
        // block destroys the RenderScript objects even when the blur throws.
        val output = bitmap.copy(bitmap.config, true)
        val script = RenderScript.create(context)
        val input = Allocation.createFromBitmap(script, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
        val blurred = Allocation.createTyped(script, input.type)
        val blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
        try {
            blurScript.setRadius(18f)
            blurScript.setInput(input)
            blurScript.forEach(blurred)
            blurred.copyTo(output)
        } finally {
            input.destroy()
            blurred?.destroy()
            blurScript?.destroy()
            script?.destroy()
        }
        return output
    }

    @JvmStatic
    fun isForegroundAvailable(): Boolean {
        // True only when none of the four conditions holds. It asks f_2.e() where isForegroundBusy
        // asks f_2.h(), so the two methods are not exact opposites.
        return !E.c_2.h().c && !E.c_2.h().n && !E.c_2.h().q && !com.instabug.library.core.plugin.f_2.e()
    }

    @JvmStatic
    fun getLatestAttachmentFile(sessionDir: File): File? {
        // Same lookup as getLatestSessionFile, with the L4.a_2(5) filter.
        val trmDir = getTrmDir(sessionDir).takeIf { it.exists() } ?: return null
        val files = trmDir.listFiles(L4.a_2(5)) ?: return null
        return lf.j_2.a0(files) as File?
    }

    @JvmStatic
    fun resetOverlay() {
        I9.a_2.F()
        I9.d_2.a()
    }

    @JvmStatic
    fun getBlobFile(sessionDir: File, timestamp: Long): File {
        val trmDir = getTrmDir(sessionDir)
        // Example: sessionDir /s with timestamp 1700 gives /s/trm/1700-bl.
        return File(trmDir.absolutePath + File.separator + timestamp + "-bl")
    }

    @JvmStatic
    fun hasMarked(item: sd.n_2): Boolean {
        // Uses the same scan as findFirstMarked and returns only whether a match exists.
        for (child in item.K4() ?: emptyList()) {
            if (isMarked(child)) {
                return true
            }
        }
        return false
    }

    @Volatile
    @JvmField
    var pendingHandler: j9.b_2? = null

    /**
     * Volatile because getEventsHolder reads it before taking the lock.
     */
    @Volatile
    @JvmField
    var eventsHolder: e_2? = null

    @Volatile
    @JvmField
    var dispatcherCache: d_2? = null

    @Volatile
    @JvmField
    var configHolder: M6.a_2? = null

    @Volatile
    @JvmField
    var apmInstance: com.instabug.apm.e_2? = null

    @JvmField
    var fileStore: B4.a_2? = null

    @JvmField
    var contextStore: B4.a_2? = null

    /**
     * Volatile because getNetworkClient returns it from a read made without the lock.
     */
    @Volatile
    @JvmField
    var networkClient: G4.b_2? = null

    /**
     * This weak reference lets getSessionCache rebuild the cache after collection;
     * getSessionRepository reads it through getSessionCache.
     */
    @Volatile
    @JvmField
    var sessionCacheRef: WeakReference<*>? = null

    @Volatile
    @JvmField
    var sessionRepositoryRef: WeakReference<*>? = null

    @Volatile
    @JvmField
    var syncClient: v7.a_2? = null

    @Volatile
    @JvmField
    var weakHolder: WeakReference<*>? = null

    @Volatile
    @JvmField
    var appStateDispatcher: g3.b_2? = null

    @Volatile
    @JvmField
    var stateCache: C4.a_2? = null

    @Volatile
    @JvmField
    var weakCache: WeakReference<*>? = null

    /**
     * Set once the APM plugin class fails to load, and never reset in this object.
     */
    @JvmField
    var apmPluginDisabled = false

    @JvmField
    var crashPluginDisabled = false

    /**
     * When this is null, getAppContext falls back to f_2.l().
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Held strongly once getStorage builds it; most of the other objects are built on top of it.
     */
    @JvmField
    var storage: F3.b_2? = null

    @JvmField
    var preferenceStore: f4.b_2? = null

    @JvmField
    var secondaryDispatcher: g3.b_2? = null

    @JvmField
    var picassoHelper: l_2? = null

    /**
     * Maps thread names to executors of at most one thread; an entry is added once and never
     * removed.
     */
    @JvmField
    var namedExecutors: MutableMap<String?, Any?>? = null

    @JvmField
    var syncController: A9.b_2? = null

    @JvmField
    var dataManager: q3.b_2? = null

    @JvmField
    var databaseHelper: q3.a_2? = null

    @JvmField
    var dispatcher: A9.b_2? = null

    @JvmField
    var settingsInstance: I9.b_2? = null

    @JvmField
    var syncManager: P3.d_2? = null

    /**
     * Held weakly, so getSessionReporterCache rebuilds the cache after collection.
     */
    @JvmField
    var sessionReporterCacheRef: WeakReference<*>? = null

    @JvmField
    var auxiliaryReference: WeakReference<*>? = null

    @JvmField
    var sharedStateRef: WeakReference<*>? = null

    @JvmField
    var backupReference: WeakReference<*>? = null

    @JvmField
    var dbManager: h6.e_2? = null

    @JvmField
    var retryPolicy: g_2? = null

    /**
     * Held weakly; getDatabaseManager builds it again only while an app context exists.
     */
    @JvmField
    var databaseManagerRef: WeakReference<*>? = null

    @JvmField
    var throttler: f3.a_2? = null

    @JvmField
    var storeCoordinator: Q3.a_2? = null

    /**
     * Fixed by the first getSettingsStore call, whatever context and flag later calls pass.
     */
    @JvmField
    var settingsStore: S3.a_2? = null

    @JvmField
    var pairedStore: S3.b_2? = null

    @JvmField
    var uploadManager: g3.b_2? = null

    @JvmField
    var featureHolder: h_2? = null

    @Volatile
    @JvmField
    var lazyInstance: j5.b_2? = null
}
