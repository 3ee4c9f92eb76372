/*
 * Holds the text of a free-text question and converts it to and from the answer container used by
 * QuestionState. toAnswers wraps the text as a single choice, and restoreAnswers reads the first
 * choice back. isAnswerMissing builds the answers fresh and checks the first value, so it always
 * reflects the current answerText.
 */
package app.question;

import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionSettings;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;

public final class FreeTextAnswerState extends QuestionState {
    /**
     * Starts empty, and restoreAnswers resets it to empty rather than null, so toAnswers never
     * stores a null name.
     */
    public String answerText = "";

    public FreeTextAnswerState() {
        new AnswersJson();
    }

    @Override
    public final OrderedItemSet toAnswers() {
        AnswersJson answersJson = new AnswersJson();
        AnswerJson answerJson = new AnswerJson();
        // There is only ever one choice, always with id "1".
        answerJson.id = "1";
        answerJson.setName(this.answerText);
        // Builds a new container on each call; no answer object is cached between calls.
        answersJson.setChoices(CollectionsKt.listOf(answerJson));
        return answersJson;
    }

    @Override
    public final boolean isAnswerMissing() {
        QuestionDetails question = this.question;
        QuestionSettings settings = question != null ? question.getSettings() : null;
        // With no question, or when the question is optional, the answer is never missing.
        if (question != null && !(settings != null && Boolean.TRUE.equals(settings.isOptional()))) {
            // Reads from a freshly built answer rather than answerText directly, so the check
            // follows whatever toAnswers produces.
            KeyValueEntry keyValueEntry = (KeyValueEntry) CollectionsKt.firstOrNull(((AnswersJson) toAnswers()).getChoices());
            String value = keyValueEntry != null ? keyValueEntry.getValue() : null;
            // A value of "   " counts as missing because isBlank ignores whitespace; so do "" and
            // null.
            return value == null || StringsKt.isBlank(value);
        }
        return false;
    }

    @Override
    public final void restoreAnswers(OrderedItemSet container) {
        // An empty container, or a first choice with a null value, restores an empty string.
        KeyValueEntry keyValueEntry = (KeyValueEntry) CollectionsKt.firstOrNull(container.getChoices());
        String value = keyValueEntry != null ? keyValueEntry.getValue() : null;
        if (value == null) {
            value = "";
        }
        this.answerText = value;
    }
}
