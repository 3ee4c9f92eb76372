package app.store;

import database.RealmExecutor;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;

/**
 * Runs reads of the local Realm for the unit-update flow (MultiDispatcher 13): each read runs when
 * the returned Observable is subscribed, and its result is emitted once.
 */
public final class CourseStore {

    public final Observable execute(Function1 query) {
        return Observable.fromCallable(() -> RealmExecutor.execute(query));
    }
}
