package uploads;

import android.net.Uri;

import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

import io.reactivex.rxjava3.core.Single;

/**
 * Uploads a picked or captured file as an attachment of the given category; the captures, the
 * craft and attachment view models get it from Koin (AttachmentRepository builds it).
 */
public interface AttachmentUploader {
    Single upload(Uri uri, AttachmentCategory category);
}
