/*
 * Immutable outgoing message made of a title, a body, optional attachment and reply ids, and a
 * recipients object. It has value equality, hashing and a string form that labels the two ids in
 * snake case.
 */
package app.messages;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

public final  class MessageToSend {
    public final String title;
    public final String body;
    public final Integer attachmentId;
    public final Integer replyId;

    public final MessageToSendRecipients recipients;

    /**
     * Only title is checked, through Kotlin's parameter check, which throws on null. The other
     * arguments are stored as given.
     */
    public MessageToSend(String title, String body, Integer attachmentId, Integer replyId,
    MessageToSendRecipients recipients) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.body = body;
        this.attachmentId = attachmentId;
        this.replyId = replyId;
        this.recipients = recipients;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageToSend)) {
            return false;
        }
        MessageToSend messageToSend = (MessageToSend) obj;
        // Title, attachmentId and replyId are compared null-safely, but equals is called directly
        // on body and recipients, so those two must be non-null on this object.
        return Intrinsics.areEqual(this.title, messageToSend.title) && this.body.equals(messageToSend.body)
                && Intrinsics.areEqual(this.attachmentId, messageToSend.attachmentId) && Intrinsics.areEqual(this.replyId, messageToSend.replyId)
                && this.recipients.equals(messageToSend.recipients);
    }

    /**
     * With attachmentId and replyId both null, each of those two steps adds 0 and only multiplies
     * the running value by 31 before the recipients hash is added.
     */
    public final int hashCode() {
        int result = this.title.hashCode() * 31;

        result = StringOutlines.hashStep(this.body, result, 31);
        result = (result + (this.attachmentId == null ? 0 : this.attachmentId.hashCode())) * 31;
        result = (result + (this.replyId == null ? 0 : this.replyId.hashCode())) * 31;
        return this.recipients.hashCode() + result;
    }

    public final String toString() {
        return "MessageToSend(title=" + this.title + ", body=" + this.body + ", attachment_id="
                + this.attachmentId + ", reply_id=" + this.replyId + ", recipients=" + this.recipients + ")";
    }
}
