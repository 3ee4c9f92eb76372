/*
 * Holds one flag for screenshots by media projection, shared through a lazily created singleton;
 * reset() drops it so the next getInstance() builds a fresh one with the flag off. run() logs the
 * flag, warns when the flag is on but the app does not request the media projection foreground
 * service permission on API 34 or later, and then copies the flag into the SDK configuration.
 * getNeighbors uses the same flag to decide whether overridden declarations are read from a
 * declaration's original or from the declaration itself.
 */
package app.runtime;

import app.instabug.SdkConfig;
import sdk.SdkManager;

import concurrent.ThrowingRunnable;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.instabug.library.f_2;

import descriptors.Declaration;

import graph.NeighborProvider;

import java.util.Collection;

import kotlin.collections.EmptyList;

import log.InstabugLog;

import kotlin.jvm.internal.Intrinsics;

public final class MediaProjectionScreenshotConfig implements ThrowingRunnable, NeighborProvider {
    public static MediaProjectionScreenshotConfig instance;
    /**
     * Read by both run and getNeighbors. getInstance() starts it as false.
     */
    public boolean mediaProjectionEnabled;
    
    public MediaProjectionScreenshotConfig(final boolean mediaProjectionEnabled) {
        this.mediaProjectionEnabled = mediaProjectionEnabled;
    }
    
    /**
     * Synchronized on the class, as reset() is, so a reset cannot interleave with creation.
     */
    public static synchronized MediaProjectionScreenshotConfig getInstance() {
        if (MediaProjectionScreenshotConfig.instance == null) {
            final MediaProjectionScreenshotConfig instance = new MediaProjectionScreenshotConfig();
            instance.mediaProjectionEnabled = false;
            MediaProjectionScreenshotConfig.instance = instance;
        }
        return MediaProjectionScreenshotConfig.instance;
    }
    
    public static synchronized void reset() {
        MediaProjectionScreenshotConfig.instance = null;
    }
    
    @Override
    public Iterable getNeighbors(final Object node) {
        final Declaration declaration = (Declaration)node;
        // A null node, a null original when the flag is on, or a null overridden collection all
        // end in the shared empty list, so callers can iterate without null checks.
        Collection collection = null;
        Declaration target;
        if (this.mediaProjectionEnabled) {
            if (declaration != null) {
                target = declaration.getOriginal();
            }
            else {
                target = null;
            }
        }
        else {
            target = declaration;
        }
        if (target != null) {
            collection = target.getOverridden();
        }
        if (collection == null) {
            collection = EmptyList.INSTANCE;
        }
        return (Iterable)collection;
    }
    
    @Override
    public void run() throws PackageManager.NameNotFoundException {
        final boolean mediaProjectionEnabled = this.mediaProjectionEnabled;
        final StringBuilder message = new StringBuilder("setScreenshotByMediaProjectionEnabled: ");
        message.append(mediaProjectionEnabled);
        InstabugLog.logDebug("IBG-BR", message.toString());
        final Context context = f_2.l();
        if (context != null && mediaProjectionEnabled) {
            final boolean isAtLeast34 = Build.VERSION.SDK_INT >= 34;
            // From API 34 on, the manifest has to request the media projection foreground service permission.
            boolean permissionAvailable = true;
            // Below API 34 no lookup is done and permissionAvailable stays true, so no warning is
            // logged.
            if (isAtLeast34) {
                final PackageManager packageManager = context.getPackageManager();
                String[] requestedPermissions;
                if (packageManager != null) {
                    final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 4096);
                    if (packageInfo != null) {
                        requestedPermissions = packageInfo.requestedPermissions;
                    }
                    else {
                        requestedPermissions = null;
                    }
                }
                else {
                    requestedPermissions = null;
                }
                // A missing package manager, package info or permission list counts as not
                // declared, so the warning is logged.
                boolean declared = false;
                if (requestedPermissions != null) {
                    for (int length = requestedPermissions.length, i = 0; i < length; ++i) {
                        if (Intrinsics.areEqual(requestedPermissions[i], "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                            declared = true;
                            break;
                        }
                    }
                }
                permissionAvailable = declared;
            }
            if (!permissionAvailable) {
                InstabugLog.logWarning("IBG-BR", "Initial screenshot won't be displayed in your bug reports as FOREGROUND_SERVICE_MEDIA_PROJECTION permission is missing from the app's manifest file.");
            }
        }
        SdkManager.getInstance().getClass();
        SdkConfig.getInstance().isUploading = mediaProjectionEnabled;
    }

    /**
     * Leaves the flag at its default of false.
     */
    public MediaProjectionScreenshotConfig() {
    }
    
}
