/*
 * Chooses the fragment that plays a question of a given type and wires its callbacks. Known types
 * get a new fragment and a QuestionCallbacks built from the question, the enabled and answered
 * flags, and the answers. When no answers are given, a new AnswersJson is made whose answerEnabled
 * depends on the type. Random, or a missing type, yields an UnknownQuestionFragment with no
 * callbacks.
 */
package question;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;

import draganddrop.WebViewPresenter;

import app.model.OrderedItemSet;
import app.model.QuestionDetails;

import kotlin.NoWhenBranchMatchedException;

import app.question.ExpandableTextQuestionFragment;

import app.questions.LikertScaleQuestionFragment;

import app.question.QuestionFillTheGapsFragment;

import multiple.MultipleOneQuestionFragment;

import order.InfiniteAdapter;

import app.question.BaseQuestionFragment;
import player.QuestionCallbacks;

import unsupported.UnknownQuestionFragment;

public final class QuestionViewFactory {

    public static BaseQuestionFragment create(
            QuestionDetails questionDetails,
            boolean enabled,
            boolean answered,
            OrderedItemSet answers) {
        QuestionType questionTypeById = questionDetails.getType();
        // a missing type gets no player, like Random
        if (questionTypeById == null) {
            questionTypeById = QuestionType.Random;
        }

        BaseQuestionFragment baseQuestionFragment = null;
        // Only DragAndDrop and Order leave this at true; every other case sets it to false.
        boolean answerEnabled = true;
        switch (questionTypeById) {
            case MultipleOne:
                baseQuestionFragment = new MultipleOneQuestionFragment();
                answerEnabled = false;
                break;
            case Match:

                baseQuestionFragment = new QuestionFillTheGapsFragment();
                answerEnabled = false;
                break;
            case LikertScale:
                baseQuestionFragment = new LikertScaleQuestionFragment();
                answerEnabled = false;
                break;
            case DragAndDrop:

                baseQuestionFragment = new WebViewPresenter();
                break;

            case Order:
                baseQuestionFragment = new InfiniteAdapter();
                break;
            case FreeText:
            case ExtendedFreeText:
                baseQuestionFragment = new ExpandableTextQuestionFragment();
                answerEnabled = false;
                break;
            case Random:
                answerEnabled = false;
                break;
            default:
                // Reached only for a QuestionType constant with no case above, and it throws
                // instead of returning a fragment.
                throw new NoWhenBranchMatchedException();
        }

        if (baseQuestionFragment != null) {
            // Answers supplied by the caller pass through untouched, so answerEnabled only affects
            // the default AnswersJson; for example, an Order question with null answers gets one
            // with answerEnabled true.
            if (answers == null) {
                AnswersJson answersJson = new AnswersJson();
                answers = answersJson;
                answersJson.answerEnabled = answerEnabled;
            }

            baseQuestionFragment.callbacks = new QuestionCallbacks(
                    baseQuestionFragment, questionDetails, enabled, answered, answers);
        }

        BaseQuestionFragment baseQuestionFragment2 = baseQuestionFragment;

        // Only Random, which also covers a null type, leaves the fragment null at this point.
        if (baseQuestionFragment == null) {
            baseQuestionFragment2 = new UnknownQuestionFragment();
        }

        return baseQuestionFragment2;
    }
}
