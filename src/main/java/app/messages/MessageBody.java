/*
 * Immutable value pairing an optional text with a required attachments list, whose equality, hash
 * and string form are all derived from both fields.
 */
package app.messages;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final  class MessageBody {
    public final String text;

    public final List attachments;

    public MessageBody(String str, List attachments) {
        // Only attachments is null-checked; text may be null.
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.text = str;
        this.attachments = attachments;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageBody)) {
            return false;
        }
        MessageBody messageBody = (MessageBody) obj;
        // Text is compared null-safely, so two null texts match; attachments are compared by the
        // list's own equals.
        return Intrinsics.areEqual(this.text, messageBody.text) && Intrinsics.areEqual(this.attachments, messageBody.attachments);
    }

    /**
     * For example, a null text with an empty attachments list hashes to 1, the empty list's hash.
     */
    public final int hashCode() {
        // A null text hashes as 0, consistent with equals accepting a null text.
        return this.attachments.hashCode() + ((this.text == null ? 0 : this.text.hashCode()) * 31);
    }

    public final String toString() {
        return "MessageBody(text=" + this.text + ", attachments=" + this.attachments + ")";
    }
}
