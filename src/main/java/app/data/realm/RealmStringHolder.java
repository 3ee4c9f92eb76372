/*
 * Persists one nullable String as a Realm object; getBody returns it unchanged, null included, and
 * RealmUnitPair links two of these as its content blocks.
 */
package app.data.realm;

import io.realm.RealmObject;

import app.model.ContentBlock;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link ContentBlock} wrapping a single text string.
 */
public class RealmStringHolder extends RealmObject implements ContentBlock {
    public String text;

    public RealmStringHolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getBody() {
        return getText();
    }

    public String getText() {
        return text;
    }
}
