/*
 * Chooses a session type from an activity lifecycle object and stored values, and supplies a
 * carrier name with a fallback. The result is BACKGROUND_SESSION when a() on the lifecycle returns
 * true, and STITCHED when a stored flag is false. It is SESSION_LEAD when no start time is stored
 * or when the elapsed seconds exceed a stored limit, and STITCHED otherwise.
 */
package app.session;

import Q8.q_2;

import android.content.Context;

import com.instabug.library.f_2;
import com.instabug.library.model.v3Session.l_2;

import java.util.concurrent.TimeUnit;

import u9.g_2;

public final class SessionTypeResolver {
    public static final SessionTypeResolver INSTANCE = new SessionTypeResolver();

    public final l_2 resolveSessionType(q_2 activityLifeCycle) {
        long startTimestamp;
        if (activityLifeCycle.a()) {
            return l_2.BACKGROUND_SESSION;
        }
        t9.b_2 sessionScope = t9.b_2.a;
        if (!((Boolean) g_2.c.d(g_2.b[0], g_2.a)).booleanValue()) {
            return l_2.STITCHED;
        }
        // Seconds elapsed since the stored start time (kept in microseconds), or -1 when none is stored
        if (g_2.a.a() != -1) {
            TimeUnit timeUnit = TimeUnit.MICROSECONDS;
            // Converts the difference between the lifecycle's c value and the stored value from
            // microseconds to whole seconds; a difference of 90,500,000, for example, gives 90.
            startTimestamp = timeUnit.toSeconds(activityLifeCycle.c - g_2.a.a());
        } else {
            // With nothing stored, this copies -1, which the next check treats as the start of a
            // lead session.
            startTimestamp = g_2.a.a();
        }
        long elapsedSeconds = startTimestamp;
        // The comparison is strict, so elapsed seconds equal to the limit still stitch: with a
        // limit of 1800, 1800 stitches and 1801 starts a lead session.
        if (elapsedSeconds == -1 || elapsedSeconds > ((Number) g_2.e.d(g_2.b[2], g_2.a)).intValue()) {
            ka.c_2.N("IBG-Core", "started new billable session");
            return l_2.SESSION_LEAD;
        }
        ka.c_2.N("IBG-Core", "session stitched");
        return l_2.STITCHED;
    }

    public final String getCarrierName() {
        Context context = f_2.l();
        String carrierName = context == null ? null : Z2.a_2.x(context);
        // A null context and a null lookup result both fall back to the literal "other".
        return carrierName == null ? "other" : carrierName;
    }
}
