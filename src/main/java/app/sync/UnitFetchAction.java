package app.sync;

import app.course.UnitNavigationResult;
import app.courselist.CourseAction;
import app.data.realm.UnitDetailsDb;
import app.messages.NetworkMonitor;
import app.model.AccessActive;
import app.model.AccessStatus;
import app.unit.UnitTypes;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import course.CourseItem;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import java.util.List;
import kotlin.collections.CollectionsKt;
import session.model.CourseHolder;
import app.callback.Router;

/**
 * Steps of opening and downloading units, by kind. 0: the unit was fetched again; its stored copy is
 * checked for access (a copy goes into the holder). 2: the unit's access is paired with the
 * navigation to it. 11: the stored download records of the requested units are queued.
 */
public final class UnitFetchAction implements Function, Consumer {
    public final Object first;
    public final int unitId;
    public final Object second;
    public final int kind;

    public UnitFetchAction(Object first, int unitId, Object second, int kind) {
        this.first = first;
        this.unitId = unitId;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                CourseAccessChecker checker = (CourseAccessChecker) first;
                UnitDetailsDb found = (UnitDetailsDb) CollectionsKt.firstOrNull(checker.dbCourses.loadList(unitId));
                if (found == null) {
                    return Observable.just(((NetworkMonitor) checker.reachabilityManager).isOnline() ? AccessActive.NOT_STARTED : AccessActive.LOCKED);
                }
                UnitDetailsDb copy = UnitTypes.cloneUnit(found);
                ((CourseHolder) second).value = copy;
                return CourseAccessChecker.checkCourseAccess(checker, copy);
            }
            default:
                return new UnitNavigationResult((AccessStatus) value, new CourseAction((Router) first, (CourseItem) second, unitId));
        }
    }

    @Override
    public void accept(Object records) {
        ((UnitContentDownloader) first).enqueueUnits((List) records);
    }
}
