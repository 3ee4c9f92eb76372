package app.data.media;

import app.content.ContentItem;
import io.realm.RealmObject;

/**
 * Realm entity of an attachment (the AttachmentDb table) that replies, messages and discussions
 * link to.
 */
public class AttachmentDb extends RealmObject implements ContentItem {
    public Integer id;
    public String title;
    public String subtitle;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }
}
