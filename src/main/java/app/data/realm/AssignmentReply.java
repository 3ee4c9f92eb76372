/*
 * Realm-stored reply option that serves AnswerOption. The label column backs both getLabelText and
 * setText, and the attachment link backs getMedia. getType turns the typeName column into an
 * AssignmentReplyType. Reads and writes go through each column's realmGet$ and realmSet$
 * accessors.
 */
package app.data.realm;

import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType;

import app.content.ContentItem;
import app.data.media.AttachmentDb;
import app.model.AnswerOption;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AssignmentReply extends RealmObject implements AnswerOption {
    public String typeName;
    public String label;
    public AttachmentDb attachment;

    public AssignmentReply() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getLabelText() {
        return realmGet$label();
    }

    public AttachmentDb realmGet$attachment() {
        return attachment;
    }

    public String realmGet$typeName() {
        return typeName;
    }

    /**
     * The stored name is looked up with Enum.valueOf, and a null name is swapped for the empty
     * string, which matches no constant. Null names and unknown names therefore both throw into
     * the catch and give a null result. Enum.valueOf is case-sensitive, so a stored name that
     * differs from a constant only in case also gives null.
     */
    @Override
    public final AssignmentReplyType getType() {
        AssignmentReplyType type = null;
        try {
            String name = realmGet$typeName();
            type = AssignmentReplyType.valueOf(name == null ? "" : name);
        } catch (Throwable e) {
            // missing or unknown type names are reported as null
        }
        return type;
    }

    @Override
    public final ContentItem getMedia() {
        return realmGet$attachment();
    }

    public String realmGet$label() {
        return label;
    }

    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void setTypeName(String typeName) {
        realmSet$typeName(typeName);
    }

    /** The reply's shown text (its label). */
    public void setText(String text) {
        realmSet$label(text);
    }
}
