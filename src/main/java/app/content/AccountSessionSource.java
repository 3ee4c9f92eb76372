/*
 * Turns the account store into an Observable of account changes. A TaggedCallback built with tag
 * 15 and the store produces the emissions. Subscription work runs on the store's io scheduler and
 * results arrive on its main scheduler.
 */
package app.content;

import credentials.ScoreFormatter;
import app.callback.TaggedCallback;
import schedulers.AppSchedulers;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class AccountSessionSource {

    public final ScoreFormatter accountStore;

    public AccountSessionSource(final ScoreFormatter accountStore) {
        Intrinsics.checkNotNullParameter(accountStore, "accountStore");

        this.accountStore = accountStore;
    }

    public final Observable getAccountChanges() {
        ScoreFormatter accountStore = this.accountStore;

        final TaggedCallback taggedCallback = new TaggedCallback(15, accountStore);
        final Observable source = Observable.create(taggedCallback);
        // The store's schedulers field is cast to AppSchedulers, so the store must hold that type
        // for this method to build the chain.
        final AppSchedulers appSchedulers = (AppSchedulers) accountStore.schedulers;
        return source
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.main());
    }
}
