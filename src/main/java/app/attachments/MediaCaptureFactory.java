/*
 * Holds the logger, broadcaster, file helper, AndroidUtil and uploader and builds a new
 * MediaCapture with them for a requested media type. Each capture gets its own UUID-based events
 * and temp files while sharing these dependencies.
 */
package app.attachments;

import app.core.FileUtil;
import app.core.LocalBroadcaster;

import com.ixnolor.android.core.application.util.AndroidUtil.MediaType;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.application.util.AndroidUtil;

import uploads.AttachmentUploader;

public final class MediaCaptureFactory {
    public final AttachmentUploader attachmentUploader;
    public final AppLogger log;
    public final LocalBroadcaster eventBus;
    public final FileUtil fileUtil;
    public final AndroidUtil androidUtil;

    public MediaCaptureFactory(AppLogger log, LocalBroadcaster eventBus, FileUtil fileUtil, AndroidUtil androidUtil, AttachmentUploader attachmentUploader) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        Intrinsics.checkNotNullParameter(androidUtil, "androidUtil");
        Intrinsics.checkNotNullParameter(attachmentUploader, "attachmentUploader");
        this.log = log;
        this.eventBus = eventBus;
        this.fileUtil = fileUtil;
        this.androidUtil = androidUtil;
        this.attachmentUploader = attachmentUploader;
    }

    /**
     * Each call registers three receivers on the broadcaster through the MediaCapture constructor,
     * so the caller must release the returned capture; androidUtil must be an AndroidUtilImpl for
     * that constructor to succeed.
     */
    public final MediaCapture createCapture(MediaType mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        LocalBroadcaster broadcaster = this.eventBus;
        FileUtil files = this.fileUtil;
        AppLogger logger = this.log;
        AndroidUtil util = this.androidUtil;
        AttachmentUploader uploader = this.attachmentUploader;
        return new MediaCapture(mediaType, logger, broadcaster, files, util, uploader);
    }
}
