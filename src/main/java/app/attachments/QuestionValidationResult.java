/*
 * Holds one question's validation outcome: the question, whether it was answered correctly, its
 * position, and the report HTML. The HTML starts empty and is filled in later by assignment.
 */
package app.attachments;

import app.model.QuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionValidationResult {
    public final QuestionDetails question;
    public final boolean isCorrect;
    public final int index;
    /**
     * The only mutable field. Because equals and hashCode include it, changing it while the result
     * is a key in a hash-based set or map leaves it under a stale hash.
     */
    public String html;

    public QuestionValidationResult(QuestionDetails question, boolean isCorrect, int index) {
        Intrinsics.checkNotNullParameter(question, "question");
        this.question = question;
        this.isCorrect = isCorrect;
        this.index = index;
        this.html = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionValidationResult)) return false;
        QuestionValidationResult that = (QuestionValidationResult) other;
        if (!Intrinsics.areEqual((Object)this.question, (Object)that.question)) return false;
        if (this.isCorrect != that.isCorrect) return false;
        if (this.index != that.index) return false;
        if (!Intrinsics.areEqual((Object)this.html, (Object)that.html)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each field
        // is folded in with the usual factor of 31.
        return ((this.question.hashCode() * 31 + (this.isCorrect ? 1231 : 1237)) * 31
                + this.index) * 31 + this.html.hashCode();
    }

    @Override
    public final String toString() {
        String html = this.html;
        return "QuestionValidationResult(question=" + this.question
                + ", isCorrect=" + this.isCorrect + ", index=" + this.index
                + ", html=" + html + ")";
    }
}
