/*
 * Realm-stored answer that serves AnswerHolder: getAnswer returns the linked AssignmentReply,
 * getAnswerText returns the text column and getAnswerId returns the id column. Each interface
 * getter reads through its realmGet$ accessor rather than the field, and setReply writes through
 * realmSet$reply, so each column has a single read path and a single write path.
 */
package app.data.realm;

import app.model.AnswerHolder;
import app.model.AnswerOption;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AssignmentAnswer extends RealmObject implements AnswerHolder {
    public AssignmentReply reply;
    public Long id;
    public String text;

    public AssignmentAnswer() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final AnswerOption getAnswer() {
        return realmGet$reply();
    }

    @Override
    public final String getAnswerText() {
        return realmGet$text();
    }

    public AssignmentReply realmGet$reply() {
        return reply;
    }

    public String realmGet$text() {
        return text;
    }

    public Long realmGet$id() {
        return id;
    }

    public void realmSet$reply(AssignmentReply reply) {
        this.reply = reply;
    }

    /**
     * The id is a boxed Long, so this returns null when no id was stored.
     */
    @Override
    public final Long getAnswerId() {
        return realmGet$id();
    }

    public void setReply(AssignmentReply reply) {
        realmSet$reply(reply);
    }
}
