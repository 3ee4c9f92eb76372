/*
 * Decides whether the app counts as in the background by asking the ActivityManager for the
 * running processes and looking for a foreground entry whose name matches the app's package name.
 * A missing context, missing manager or missing process list is treated as background.
 */
package app.session;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.f_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundChecker {
    public static final AppBackgroundChecker INSTANCE = new AppBackgroundChecker();

    public final boolean isInBackground() {
        Context context = f_2.l();
        if (context == null) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A null manager yields a null list, which the check below turns into a background result.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        // An empty list is folded into null, so an empty list and a missing list both return true
        // below.
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            runningAppProcesses = null;
        }
        if (runningAppProcesses == null) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo foregroundProcess = null;
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            // The context is fetched again for each process, and checkNotNull throws if it has
            // become null since the first check.
            Context appContext = f_2.l();
            Intrinsics.checkNotNull(appContext);
            // 100 is the foreground importance level
            if (info.importance == 100 && Intrinsics.areEqual(info.processName, appContext.getPackageName())) {
                foregroundProcess = info;
                break;
            }
        }
        // Returns true when no process matched, for example when the app's process is listed but
        // with an importance other than 100.
        return foregroundProcess == null;
    }
}
