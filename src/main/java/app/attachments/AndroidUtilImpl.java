/*
 * Bridges the app's permission, settings, file-picker and camera requests to an AppCompatActivity
 * held through a weak reference, and reports each outcome by sending a map through the
 * LocalBroadcaster to an event name stored before the request. A requester sets pickEvent,
 * captureEvent or uploadEvent and then launches; the launcher callback reads that field when the
 * result arrives, so a later request of the same kind redirects the answer to the newer requester.
 * The file picker is registered in setActivityRef; the camera, permission and settings launchers
 * are not assigned in this class, and launches through them are skipped while they are null.
 * cameraSettings is state shared between the code that starts a capture and
 * resultContract.createIntent.
 */
package app.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.core.LocalBroadcaster;

import com.ixnolor.android.core.application.util.AndroidUtil;
import com.ixnolor.android.core.application.util.AndroidUtil.Camera;
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the activity result launchers (file picker, camera) and the events
 * ({@code pickEvent}, {@code captureEvent}, {@code uploadEvent}) their results are reported to.
 */
public final class AndroidUtilImpl implements AndroidUtil {
    public final LocalBroadcaster eventBus;
    /**
     * Each event field names where the next result of its kind is sent; writing it again before
     * the result arrives moves that result to the new name.
     */
    public String pickEvent;
    public String captureEvent;
    public String uploadEvent;
    public ActivityResultLauncher<String[]> filePickerLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<String> pickLauncher;
    /**
     * Defaults to PHOTO and REAR; MediaCapture.startCapture overwrites both right before each
     * camera launch, and createIntent reads them at launch time.
     */
    public final TypeResolver cameraSettings;
    /**
     * Held weakly so this object does not keep a finished activity alive; every use must handle
     * get() returning null.
     */
    public WeakReference activity;
    /**
     * Read by shouldShowRationale and onSettingsResult; this class adds no entries to it.
     */
    public final ArrayList requestedPermissions;

    public AndroidUtilImpl(LocalBroadcaster eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
        this.pickEvent = "";
        this.captureEvent = "";
        this.uploadEvent = "";
        TypeResolver settings = new TypeResolver();
        settings.mediaType = MediaType.PHOTO;
        settings.camera = Camera.REAR;
        this.cameraSettings = settings;
        this.activity = new WeakReference<>(null);
        this.requestedPermissions = new ArrayList<>();
    }

    @Override
    public final boolean hasPermission(String permission) {
        if (permission.equals("android.permission.CAMERA")) {
            // The camera permission is always reported as granted.
            return true;
        } else {
            AppCompatActivity host = (AppCompatActivity) this.activity.get();
            if (host == null) {
                return false;
            } else {
                return ContextCompat.checkSelfPermission(host, permission) == 0;
            }
        }
    }

    @Override
    public final void openAppSettings() {
        Context context = (AppCompatActivity) this.activity.get();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    @Override
    public final void pickMedia(String event, String... mimeTypes) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(mimeTypes, "mimeTypes");
        this.pickEvent = event;
        ActivityResultLauncher<String[]> launcher = this.filePickerLauncher;
        if (launcher != null) {
            launcher.launch(mimeTypes);
        }

    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        AppCompatActivity host = (AppCompatActivity) this.activity.get();
        if (host == null) {
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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

    /** The permission requests MainActivity registers; their results go to uploadEvent. */
    public ActivityResultLauncher<String[]> permissionsLauncher;
    /** The app's settings page opened for a result; on return the permissions are reported again. */
    public ActivityResultLauncher<Intent> settingsLauncher;
    /** The camera: a photo or a video to the given file, with the camera of cameraSettings. */
    public final ActivityResultContract<Uri, Boolean> resultContract = new ActivityResultContract<Uri, Boolean>() {
        @Override
        public Intent createIntent(Context context, Uri output) {
            boolean video = cameraSettings.mediaType == MediaType.VIDEO;
            Intent intent = new Intent(video ? "android.media.action.VIDEO_CAPTURE" : "android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (cameraSettings.camera == Camera.FRONT) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }
    };

    /** The event the next permission answers go to (a requester's name for uploadEvent). */
    public final String getEvent() {
        return this.uploadEvent;
    }

    public final void setEvent(String event) {
        this.uploadEvent = event;
    }

    /** One permission asked for through the permission requests; null until they are registered. */
    public final ActivityResultLauncher<String> getPermissionLauncher() {
        final ActivityResultLauncher<String[]> launcher = this.permissionsLauncher;
        return launcher == null ? null : new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission, androidx.core.app.ActivityOptionsCompat options) {
                launcher.launch(new String[]{permission}, options);
            }

            @Override
            public void unregister() {
                launcher.unregister();
            }

            @Override
            public ActivityResultContract<String, ?> getContract() {
                return new ActivityResultContracts.RequestPermission();
            }
        };
    }

    public final WeakReference getActivityRef() {
        return this.activity;
    }

    /** Sets the activity and registers the file picker on it (called while it is created). */
    public final void setActivityRef(WeakReference activityRef) {
        this.activity = activityRef;
        AppCompatActivity host = (AppCompatActivity) activityRef.get();
        if (host != null) {
            this.filePickerLauncher = host.registerForActivityResult(new ActivityResultContracts.OpenDocument(),
                    uri -> report(this.pickEvent, uri != null ? uri.toString() : null));
        }
    }

    public final ActivityResultLauncher<Uri> getResultLauncher() {
        return this.cameraLauncher;
    }

    public final void setResultLauncher(ActivityResultLauncher<Uri> launcher) {
        this.cameraLauncher = launcher;
    }

    /**
     * Sends "true" or "false" under the "result" key to captureEvent; MediaCaptureCallback parses
     * the first value of that map.
     */
    public final void onResult(Boolean captured) {
        report(this.captureEvent, String.valueOf(captured));
    }

    /**
     * Converts each answer to a string entry, e.g. {android.permission.CAMERA=true}, and sends the
     * whole map to uploadEvent.
     */
    public final void onPermissionsResult(Map<String, Boolean> result) {
        HashMap data = new HashMap();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            data.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        this.eventBus.sendEvent(this.uploadEvent, data);
    }

    /**
     * The settings page returns no permission data, so the result is ignored and every requested
     * permission is checked again through hasPermission, with the answers sent to uploadEvent in
     * the same shape as onPermissionsResult.
     */
    public final void onSettingsResult(ActivityResult result) {
        HashMap data = new HashMap();
        for (Object permission : this.requestedPermissions) {
            data.put(permission, String.valueOf(hasPermission((String) permission)));
        }
        this.eventBus.sendEvent(this.uploadEvent, data);
    }

    /**
     * Single-entry map under the "result" key, the shape both the picker and camera callbacks use.
     */
    private void report(String event, String value) {
        HashMap data = new HashMap();
        data.put("result", value);
        this.eventBus.sendEvent(event, data);
    }
}
