/*
 * Persists two links to RealmStringHolder objects and serves them as UnitContents, with the
 * primary content taken from the field second and the secondary content from first.
 */
package app.data.realm;

import io.realm.RealmObject;

import app.model.ContentBlock;
import app.model.UnitContents;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link UnitContents} holding two {@link RealmStringHolder} blocks.
 */
public class RealmUnitPair extends RealmObject implements UnitContents {
    public RealmStringHolder second;
    public RealmStringHolder first;

    public RealmUnitPair() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final ContentBlock getPrimaryContent() {
        RealmStringHolder source = getSecond();
        // The instanceof test fails only for null, since every RealmStringHolder is a
        // ContentBlock, so an unset link yields null rather than an error.
        return !(source instanceof ContentBlock) ? null : source;
    }

    @Override
    public final ContentBlock getSecondaryContent() {
        RealmStringHolder source = getFirst();
        return !(source instanceof ContentBlock) ? null : source;
    }

    public RealmStringHolder getSecond() {
        return second;
    }

    public RealmStringHolder getFirst() {
        return first;
    }
}
