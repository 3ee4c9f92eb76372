package repository;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.content.ApiClientHolder;
import app.dialog.AlertDialogState;

import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

import io.reactivex.rxjava3.core.Single;

import uploads.AttachmentUploader;
import util.ResourceLoader;

/**
 * The attachment uploader the app registers (SingleDefinitions 24): the upload runs through the
 * ApiClientHolder, and its single result is the server's answer, the last item the upload emits.
 */
public final class AttachmentRepository implements AttachmentUploader {
    public final Context context;
    public final AlertDialogState dialogState;
    public final ContentResolver contentResolver;
    public final ResourceLoader resourceLoader;
    public final ApiClientHolder apiClientHolder;

    public AttachmentRepository(Context context, AlertDialogState dialogState, ContentResolver contentResolver, ResourceLoader resourceLoader, ApiClientHolder apiClientHolder) {
        this.context = context;
        this.dialogState = dialogState;
        this.contentResolver = contentResolver;
        this.resourceLoader = resourceLoader;
        this.apiClientHolder = apiClientHolder;
    }

    @Override
    public Single upload(Uri uri, AttachmentCategory category) {
        return apiClientHolder.upload(uri, category).lastOrError();
    }
}
