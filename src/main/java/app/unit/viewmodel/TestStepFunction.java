/*
 * Groups the view model's test flow into one Function1, where the step code picks the stage. Step
 * 0 loads the unit, submitting a pending initiation first, and caches it in timerState. Step 1
 * sends a progress update with the current answers. Step 2 checks required answers, scores the
 * answered questions and sends the completed update. Step 3 posts an error to sessionEvents, and
 * any other code stores the submitting flag. Steps 1 and 2 depend on the unit cached by step 0,
 * and both send their update through UnitUpdateSubscriber, taking answers from pendingItems keyed
 * by 0-based question index.
 */
package app.unit.viewmodel;

import app.dialog.DialogContent;
import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;
import app.quiz.QuizRepository;
import app.unit.UnitTypes;

import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import com.ixnolor.android.core.domain.entities.unit.QuestionType;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson;

import common.Clock;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TestStepFunction implements Function1 {
    public final int step;
    public final CourseTimerViewModel viewModel;

    public TestStepFunction(CourseTimerViewModel viewModel, int step) {
        this.step = step;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.step) {
            case 0:
                {
                    CourseTimerViewModel viewModel = this.viewModel;
                    TestState state = viewModel.timerState;
                    // A cached unit is reused, so after the first fetch, later calls neither
                    // resubmit the initiation nor fetch again.
                    UnitEntity unit = state.fetchedUnit;
                    Observable result;
                    if (unit != null) {
                        result = Observable.just(unit);
                    } else {
                        InitiateTestJson initiateTest = state.initiateTest;
                        Observable initiation;
                        if (initiateTest == null) {
                            // With nothing to initiate, a ready-made TRUE lets the fetch below run
                            // through the same chain.
                            initiation = Observable.just(Boolean.TRUE);
                        } else {
                            // The API takes a list, so the single request is wrapped.
                            List list = CollectionsKt.listOf(initiateTest);
                            initiation = viewModel.useCase.coursesRepository2.submitInitiateTests(list)
                                    .map(response -> Boolean.TRUE);
                        }
                        // Then the unit is fetched with its questions (questionId is the unit's
                        // id) and kept for the later steps.
                        QuizRepository repository = viewModel.useCase.coursesRepository2;
                        result = initiation
                                .flatMap(initiated -> repository.fetchUnit(state.courseId, state.questionId, true, true))
                                .map(fetched -> {
                                    // The fetched value is unwrapped from its SearchState and
                                    // written to the TestState captured above, where
                                    // ButtonClickListener and steps 1 and 2 read it later.
                                    state.fetchedUnit = (UnitEntity) ((common.SearchState) fetched).value;
                                    return state.fetchedUnit;
                                });
                    }
                    return result;
                }
            case 1:
                {
                    CourseTimerViewModel viewModel = this.viewModel;
                    UnitEntity unit = viewModel.timerState.fetchedUnit;
                    Observable result;
                    if (unit == null) {
                        // With no unit there is nothing to report, so FALSE is emitted instead of
                        // an update.
                        result = Observable.just(Boolean.FALSE);
                    } else {
                        // Answers are copied in the map's insertion order into a new list, so
                        // later additions to pendingItems do not change it.
                        List answers = CollectionsKt.toList((Iterable) viewModel.pendingItems.values());
                        // Unlike step 2, this update carries status unknown and no score.
                        result = Observable.create(new UnitUpdateSubscriber(viewModel, unit, UnitUpdateStatus.unknown, null, new ArrayList(answers)));
                    }
                    return result;
                }
            case 2:
                {
                    SubmitContext context = (SubmitContext) p1;
                    CourseTimerViewModel viewModel = this.viewModel;
                    UnitEntity unit = viewModel.timerState.fetchedUnit;
                    // This empty observable is what the step returns when there is no unit, or
                    // when the required-answer check below stops the submission.
                    Observable result = Observable.empty();
                    if (unit != null) {
                        LinkedHashMap answers = viewModel.pendingItems;
                        // Snapshot of the answers in insertion order, sent with the final update.
                        ArrayList answerList = new ArrayList(answers.values());
                        UnitType type = UnitTypes.getUnitType(unit);
                        UnitType test = UnitType.test;
                        int index = 0;
                        // The required-answer check applies to test units alone; other unit types
                        // go straight to scoring.
                        if (type == test) {
                            QuestionSettings settings = unit.getQuestionSettings();
                            Boolean requireAll;
                            boolean requireAllAnswers;
                            // A missing settings object or a null isRequired counts as not
                            // required.
                            if (settings != null && (requireAll = settings.isRequired()) != null) {
                                requireAllAnswers = requireAll;
                            } else {
                                requireAllAnswers = false;
                            }
                            MarkerResult none = MarkerResult.NONE;
                            boolean isNone = context.equals(none);
                            int proceed = 1;
                            // NONE and IdleResult skip the check; other contexts, such as
                            // MarkerResult.ALL, run it when answers are required.
                            if (!isNone && !(context instanceof IdleResult) && requireAllAnswers
                                    && UnitTypes.getUnitType(unit) == test && !context.equals(none)) {
                                QuestionSettings currentSettings = unit.getQuestionSettings();
                                if (currentSettings != null
                                        ? Intrinsics.areEqual(currentSettings.isRequired(), Boolean.TRUE) : false) {
                                    // Collect the 1-based positions of questions that are still unanswered
                                    UnitEntity currentUnit = viewModel.timerState.fetchedUnit;
                                    List questions;
                                    Object missing;
                                    // Without a unit or a question list nothing is reported
                                    // missing, so the submission goes on.
                                    if (currentUnit != null && (questions = UnitTypes.getQuestions(currentUnit)) != null) {
                                        ArrayList positions = new ArrayList<>();
                                        missing = positions;
                                        int position = 0;
                                        for (QuestionDetails question : (List<QuestionDetails>) questions) {
                                            // Every question index is checked. With 5 questions
                                            // and 3 answers, positions 1 to 5 can be reported.
                                            // The answer is looked up by the 0-based question
                                            // index as an Integer key, not by insertion order. A
                                            // missing key counts the question as unanswered.
                                            OrderedItemSet answer = (OrderedItemSet) answers.get(position);
                                            if (answer != null) {
                                                QuestionType questionType = question.getType();
                                                boolean answered;
                                                decided: {
                                                    notAnswered: {
                                                        if (questionType != null) {
                                                            // The type decides what counts as an answer; a null
                                                            // type skips the switch, and every break out of
                                                            // notAnswered lands on answered = false.
                                                            byType: switch (questionType) {
                                                                case MultipleOne:
                                                                    // MultipleOne needs at least one chosen option.
                                                                    answered = !answer.getChoices().isEmpty();
                                                                    break decided;
                                                                case DragAndDrop:
                                                                case Order:
                                                                case Random:
                                                                    {
                                                                        OrderedItemSet options = question.getRightItems();
                                                                        Integer optionCount;
                                                                        if (options != null) {
                                                                            optionCount = options.getChoices().size();
                                                                        } else {
                                                                            optionCount = null;
                                                                        }
                                                                        // Ordering types need as many placed items as the
                                                                        // question has right items: with 4 right items, 3
                                                                        // placed counts as unanswered, while a null or empty
                                                                        // right-item set accepts any answer.
                                                                        if (optionCount != null && optionCount.intValue() > 0
                                                                                && answer.getChoices().size() != optionCount.intValue()) {
                                                                            break notAnswered;
                                                                        }
                                                                        break;
                                                                    }
                                                                case Match:
                                                                    {
                                                                        // Match is unanswered as soon as one pair has an
                                                                        // empty value, for example one of three pairs left
                                                                        // blank; an answer with no pairs counts as answered.
                                                                        Iterator iterator = answer.getChoices().iterator();
                                                                        do {
                                                                            if (!iterator.hasNext()) {
                                                                                break byType;
                                                                            }
                                                                        } while (((KeyValueEntry) iterator.next()).getValue()
                                                                                .length() != 0);
                                                                        break notAnswered;
                                                                    }
                                                                case FreeText:
                                                                case ExtendedFreeText:
                                                                    {
                                                                        KeyValueEntry entry = (KeyValueEntry) CollectionsKt.firstOrNull(answer.getChoices());
                                                                        if (entry != null) {
                                                                            String value = entry.getValue();
                                                                            if (value != null) {
                                                                                // Free text needs the first entry's value to keep
                                                                                // some text after Clock.toPlainText; a missing
                                                                                // entry, a null value or an empty result counts as
                                                                                // unanswered.
                                                                                String text = Clock.toPlainText(value);
                                                                                if (text != null && text.length() > 0) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                        break notAnswered;
                                                                    }
                                                                case LikertScale:
                                                                    {
                                                                        // Likert counts as answered once a point of its scale
                                                                        // is chosen.
                                                                        answered = !answer.getChoices().isEmpty();
                                                                        break decided;
                                                                    }
                                                                default:
                                                                    // A type outside the listed cases ends the step with
                                                                    // an exception instead of being counted either way.
                                                                    throw new IllegalStateException("Unexpected question type " + questionType);
                                                            }
                                                            // Reached by the ordering, Match and free-text
                                                            // branches when their answer passes.
                                                            answered = true;
                                                            break decided;
                                                        }
                                                    }
                                                    answered = false;
                                                }
                                                if (!answered) {
                                                    positions.add(Integer.valueOf(position + 1));
                                                }
                                            } else {
                                                positions.add(Integer.valueOf(position + 1));
                                            }
                                            position++;
                                        }
                                    } else {
                                        missing = CollectionsKt.emptyList();
                                    }
                                    if (!((Collection) missing).isEmpty()) {
                                        // The missing 1-based positions, such as [2, 4], go to the
                                        // screen as a dialog event, and setting proceed to 0 makes
                                        // the step return the empty observable, so nothing is
                                        // submitted.
                                        DialogEvent event = new DialogEvent(new DialogContent(11, (List) missing));
                                        viewModel.sessionEvents.onNext(event);
                                        proceed = 0;
                                    }
                                }
                            }
                            if (proceed == 0) {
                                return result;
                            }
                        }
                        List questions = UnitTypes.getQuestions(unit);
                        Observable scoreObservable;
                        if (questions != null) {
                            // The total adds up the max score of every question, answered or not,
                            // counting a null max score as 0: scores 2, 3 and 5 give 10. IntRef
                            // holders let the map lambdas below add to these counts.
                            Ref.IntRef totalWeight = new Ref.IntRef();
                            for (QuestionDetails question : (List<QuestionDetails>) questions) {
                                int current = totalWeight.element;
                                Integer weight = question.getMaxScore();
                                totalWeight.element = current + (weight != null ? weight.intValue() : 0);
                            }
                            Ref.IntRef earned = new Ref.IntRef();
                            ArrayList checks = new ArrayList<>();
                            for (QuestionDetails question : (List<QuestionDetails>) questions) {
                                // Only answered questions are validated, pairing each question
                                // with the answer stored under its 0-based index.
                                QuestionContext questionContext = QuestionContext.TEST;
                                // index advances for every question, skipped ones included, so it
                                // always equals the question's position in the list.
                                OrderedItemSet answer = (OrderedItemSet) answers.get(index);
                                if (answer == null) {
                                    index++;
                                    continue;
                                }
                                // Each check adds to earned in its own map as its result arrives,
                                // and an error from any check ends the merged chain, so no update
                                // is sent.
                                checks.add(viewModel.useCase.validateAnswers(questionContext, answer, question)
                                        .map(valid -> {
                                            // A right answer earns the question's weight.
                                            if (Boolean.TRUE.equals(valid)) {
                                                Integer weight = question.getMaxScore();
                                                earned.element += weight != null ? weight : 0;
                                            }
                                            return valid;
                                        }));
                                index++;
                            }
                            // The score is the earned share of all weights in percent, once every
                            // check is done: 3 of 5 gives 60.
                            scoreObservable = Observable.merge(checks).toList().toObservable()
                                    .map(done -> totalWeight.element == 0 ? 0.0F : 100.0F * earned.element / totalWeight.element);
                        } else {
                            // Without a question list the score is 0.
                            scoreObservable = Observable.just(0.0F);
                        }
                        // The completed update carries the computed score and the answer snapshot
                        // taken at the start of this step.
                        result = scoreObservable.flatMap(score -> Observable.create(
                                new UnitUpdateSubscriber(viewModel, unit, UnitUpdateStatus.completed, (Float) score, answerList)));
                    }
                    return result;
                }
            case 3:
                {
                    Throwable error = (Throwable) p1;
                    // The error is passed on as an event instead of being rethrown, and the step
                    // returns Unit.
                    this.viewModel.sessionEvents.onNext(new ErrorResult(error));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean submitting = (Boolean) p1;
                    // p1 must be a non-null Boolean, since it is unboxed into the flag.
                    this.viewModel.timerState.isSubmitting = submitting;
                    return Unit.INSTANCE;
                }
        }
    }
}
