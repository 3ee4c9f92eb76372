package app.data.realm;

import app.model.QuestionGroup;
import app.model.UnitDetails;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity behind UnitDetails. getSubtitle reads title, getDurationMinutes reads position,
 * isLocked reads published, and getProgress returns the parent UnitDb as a QuestionGroup. Every
 * other getter reads its same-named column.
 */
public class Content extends RealmObject implements UnitDetails {
    public String mediaType;
    public String title;
    public String body;
    public String caption;
    public Integer position;
    public String credit;
    public String thumbnail;
    public String url;
    public Boolean published;
    /**
     * Links back to the owning UnitDb. Setting it changes which row is linked, and it may be null.
     */
    public UnitDb parent;

    public Content() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getSubtitle() {
        return realmGet$title();
    }

    @Override
    public final String getStatus() {
        return realmGet$body();
    }

    @Override
    public final String getSummary() {
        return realmGet$mediaType();
    }

    @Override
    public final String getAuthorName() {
        return realmGet$credit();
    }

    @Override
    public final QuestionGroup getProgress() {
        return realmGet$parent();
    }

    @Override
    public final String getTitle() {
        return realmGet$caption();
    }

    @Override
    public final String getThumbnailUrl() {
        return realmGet$thumbnail();
    }

    public UnitDb realmGet$parent() {
        return parent;
    }

    public String realmGet$mediaType() {
        return mediaType;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$caption() {
        return caption;
    }

    public String realmGet$body() {
        return body;
    }

    public Boolean realmGet$published() {
        return published;
    }

    @Override
    public final String getGroupName() {
        return realmGet$url();
    }

    public Integer realmGet$position() {
        return position;
    }

    public String realmGet$credit() {
        return credit;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public String realmGet$url() {
        return url;
    }

    /**
     * Only parent, mediaType, caption, body and thumbnail have setters. The other columns are read-only
     * through this class.
     */
    public void realmSet$parent(UnitDb parent) {
        this.parent = parent;
    }

    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public final Integer getDurationMinutes() {
        return realmGet$position();
    }

    @Override
    public final Boolean isLocked() {
        // published is a boxed Boolean, so isLocked can return null.
        return realmGet$published();
    }

    /** The SCORM progress summary the details show. */
    public void setParent(UnitDb parent) {
        realmSet$parent(parent);
    }

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }
}
