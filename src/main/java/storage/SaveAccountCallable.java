/*
 * An RxJava ObservableOnSubscribe that, on each subscription, saves the account through the store
 * on whatever thread subscribes, then emits Unit once and completes.
 */
package storage;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import credentials.ScoreFormatter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Unit;

/** Kind 10: saves the account as the current one of this device, then emits once. */
public final class SaveAccountCallable implements ObservableOnSubscribe {
    public final int kind;
    public final ScoreFormatter store;
    public final Object account;

    public SaveAccountCallable(ScoreFormatter store, int kind, Object account) {
        this.kind = kind;
        this.store = store;
        this.account = account;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // If account is not a UserAccountJson, the cast throws; Observable.create passes the
        // exception to subscribers as onError, and nothing is emitted.
        store.saveAccount((UserAccountJson) account);
        emitter.onNext(Unit.INSTANCE);
        emitter.onComplete();
    }
}
