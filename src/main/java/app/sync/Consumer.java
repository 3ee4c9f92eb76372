package app.sync;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson;
import courses.CourseDb;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Realm work run through RealmExecutor, chosen by kind: 9 reads copies of every stored course, 10
 * stores a unit's download record (a new one as the downloader filled it in).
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
