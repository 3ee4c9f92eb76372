package app.sync;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson;
import app.attachments.MediaCapture;
import app.attachments.UploadTask;
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson;
import courses.CourseDb;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Realm work run through RealmExecutor, chosen by kind: 9 reads copies of every stored course, 10
 * stores a unit's download record (a new one as the downloader filled it in). Kind 17 takes a
 * capture's upload answer (MediaCaptureCallback). Kind 26 forgets the signed-out user's settings
 * (SettingsStore, on SIGN_OUT).
 */
public final class Consumer implements Function1 {
    public final int kind;
    public final Object target;

    public Consumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 17) {
            // The server's answer to a capture's upload: the capture now holds the uploaded file,
            // and its result stream reports the capture as made.
            UploadedAttachmentResponseJson answer = (UploadedAttachmentResponseJson) obj;
            MediaCapture capture = (MediaCapture) target;
            capture.uploadTask = new UploadTask(answer.id, capture.getCaptureUri(), answer.name != null ? answer.name : "");
            capture.captureRelay.onNext(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        if (kind == 26) {
            for (String key : app.navigation.SettingsStore.SETTING_KEYS) {
                ((app.navigation.SettingsStore) target).keyValueStore.putString(null, key);
            }
            return Unit.INSTANCE;
        }
        Realm realm = (Realm) obj;
        switch (kind) {
            case 9:
                return realm.copyFromRealm(realm.where(CourseDb.class).findAll());
            default:
                realm.insertOrUpdate(target instanceof UnitDownloadStatusJson ? ((UnitDownloadStatusJson) target).toRecord() : (io.realm.RealmModel) target);
                return Unit.INSTANCE;
        }
    }
}
