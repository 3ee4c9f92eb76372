package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.core3.LocalBroadcaster;

import com.ixnolor.android.core.application.util.AndroidUtil.Camera;
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType;

import compat.ContextColors;

import host.HostActivity;

import launchers.ResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import services.PlatformUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the activity result launchers (file picker, camera) and the events
 * ({@code pickEvent}, {@code captureEvent}, {@code uploadEvent}) their results are reported to.
 */
public final class AndroidUtilImpl implements PlatformUtil {
    /**
     * The three event names are "" until a pick or capture sets them. Launcher results are
     * broadcast on eventBus under these names.
     */
    public final LocalBroadcaster eventBus;
    public String pickEvent;
    public String captureEvent;
    public String uploadEvent;
    public ResultLauncher filePickerLauncher;
    public ResultLauncher cameraLauncher;
    public ResultLauncher pickLauncher;
    public final TypeResolver cameraSettings;
    /**
     * A weak reference, so the activity can be collected. Methods that need it return false or do
     * nothing once it is gone.
     */
    public WeakReference activity;
    public final ArrayList requestedPermissions;

    public AndroidUtilImpl(LocalBroadcaster eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
        this.pickEvent = "";
        this.captureEvent = "";
        this.uploadEvent = "";
        TypeResolver settings = new TypeResolver();
        // Defaults stay in place until startCapture overwrites them: photo, rear camera.
        settings.mediaType = MediaType.PHOTO;
        settings.camera = Camera.REAR;
        this.cameraSettings = settings;
        this.activity = new WeakReference<>(null);
        this.requestedPermissions = new ArrayList<>();
    }

    /**
     * The camera permission is answered true without a check. For other permissions, 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public final boolean hasPermission(String permission) {
        if (permission.equals("android.permission.CAMERA")) {
            // The camera permission is always reported as granted.
            return true;
        } else {
            HostActivity host = (HostActivity) this.activity.get();
            if (host == null) {
                return false;
            } else {
                return ContextColors.checkSelfPermission(host, permission) == 0;
            }
        }
    }

    /**
     * Opens this app's system settings page. Does nothing without an activity.
     */
    public final void openAppSettings() {
        Context context = (HostActivity) this.activity.get();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public final void pickMedia(String event, String... mimeTypes) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(mimeTypes, "mimeTypes");
        // The event is stored even when no launcher is registered, so a later result is reported
        // under the latest name.
        this.pickEvent = event;
        ResultLauncher launcher = this.filePickerLauncher;
        if (launcher != null) {
            launcher.launch(mimeTypes);
        }

    }

    /**
     * Returns true below API 23, when the system asks for a rationale, or when the permission is
     * absent from requestedPermissions. Returns false only for a listed permission for which the
     * system offers no rationale, or when the activity is gone.
     */
    public final boolean shouldShowRationale(String permission) {
        HostActivity host = (HostActivity) this.activity.get();
        if (host == null) {
            return false;
        } else if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (host.shouldShowRequestPermissionRationale(permission)) {
            return true;
        } else {
            ArrayList requested = this.requestedPermissions;
            boolean show = false;
            if (!requested.contains(permission)) {
                show = true;
            }

            return show;
        }
    }
}
