/*
 * Holds a message being composed, with its title, body, optional attachment and recipient list as
 * public mutable fields, and gives them value equality, a matching hash and a readable string.
 */
package app.messages;

import io.realm.StringOutlines;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.attachments.UploadTask;

public final  class MessageDraft {

    public String title;
    public String body;

    public UploadTask attachmentInfo;
    public ArrayList recipients;

    /**
     * Compares all four fields. Title, body and recipients must be non-null on this draft, while
     * attachmentInfo may be null and then matches only another null.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageDraft)) {
            return false;
        }
        MessageDraft that = (MessageDraft) other;
        return this.title.equals(that.title)
                && this.body.equals(that.body)
                && Intrinsics.areEqual(this.attachmentInfo, that.attachmentInfo)
                && this.recipients.equals(that.recipients);
    }

    /**
     * Uses the same fields as equals, so equal drafts hash alike. A null attachment adds 0 before
     * the multiply by 31.
     */
    public final int hashCode() {
        int result = this.title.hashCode() * 31;

        result = StringOutlines.hashStep(this.body, result, 31);
        result = (result + (this.attachmentInfo == null ? 0 : this.attachmentInfo.hashCode())) * 31;
        return this.recipients.hashCode() + result;
    }

    public final String toString() {
        return "MessageDraft(title=" + this.title + ", body=" + this.body + ", attachmentInfo="
                + this.attachmentInfo + ", recipients=" + this.recipients + ")";
    }
}
