package app.question2;

import app.util.StringExtensions;

import app.helpers.AppHelpers;

import app.model.KeyValueEntry;
import app.model.OrderedItemSet;

import app.survey3.QuestionStateHolder;

import app.questions.QuestionState;

import kotlin.collections.CollectionsKt;

import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;

public final class FreeTextAnswerState extends QuestionState {
    /**
     * Starts empty, so an untouched required question counts as missing.
     */
    public String answerText = "";

    public FreeTextAnswerState() {
        new AnswersJson();
    }

    @Override
    public final OrderedItemSet toAnswers() {
        AnswersJson answersJson = new AnswersJson();
        AnswerJson answerJson = new AnswerJson();
        // There is always exactly one choice with the fixed id "1". restoreAnswers reads only the
        // first choice.
        answerJson.id = "1";
        answerJson.setName(this.answerText);
        answersJson.setChoices(AppHelpers.wrapSingleton(answerJson));
        return answersJson;
    }

    @Override
    public final boolean isAnswerMissing() {
        QuestionStateHolder state = getStateHolder();
        // With no state holder, or when the question is optional, the answer is never missing.
        if (state != null && !state.optional) {
            KeyValueEntry keyValueEntry = (KeyValueEntry) CollectionsKt.firstOrNull(((AnswersJson) toAnswers()).getChoices());
            String value = keyValueEntry != null ? keyValueEntry.getValue() : null;
            // A null or blank value counts as missing, so "   " still blocks a required question.
            return value == null || StringExtensions.isBlank(value);
        }
        return false;
    }

    @Override
    public final void restoreAnswers(OrderedItemSet container) {
        KeyValueEntry keyValueEntry = (KeyValueEntry) CollectionsKt.firstOrNull(container.getChoices());
        String value = keyValueEntry != null ? keyValueEntry.getValue() : null;
        // When there is no choice or its value is null, the answer restores as "".
        if (value == null) {
            value = "";
        }
        this.answerText = value;
    }
}
