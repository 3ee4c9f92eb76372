package database;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;

/**
 * Runs Realm work on the calling thread: opens the default Realm, runs the block inside a write
 * transaction (cancelled when the block throws), closes the Realm and returns the block's result.
 */
public final class RealmExecutor {

    private RealmExecutor() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T execute(Function1<? super Realm, ? extends T> block) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Object[] result = new Object[1];
            realm.executeTransaction(transaction -> result[0] = block.invoke(transaction));
            return (T) result[0];
        } finally {
            realm.close();
        }
    }
}
