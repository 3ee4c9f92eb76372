package app.unit;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The question types the app plays, in tests and in surveys (surveys are not scored). */
public final class SupportedQuestionTypes {
    public static final List testTypes = CollectionsKt.listOf(new QuestionType[]{QuestionType.MultipleOne, QuestionType.Order, QuestionType.Match,
            QuestionType.DragAndDrop, QuestionType.FreeText, QuestionType.ExtendedFreeText, QuestionType.LikertScale, QuestionType.Random});
    public static final List surveyTypes = CollectionsKt.listOf(new QuestionType[]{QuestionType.MultipleOne, QuestionType.FreeText,
            QuestionType.ExtendedFreeText, QuestionType.LikertScale});

    private SupportedQuestionTypes() {
    }
}
