package app.content;

import app.messages.MessageRepository;
import android.net.Uri;

import app.attachments.SizeLimit;
import app.sync.DispatchingTask;
import app.sync.ServiceFactory;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import files.FileUtils;
import io.reactivex.rxjava3.core.Observable;
import java.util.Map;
import kotlin.Lazy;
import validation.FileTooLarge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Uploads attachments (of a message, a discussion or an assignment) through the API, within the
 * size limit of their category.
 */
public final class ApiClientHolder {
    public final MessageRepository serverApi;
    /** The size limit of each attachment category. */
    public final Lazy lazyValue;

    public ApiClientHolder(final MessageRepository serverAPI) {
        Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");
        this.serverApi = serverAPI;
        // Built from ServiceFactory(11) alone; serverApi plays no part in it.
        this.lazyValue = LazyKt.lazy(new ServiceFactory(11));
    }

    /**
     * Uploads the file: emits the upload's progress (percent in the same response object), then
     * the server's answer. A file over its category's limit fails with FileTooLarge (limit in MiB).
     */
    public final Observable upload(Uri uri, AttachmentCategory category) {
        SizeLimit limit = (SizeLimit) ((Map) lazyValue.getValue()).get(category);
        long size = FileUtils.getSize(serverApi.context.getContentResolver(), uri);
        if (limit != null && size > limit.maxBytes) {
            return Observable.error(new FileTooLarge(limit.maxBytes / 1024.0 / 1024.0));
        }
        return Observable.create(new DispatchingTask(serverApi, uri, category, 10));
    }
}
