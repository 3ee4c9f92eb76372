/*
 * Takes one photo or video through the camera and hands the file to the AttachmentUploader,
 * keeping the previous capture so it can be restored when a new one fails. The constructor derives
 * three event names and four temp paths from one random UUID, so several instances can share the
 * LocalBroadcaster and file area without clashing, and registers a receiver for each event.
 * startCapture moves the last file aside, points the shared AndroidUtilImpl at this instance's
 * captured event and launches the camera; MediaCaptureCallback then uploads the result or calls
 * clearTempFiles. release undoes the registrations and deletes the files.
 */
package app.attachments;

import android.net.Uri;

import app.core.FileUtil;
import app.core.LocalBroadcaster;
import app.questions.ValueMapper;
import app.ui.events.CallbackDispatcher;
import app.util.common.IgnoreListChecker;

import com.ixnolor.android.core.application.util.AndroidUtil.Camera;
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import androidx.activity.result.ActivityResultLauncher;

import logging.AppLogger;

import results.ErrorResult;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.application.util.AndroidUtil;

import kotlin.NoWhenBranchMatchedException;

import uploads.AttachmentUploader;
import app.attachments.UploadTask;

public final class MediaCapture {
    public final AppLogger log;
    public final LocalBroadcaster eventBus;
    public final FileUtil fileUtil;
    public final AndroidUtil androidUtil;
    public final AttachmentUploader attachmentUploader;
    public final MediaType mediaType;
    public final String photoPath;
    public final String photoCopyPath;
    public final String videoPath;
    public final String videoPreviewPath;
    public final String cameraPermissionEvent;
    public final String mediaCapturedEvent;
    public final UUID uploadToken;
    /**
     * Read once in the constructor; with AndroidUtilImpl the camera permission is reported as
     * granted, so this starts true.
     */
    public boolean hasCameraPermission;
    public boolean showRationale;
    public final PublishSubject permissionRelay;
    /**
     * permissionRelay with a mapping applied; values pushed into the relay reach subscribers of
     * this flow.
     */
    public final ErrorResult permissionFlow;
    public final PublishSubject captureRelay;
    /**
     * Starts with FALSE, so a subscriber receives a value before any capture has happened.
     */
    public final ErrorResult captureFlow;
    public AttachmentCategory attachmentCategory;
    /**
     * Not assigned in this class; the callbacks restore temp files after a failure only while it
     * is non-null.
     */
    public UploadTask uploadTask;
    /**
     * The upload in progress; a new capture disposes it before subscribing to the next one, and
     * release disposes it.
     */
    public Disposable subscription;
    public final UUID cameraPermissionToken;
    private final UUID mediaCapturedToken;

    /**
     * androidUtil must be an AndroidUtilImpl; the casts here and in startCapture throw
     * ClassCastException otherwise.
     */
    public MediaCapture(MediaType mediaType, AppLogger log, LocalBroadcaster eventBus, FileUtil fileUtil, AndroidUtil androidUtil, AttachmentUploader attachmentUploader) {

        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        Intrinsics.checkNotNullParameter(androidUtil, "androidUtil");
        Intrinsics.checkNotNullParameter(attachmentUploader, "attachmentUploader");
        this.mediaType = mediaType;
        this.log = log;
        this.eventBus = eventBus;
        this.fileUtil = fileUtil;
        this.androidUtil = androidUtil;
        this.attachmentUploader = attachmentUploader;
        // One UUID feeds every name, e.g. a UUID u gives the event "MediaCaptured" + u and the
        // file "temp/temp_video_" + u + ".mp4".
        UUID uuid = UUID.randomUUID();
        this.cameraPermissionEvent = "CameraPermission".concat(String.valueOf(uuid));
        this.mediaCapturedEvent = "MediaCaptured".concat(String.valueOf(uuid));
        String uploadedEvent = "MediaUploaded".concat(String.valueOf(uuid));
        this.showRationale = true;
        this.permissionRelay = PublishSubject.create();
        this.permissionFlow = IgnoreListChecker.map(this.permissionRelay, new ValueMapper(24));
        this.captureRelay = PublishSubject.create();
        this.captureFlow = IgnoreListChecker.startWith(this.captureRelay, Boolean.FALSE);
        // The receivers look the capture up through this weak reference and do nothing once it has
        // been cleared.
        WeakReference reference = new WeakReference<>(this);
        AndroidUtilImpl util = (AndroidUtilImpl) androidUtil;
        this.hasCameraPermission = util.hasPermission("android.permission.CAMERA");
        this.showRationale = util.shouldShowRationale("android.permission.CAMERA");

        // Tokens are kept so release can unregister exactly these receivers.
        this.cameraPermissionToken = eventBus.registerReceiver(this.cameraPermissionEvent, new CallbackDispatcher(reference, 14));
        this.mediaCapturedToken = eventBus.registerReceiver(this.mediaCapturedEvent, new MediaCaptureCallback(reference, this, 0));
        this.uploadToken = eventBus.registerReceiver(uploadedEvent, new MediaCaptureCallback(reference, this, 1));
        this.photoPath = "temp/temp_photo" + uuid + ".jpg";
        this.photoCopyPath = "temp/temp_photo_copy_" + uuid + ".jpg";
        this.videoPath = "temp/temp_video_" + uuid + ".mp4";
        this.videoPreviewPath = "temp/temp__prev_" + uuid + ".mp4";


    }

