/*
 * Reads and writes course and unit rows in Realm through RealmExecutor and hands back unmanaged
 * copies made with copyFromRealm. saveAll maps server courses to CourseDb, writes them through
 * CourseRealmTransaction and then reads every stored course back. submitUnits, syncUnits and
 * processResponse each wrap a task in TaggedCallback(14, ...) to build an Observable that
 * subscribes and observes on the io scheduler of the SchedulerProvider resolved through
 * KoinLazy(6). In syncUnits, the transaction fills a response list and a feedback map shared with
 * the later steps, ResponseMapper and then MultiDispatcher run, and the stream ends by emitting
 * that feedback map.
 */
package app.sync.tasks;

import schedulers.SchedulerProvider;
import app.crypto.CryptoHelper;
import app.mapping.CourseMappers;
import cache.CacheStore;
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;
import kotlin.Unit;

import app.search.ActionDispatcher;
import app.callback.TaggedCallback;
import kotlin.collections.CollectionsKt;
import courses.CourseDb;
import database.RealmExecutor;
import app.sync.KoinLazy;
import app.dispatch.MultiDispatcher;
import app.data.realm.UnitDetailsDb;
import io.realm.Realm;
import io.realm.RealmQuery;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.model.UnitUpdate;
import io.reactivex.rxjava3.core.Observable;
import responses.ResponseMapper;
import schedulers.AppSchedulers;
import kotlin.Lazy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalCourseRepository implements app.db.dao.CourseDao {
    public final AppLogger log;
    public final SchedulerProvider schedulers;

    /**
     * checkNotNullParameter rejects each of the four arguments when it is null.
     */
    public LocalCourseRepository(AppLogger log, SchedulerProvider schedulers, CacheStore json, CryptoHelper crypto) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(crypto, "crypto");
        this.log = log;
        this.schedulers = schedulers;
    }

    /**
     * An empty ids list adds no filter, so the query matches every UnitDetailsDb row; [3, 7]
     * matches only the rows with id 3 or 7.
     */
    public static RealmQuery queryUnits(Realm realm, List ids) {
        RealmQuery where = realm.where(UnitDetailsDb.class);
        if (!ids.isEmpty()) {
            where.in("id", (Integer[]) ids.toArray(new Integer[0]));
        }
        return where;
    }

    /**
     * The course with this id.
     */
    public static RealmQuery queryCourseById(Realm bgRealm, Integer id) {
        RealmQuery where = bgRealm.where(CourseDb.class);
        where.equalTo("id", id);
        return where;
    }

    /**
     * The list always holds exactly one id, so the match-everything case of queryUnits does not
     * arise here.
     */
    public final List loadList(int id) {
        ArrayList ids = new ArrayList();
        ids.add(id);
        // copyFromRealm returns unmanaged copies that are not tied to the Realm instance used
        // inside execute.
        return RealmExecutor.execute(realm -> realm.copyFromRealm(queryUnits(realm, ids).findAll()));
    }

    /** The same copies, as the assignment and download steps ask for them. */
    public final List findUnits(int id) {
        return loadList(id);
    }

    /** A copy of the stored course with this id, or null. */
    public final CourseDb queryCourseById(int courseId, boolean withUnits) {
        return RealmExecutor.execute(realm -> {
            // When no course has this id, findFirst gives null, and null is returned without a
            // copy.
            CourseDb course = (CourseDb) queryCourseById(realm, courseId).findFirst();
            return course != null ? realm.copyFromRealm(course) : null;
        });
    }

    /**
     * Stores the server's courses in place of the stored ones, keeping the local state of those
     * already there, and returns copies of what is stored.
     */
    public final List saveAll(List courses) {
        // Each CourseJson is converted before the write, so a failing conversion stops the save
        // before anything is stored.
        ArrayList rows = new ArrayList();
        for (Object course : courses) {
            rows.add(CourseMappers.toCourseDb((CourseJson) course));
        }
        RealmExecutor.execute(new CourseRealmTransaction(this, rows, 0));
        // The read covers every CourseDb row after the write, not only the ones passed in.
        return (List) RealmExecutor.execute(realm -> realm.copyFromRealm(realm.where(CourseDb.class).findAll()));
    }

    public final Observable submitUnits(ArrayList arrayList) {
        UnitSubmitTask task = new UnitSubmitTask(this, arrayList, 1);
        // The provider is looked up on every call. The cast on the line after assumes it is an
        // AppSchedulers, and any other type throws ClassCastException.
        SchedulerProvider schedulerProvider = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();
        TaggedCallback function = new TaggedCallback(14, task);
        Observable callable2 = Observable.create(function);
        AppSchedulers appSchedulers = (AppSchedulers) schedulerProvider;
        return callable2.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io());
    }

    public final Observable syncUnits(List updates) {
        Iterable iterable = (Iterable) updates;
        // Collects the unit ids in the same order as updates.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((UnitUpdate) it.next()).getId()));
        }
        // The transaction, the mappers and the final map share this feedback map and responses
        // list, so what earlier steps add is what the stream emits at the end.
        LinkedHashMap feedback = new LinkedHashMap();
        ArrayList responses = new ArrayList();
        UnitUpdateTransaction callback = new UnitUpdateTransaction(this, arrayList, updates, responses, feedback);
        KoinLazy init = new KoinLazy(6);
        SchedulerProvider schedulerProvider2 = (SchedulerProvider) init.koinLazy.getValue();
        TaggedCallback function = new TaggedCallback(14, callback);
        Observable callable = Observable.create(function);
        AppSchedulers appSchedulers = (AppSchedulers) schedulerProvider2;
        // With maxConcurrency set to Integer.MAX_VALUE, both flatMaps subscribe to every inner
        // Observable at once. The closing map ignores its input and emits the shared feedback map.
        Observable submit = callable.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io()).flatMap(new ResponseMapper(this, 6, responses), Integer.MAX_VALUE).flatMap(new MultiDispatcher(this, 10, updates), Integer.MAX_VALUE).map(done -> feedback);
        return submit;
    }

    public final Observable processResponse(Map response) {
        // A null response is rejected before any work is scheduled.
        Intrinsics.checkNotNullParameter(response, "response");
        ActionDispatcher callback = new ActionDispatcher(response, 13, this);
        KoinLazy init = new KoinLazy(6);
        SchedulerProvider schedulerProvider = (SchedulerProvider) init.koinLazy.getValue();
        TaggedCallback function = new TaggedCallback(14, callback);
        Observable callable = Observable.create(function);
        AppSchedulers appSchedulers = (AppSchedulers) schedulerProvider;
        return callable.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io());
    }
}
