/*
 * Realm-stored link that serves Sequence by pairing a primitive int id with one AnswerSetDb, which
 * getOrderedItems returns as an OrderedItemSet. Because the id is an int, an unset id reads as 0
 * rather than null.
 */
package app.data.realm;

import app.model.OrderedItemSet;
import app.model.Sequence;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LinkedItem extends RealmObject implements Sequence {
    public int id;
    public AnswerSetDb item;

    public LinkedItem() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final OrderedItemSet getOrderedItems() {
        return realmGet$item();
    }

    public AnswerSetDb realmGet$item() {
        return item;
    }

    public int realmGet$id() {
        return id;
    }

    @Override
    public final int getId() {
        return realmGet$id();
    }
}
