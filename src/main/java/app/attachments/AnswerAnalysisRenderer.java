/*
 * Renders a multiple-choice question's answers as an HTML fragment, one paragraph per option,
 * marking which options the user picked and which are correct. The static builder works only from
 * the question's three choice sets: the user's answers, the correct answers and all options. The
 * instance fields hold the dependencies handed in at construction, and that builder does not read
 * them.
 */
package app.attachments;

import schedulers.SchedulerProvider;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import analytics.AnalyticsTracker;
import app.content.TestScoringUseCase;
import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerAnalysisRenderer {
    public final ArticleHtmlRenderer htmlConstants;
    public final Context context;
    public final TestScoringUseCase useCase;
    public final SchedulerProvider schedulers;
    public final AnalyticsTracker fillGapsHelperFactory;

    public AnswerAnalysisRenderer(Context context, ArticleHtmlRenderer htmlConstants,
            SchedulerProvider schedulers, TestScoringUseCase useCase,
            AnalyticsTracker fillGapsHelperFactory) {
        // Each dependency is required: a null argument throws NullPointerException naming the
        // parameter, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(fillGapsHelperFactory, "fillGapsHelperFactory");
        this.context = context;
        this.htmlConstants = htmlConstants;
        this.schedulers = schedulers;
        this.useCase = useCase;
        this.fillGapsHelperFactory = fillGapsHelperFactory;
    }

    /**
     * showStatus adds the selection highlight and the selected or unselected icons, and showIcons
     * adds correctness icons. With both false, every option gets empty class attributes.
     */
    public static String buildAnswersAnalysis(
            QuestionOrChildQuestionData question, boolean showStatus, boolean showIcons) {
        // A null choice set is read as an empty list, so a question with no options yields just
        // the empty wrapper div.
        List empty = EmptyList.INSTANCE;
        OrderedItemSet userAnswersData = question.userAnswers;
        List<KeyValueEntry> userAnswersChoices = userAnswersData != null
                ? userAnswersData.getChoices() : empty;
        // Only the keys of the user's choices are kept, because options are matched below by key,
        // not by text.
        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(userAnswersChoices, 10));
        Iterator iterator = userAnswersChoices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                collection.add(((KeyValueEntry) iterator.next()).getKey());
            }
        }
        OrderedItemSet correctAnswersData = question.correctAnswers;
        List<KeyValueEntry> correctAnswersChoices = correctAnswersData != null
                ? correctAnswersData.getChoices() : empty;
        List<KeyValueEntry> filteredCorrectAnswers = new ArrayList();
        for (KeyValueEntry element : correctAnswersChoices) {
            KeyValueEntry entry = element;
            // An entry counts as correct when its value is "on" in any letter case or exactly "1":
            // "ON" matches, while "true" or " 1" do not.
            String valueLower = entry.getValue().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(valueLower, "toLowerCase(...)");
            if (valueLower.equals("on") || Intrinsics.areEqual((Object) entry.getValue(), (Object) "1")) {
                filteredCorrectAnswers.add(element);
            }
        }
        List<Object> correctAnswerKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredCorrectAnswers, 10));
        Iterator iterator2 = filteredCorrectAnswers.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            } else {
                correctAnswerKeys.add(((KeyValueEntry) iterator2.next()).getKey());
            }
        }
        OrderedItemSet allAnswersData = question.answers;
        List<KeyValueEntry> allAnswers = allAnswersData != null
                ? allAnswersData.getChoices() : empty;
        String htmlContent = "<div class=\"answers-analysis multipleone\">";
        Iterator answerIterator = allAnswers.iterator();
        while (true) {
            String optionClass;
            String indicatorClass = "";
            if (!answerIterator.hasNext()) {
                // Reached once every option is appended, and only then is the wrapper div closed.
                return io.realm.StringOutlines.concat(htmlContent, "</div>");
            }
            KeyValueEntry currentAnswer = (KeyValueEntry) answerIterator.next();
            boolean isSelected = collection.contains(currentAnswer.getKey());
            boolean isCorrect = correctAnswerKeys.contains(currentAnswer.getKey());
            if (showStatus) {
                optionClass = isSelected ? "highlight " : indicatorClass;
                indicatorClass = isSelected ? "icon-selected" : "icon-unselected";
            } else {
                optionClass = indicatorClass;
            }
            if (showIcons) {
                if (showStatus) {
                    // Worked cases with both flags on: selected and correct gives icon-correct,
                    // selected and wrong gives icon-incorrect, unselected but correct gives
                    // icon-correct-alt, and unselected and wrong keeps icon-unselected from above.
                    indicatorClass = isSelected
                            ? (!isCorrect ? "icon-incorrect" : "icon-correct")
                            : (isCorrect ? "icon-correct-alt" : indicatorClass);
                } else {
                    // Without status, only correct options get an icon here. The rest fall through
                    // to icon-empty below, so every span has a non-empty class whenever icons are
                    // on.
                    indicatorClass = isCorrect ? "icon-correct" : indicatorClass;
                }
                if (indicatorClass.length() == 0) {
                    indicatorClass = "icon-empty";
                }
            }
            // The option text follows the indicator span inside the paragraph, and options appear
            // in the order of the question's answers set.
            String optionTag = "<p class=\"" + optionClass
                    + "\"><span class=\"" + indicatorClass + "\"></span>"
                    + currentAnswer.getValue() + "</p>";
            htmlContent = htmlContent + optionTag;
        }
    }
}
