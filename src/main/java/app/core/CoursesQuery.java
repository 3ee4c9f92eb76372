/*
 * Answers a unit search on subscription by running one Realm read through RealmExecutor. The read
 * scans each stored course's units and collects matches. The resulting list is emitted, and the
 * stream then completes.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.realm.UnitDetailsDb;
import app.sync.tasks.LocalCourseRepository;
import courses.CourseDb;
import database.RealmExecutor;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import unitsearch.UnitResult;

/**
 * The unified search's stored units (MultiDispatcher 23): every unit of a stored course whose title
 * contains the query, ignoring case, with its course; emitted once as a list of UnitResult.
 */
public final class CoursesQuery implements ObservableOnSubscribe {
    public final LocalCourseRepository repository;
    public final int kind;
    public final String query;

    public CoursesQuery(LocalCourseRepository repository, int kind, String query) {
        this.repository = repository;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
        // locale: query "INTRO" matches title "Intro to Java". An empty query matches every
        // non-null title.
        String needle = query.toLowerCase(Locale.ROOT);
        List results = RealmExecutor.execute(realm -> {
            ArrayList found = new ArrayList();
            // copyFromRealm gives unmanaged copies, so each UnitResult holds detached objects
            // rather than live Realm ones.
            for (CourseDb course : realm.copyFromRealm(realm.where(CourseDb.class).findAll())) {
                for (UnitDetailsDb unit : course.getRealmUnits()) {
                    String title = unit.getTitle();
                    // Units with a null title are skipped instead of failing.
                    if (title != null && title.toLowerCase(Locale.ROOT).contains(needle)) {
                        found.add(new UnitResult(course, unit));
                    }
                }
            }
            return found;
        });
        // An empty list is still emitted before completion.
        emitter.onNext(results);
        emitter.onComplete();
    }
}
