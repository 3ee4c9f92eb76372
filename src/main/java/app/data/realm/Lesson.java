/*
 * Realm-stored lesson record that serves Attachment by mapping each interface getter to one column
 * through its realmGet$ accessor. Several mappings differ from the getter names: getMimeType reads
 * summary, getType reads kind and getHref reads slug. getId, getTitle, getUrl and getSubtitle read
 * their same-named columns. Nothing in this class writes the columns.
 */
package app.data.realm;

import app.model.Attachment;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Lesson extends RealmObject implements Attachment {
    public String id;
    public String title;
    public String slug;
    public String subtitle;
    public String summary;
    public String kind;
    public String url;

    public Lesson() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getTitle() {
        return realmGet$title();
    }

    @Override
    public final String getUrl() {
        return realmGet$url();
    }

    /**
     * The MIME type comes from the summary column, so whatever string was stored as summary is
     * returned unchanged.
     */
    @Override
    public final String getMimeType() {
        return realmGet$summary();
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$title() {
        return title;
    }

    @Override
    public final String getId() {
        return realmGet$id();
    }

    @Override
    public final String getType() {
        return realmGet$kind();
    }

    public String realmGet$slug() {
        return slug;
    }

    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public final String getSubtitle() {
        return realmGet$subtitle();
    }

    public String realmGet$summary() {
        return summary;
    }

    public String realmGet$kind() {
        return kind;
    }

    public String realmGet$url() {
        return url;
    }

    /**
     * Returns the slug column, not url; getUrl is the getter that reads url.
     */
    @Override
    public final String getHref() {
        return realmGet$slug();
    }
}
