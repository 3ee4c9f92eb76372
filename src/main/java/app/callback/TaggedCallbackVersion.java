/*
 * A branch of app.callback.TaggedCallback (an R8-merged callback) that belongs to another version of the app, moved
 * here unchanged: nothing in this version creates kind 13, a unit query through repository.RepositoryQuery, which
 * no file here has. Out of the build.
 */
package app.callback;

import repository.RepositoryQuery;
import app.sync.tasks.UnitRepository;
import database.RealmExecutor;
import io.reactivex.rxjava3.core.ObservableEmitter;
import java.util.List;

final class TaggedCallbackVersion {
    public int kind;
    public Object target;

    public void subscribe(ObservableEmitter observableEmitter) {
        switch (this.kind) {
            case 13: {
                UnitRepository unitRepository = (UnitRepository) this.target;
                unitRepository.getClass();
                // The query runs synchronously on the subscribing thread, then emits a single list
                // and completes.
                observableEmitter.onNext((List) RealmExecutor.execute(new RepositoryQuery(unitRepository, 0)));
                observableEmitter.onComplete();
                return;
            }
        }
    }
}
