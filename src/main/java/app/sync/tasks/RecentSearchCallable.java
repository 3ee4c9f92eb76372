/*
 * Each subscription opens the default Realm and either deletes the context's recent searches in
 * one transaction or emits a sorted copy of them, then completes and closes the Realm; any kind
 * other than 2 takes the read path.
 */
package app.sync.tasks;

import app.data.realm.RecentSearchDb;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * The recent searches of one context in the Realm: kind 0 emits them, newest first (as detached
 * copies); kind 2 deletes them all and emits Unit.
 */
public final class RecentSearchCallable implements ObservableOnSubscribe<Object> {
    public final ProfileRepository dao;
    public final RecentSearchContext context;
    public final int kind;

    public RecentSearchCallable(ProfileRepository dao, RecentSearchContext context, int kind) {
        this.dao = dao;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        Realm realm = Realm.getDefaultInstance();
        try {
            if (kind == 2) {
                realm.executeTransaction(transaction -> {
                    // The matches are first copied into a plain list, so the loop walks a fixed
                    // list while rows are being removed from the Realm.
                    List<RecentSearchDb> rows = new ArrayList<>(ProfileRepository.queryRecent(transaction, context, null).findAll());
                    for (RecentSearchDb row : rows) {
                        RealmObject.deleteFromRealm(row);
                    }
                });
                emitter.onNext(Unit.INSTANCE);
            } else {
                // copyFromRealm detaches the rows, so the emitted list stays readable after the
                // Realm is closed in the finally block.
                List rows = realm.copyFromRealm(ProfileRepository.queryRecent(realm, context, null).sort("timestamp", Sort.DESCENDING).findAll());
                emitter.onNext(rows);
            }
            emitter.onComplete();
        } catch (Throwable error) {
            // tryOnError drops the error rather than throwing when the downstream has already been
            // disposed.
            emitter.tryOnError(error);
        } finally {
            realm.close();
        }
    }
}