    /**
     * Stores the category for the upload that follows a successful capture, then prepares the
     * files and launches the camera.
     */
    public final void startCapture(Camera preferredCamera, AttachmentCategory attachmentCategory) {
        Intrinsics.checkNotNullParameter(preferredCamera, "preferredCamera");
        Intrinsics.checkNotNullParameter(attachmentCategory, "attachmentCategory");
        this.attachmentCategory = attachmentCategory;
        File tempDir;
        // Move the previous capture aside and make sure the temp folder exists.
        switch (this.mediaType) {
            // Saves the current photo to the copy path and deletes the original, so the camera
            // writes to a free path and clearTempFiles can put the old photo back.
            case PHOTO:
                FileUtil photoFiles = this.fileUtil;
                photoFiles.deleteFile(this.photoCopyPath);
                String photo = this.photoPath;
                photoFiles.copyFile(photo, this.photoCopyPath);
                photoFiles.deleteFile(photo);

                // A failure to create the temp folder is logged, not thrown, so the camera is
                // still launched.
                try {
                    tempDir = this.fileUtil.resolveFile("temp");
                    if (tempDir != null) {
                        tempDir.mkdirs();
                    }

                    break;
                } catch (Throwable error) {
                    com.google.common.reflect.Outlines.logAtPriority(this.log, error, 6);
                    break;
                }
            // Same move-aside as for photos, using the video and preview paths.
            case VIDEO:
                FileUtil videoFiles = this.fileUtil;
                videoFiles.deleteFile(this.videoPreviewPath);
                String video = this.videoPath;
                videoFiles.copyFile(video, this.videoPreviewPath);
                videoFiles.deleteFile(video);
                try {
                    tempDir = this.fileUtil.resolveFile("temp");
                    if (tempDir != null) {
                        tempDir.mkdirs();
                    }

                    break;
                } catch (Throwable error) {
                    com.google.common.reflect.Outlines.logAtPriority(this.log, error, 6);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Throws from checkNotNull if FileUtil cannot produce a URI for the path.
        Uri uri = this.getCaptureUri();
        AndroidUtilImpl util = (AndroidUtilImpl) this.androidUtil;
        String event = this.mediaCapturedEvent;
        Intrinsics.checkNotNullParameter(event, "event");
        // Set before launching so onResult reports to this instance; another capture starting
        // afterwards would take the result over.
        util.captureEvent = event;
        // Written to the shared settings that createIntent reads when the launcher builds the
        // camera intent.
        TypeResolver settings = util.cameraSettings;
        settings.mediaType = this.mediaType;
        settings.camera = preferredCamera;
        ActivityResultLauncher launcher;
        // Both cases launch the same launcher; the camera choice travels only through
        // settings.camera. With no launcher set, nothing is launched and no event is sent.
        switch (preferredCamera) {
            case FRONT:
                launcher = util.cameraLauncher;
                if (launcher != null) {
                    launcher.launch(uri);
                }
                break;
            case REAR:
                launcher = util.cameraLauncher;
                if (launcher != null) {
                    launcher.launch(uri);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Deletes all four temp files, unregisters the permission, captured and upload receivers, and cancels
     * any upload still running. Call this when the capture is no longer needed.
     */
    public final void release() {
        FileUtil files = this.fileUtil;
        files.deleteFile(this.photoPath);
        files.deleteFile(this.photoCopyPath);
        files.deleteFile(this.videoPath);
        files.deleteFile(this.videoPreviewPath);
        LocalBroadcaster broadcaster;
        // camera permission receiver
        broadcaster = this.eventBus;
        UUID token = this.cameraPermissionToken;
        if (token != null) {
            broadcaster.unregisterReceiver(token);
        }

        // captured receiver
        token = this.mediaCapturedToken;
        if (token != null) {
            broadcaster.unregisterReceiver(token);
        }

        // upload receiver
        broadcaster = this.eventBus;
        token = this.uploadToken;
        if (token != null) {
            broadcaster.unregisterReceiver(token);
        }

        // Disposing stops the upload result from reaching its consumer after release.
        Disposable current = this.subscription;
        if (current != null) {
            current.dispose();
        }
    }

    /**
     * Returns the URI of the current photo or video path, the same file startCapture moved aside
     * and the camera writes.
     */
    public final Uri getCaptureUri() {
        Uri uri;
        FileUtil files;
        switch (this.mediaType) {
            case PHOTO:
                files = this.fileUtil;
                uri = files.getFileUri(this.photoPath);
                Intrinsics.checkNotNull(uri);
                break;
            case VIDEO:
                files = this.fileUtil;
                uri = files.getFileUri(this.videoPath);
                Intrinsics.checkNotNull(uri);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return uri;
    }

    /**
     * Reverses startCapture's move-aside: deletes whatever the camera left at the current path,
     * copies the saved file back, then deletes the saved copy.
     */
    public final void clearTempFiles() {
        FileUtil files;
        String path;
        // Restore the capture that was moved aside.
        switch (this.mediaType) {
            case PHOTO:
                files = this.fileUtil;
                path = this.photoPath;
                files.deleteFile(path);
                files.copyFile(this.photoCopyPath, path);
                files.deleteFile(this.photoCopyPath);
                break;
            case VIDEO:

                files = this.fileUtil;
                path = this.videoPath;
                files.deleteFile(path);
                files.copyFile(this.videoPreviewPath, path);
                files.deleteFile(this.videoPreviewPath);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
