/*
 * Immutable value holding three nullable item sets for a question: all answers, the correct ones
 * and the user's. equals and hashCode both use all three fields, with two nulls counting as equal,
 * so equal instances always hash alike.
 */
package app.attachments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.OrderedItemSet;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionOrChildQuestionData {


    @Nullable
    public final OrderedItemSet answers;

    @Nullable
    public final OrderedItemSet correctAnswers;

    @Nullable
    public final OrderedItemSet userAnswers;


    public QuestionOrChildQuestionData(@Nullable OrderedItemSet answers, @Nullable OrderedItemSet correctAnswers, @Nullable OrderedItemSet userAnswers) {


        this.answers = answers;

        this.correctAnswers = correctAnswers;

        this.userAnswers = userAnswers;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionOrChildQuestionData)) return false;
        QuestionOrChildQuestionData that = (QuestionOrChildQuestionData) other;
        return
                Intrinsics.areEqual(this.answers, that.answers) &&

                        Intrinsics.areEqual(this.correctAnswers, that.correctAnswers) &&

                        Intrinsics.areEqual(this.userAnswers, that.userAnswers);
    }


    @Override
    public final int hashCode() {
        // Null fields count as 0, and each later field multiplies the running value by 31. For
        // example, answers hashing to 2 with both other fields null gives (2*31+0)*31+0 = 1922.
        int result = (this.answers == null) ? 0 : this.answers.hashCode();
        result = result * 31 + ((this.correctAnswers == null) ? 0 : this.correctAnswers.hashCode());
        result = result * 31 + ((this.userAnswers == null) ? 0 : this.userAnswers.hashCode());
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        // Labels use snake_case (correct_answers, user_answers) rather than the field names.
        return "QuestionOrChildQuestionData(" +
                "answers=" + this.answers + ", " +
                "correct_answers=" + this.correctAnswers + ", " +
                "user_answers=" + this.userAnswers +
                ")";
    }
}
