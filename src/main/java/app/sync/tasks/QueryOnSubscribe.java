/*
 * Observable source that picks a Realm job by kind and runs it through RealmExecutor. For kind 0
 * and the default, the emitter goes to a SortedQueryTransaction, which emits and completes on its
 * own. For kind 1, the executor's result is emitted here.
 */
package app.sync.tasks;

import database.RealmExecutor;
import app.sync.Consumer;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class QueryOnSubscribe implements ObservableOnSubscribe {
    public final int kind;
    public final LocalCourseRepository dataSource;

    public QueryOnSubscribe(LocalCourseRepository unitRepository2, int i) {
        this.kind = i;
        this.dataSource = unitRepository2;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0:
                // Kind 0 here maps to SortedQueryTransaction kind 1, the UnitUpdateDb query sorted
                // by ascending time; the default maps to its kind 0.
                RealmExecutor.execute(new SortedQueryTransaction(this.dataSource, emitter, 1));
                return;
            case 1:
                LocalCourseRepository unitRepository2 = this.dataSource;
                emitter.onNext((List) RealmExecutor.execute(new Consumer(9, unitRepository2)));
                emitter.onComplete();
                return;
            default:
                RealmExecutor.execute(new SortedQueryTransaction(this.dataSource, emitter, 0));
                return;
        }
    }
}
