/*
 * Decides whether a user's answer to a question is correct and reports the result through an
 * RxJava emitter when subscribed. The question type's ordinal picks the rule: marked-choice
 * matching, a remote check, weighted word-pattern scoring, paired key/value matching, key
 * ordering, or a fixed result. Each local rule computes one Boolean that is emitted once before
 * completion. The remote rule instead wires a request's mapped result into the same emitter and
 * lets ResultCallback complete it. The question, the user answers and the helper dependencies are
 * fixed at construction and read on each subscribe.
 */
package app.sync;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import app.api.QuestionApi;
import kotlin.collections.CollectionsKt;
import app.content.QuestionExtensions;
import app.core.bridge.OperationHolder;
import app.core.LogAdapter;
import kotlin.NoWhenBranchMatchedException;
import app.feedback.SwitchingHandler;
import app.functions.MultiFunction;
import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.collections.SetsKt;
import app.tasks.SuccessCallback;
import app.text.TextConcat;
import app.util.StringExtensions;
import app.util.BaseUtils;
import app.util.HtmlTextKt;
import app.attachments.KeyComparator;

import kotlin.text.RegexOption;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Validates the user's answer to a question and emits a single Boolean
 * - TRUE if an answer is valid, otherwise FALSE.
 */
public final class AnswerValidator implements ObservableOnSubscribe {

    /**
     * All four values are final and are read again on each subscription, so subscribing twice runs
     * the same validation twice.
     */
    public final QuestionType questionType;
    public final ErrorMapper dependencies;
    public final QuestionDetails question;
    public final OrderedItemSet userAnswers;

    public AnswerValidator(final QuestionType questionType,
                           final ErrorMapper dependencies,
                           final QuestionDetails question,
                           final OrderedItemSet userAnswers) {
        this.questionType = questionType;
        this.dependencies = dependencies;
        this.question = question;
        this.userAnswers = userAnswers;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {

        // Starts as valid, so branches with nothing to check (no right items in the scored case,
        // or ordinal 7) emit TRUE.
        boolean valid = true;

        switch (questionType.ordinal()) {
            case 0: {

                // Every choice the user marked ("on" or "1") must be matched by a choice marked
                // in the question, and no marked user choice may be left over

                final ArrayList answers = new ArrayList<>();

                // A value counts as marked if it is "on" in any letter case or exactly "1"; any
                // other value is ignored. Example: A="on", B="0", C="1" gives [A, C].
                for (final KeyValueEntry keyValue : (List<KeyValueEntry>) userAnswers.getChoices()) {
                    if (keyValue.getValue().toLowerCase(Locale.ROOT).equals("on") ||
                            keyValue.getValue().equals("1")) {
                        answers.add(keyValue.getKey());
                    }
                }

                // Without correct choices the list is empty, so the answer is valid only if the
                // user marked nothing.
                final OrderedItemSet correctChoices = question.getCorrectChoices();
                final List<KeyValueEntry> q_correctChoices = correctChoices != null
                        ? correctChoices.getChoices()
                        : Collections.<KeyValueEntry>emptyList();

                fori:
                for (final KeyValueEntry keyValue2 : q_correctChoices) {
                    if (keyValue2.getValue().toLowerCase(Locale.ROOT).equals("on") ||
                            keyValue2.getValue().equals("1")) {
                        // Each marked correct key removes one occurrence from the user's list, so
                        // a key the user marked twice needs two matching correct entries. Example:
                        // correct A="1", C="on" empties [A, C], while correct A alone leaves C
                        // behind.
                        final int index = answers.indexOf(keyValue2.getKey());
                        if (index > -1) {
                            final String removed = (String) answers.remove(index);
                        } else {
                            // A marked correct choice that the user did not mark fails the answer
                            // at once, and the labelled break stops the scan.
                            valid = false;
                            break fori;
                        }
                    }
                }

                // Marked user choices left over after matching also fail the answer.
                valid = valid && (answers.size() == 0);

                break;
            }

            case 1: {

                // The answer is checked remotely; the result is emitted asynchronously

                final List defaultItems = QuestionExtensions.DEFAULT_ITEMS;
                final String heading = question.getHeading(); // question.heading is String or NULL
                // The heading is stripped of HTML before it is sent for checking; a missing
                // heading is sent as an empty string.
                String questionNotags = heading == null ? "" : HtmlTextKt.htmlToText(heading);
                Observable apiClient = new QuestionApi(dependencies.apiModule.client).requestCheck(questionNotags);
                // The response is mapped together with the user's answers by SwitchingHandler
                // before it reaches the emitter.
                Observable o = apiClient.map(new SwitchingHandler(3, userAnswers));
                final SuccessCallback t = new SuccessCallback(2, emitter);
                final ResultCallback x = new ResultCallback(emitter, 0);
                // LambdaObserver takes its next, error, complete and subscribe handlers in that
                // order, so ResultCallback in mode 0 completes the emitter when the request stream
                // finishes.
                o.subscribe(new LambdaObserver(new OperationHolder(2, emitter), t, x, Functions.emptyConsumer()));
                // Returning here skips the shared emit at the end, which would otherwise send a
                // value before the remote result arrives.
                return;
            }

            case 2:
            case 3: {

                // Each question choice holds '|'-separated accepted words and adds its points when
                // the answer matches them (or, for a negative choice, does not match them);
                // the total must reach the required score

                final OrderedItemSet rightItems = question.getRightItems();
                final List q_choices = rightItems != null ? rightItems.getChoices() : null;
                // With no right items there is nothing to score, and the answer stays valid.
                if (q_choices == null || q_choices.isEmpty()) {
                    break;
                }

                // Only the first user entry's value is scored; later entries are ignored.
                final KeyValueEntry a_firstAnswer = (KeyValueEntry) CollectionsKt.firstOrNull(userAnswers.getChoices());
                final String answerValue = a_firstAnswer != null ? a_firstAnswer.getValue() : null;
                final QuestionSettings settings = question.getSettings();
                final Integer requiredScore = settings != null ? settings.getPassMark() : null;

                // A missing answer or pass mark fails the answer instead of comparing against an
                // undefined threshold.
                if (answerValue == null || requiredScore == null) {
                    System.out.print("****** ERROR: When validating user answer - question data is missing.");
                    valid = false;
                    break;
                }

                int score = 0;
                // Choices that lack a pattern, a score or a type are logged and add nothing.
                for (final KeyValueEntry q_choice : (List<KeyValueEntry>) q_choices) {
                    final String answerPattern = q_choice.getAnswerPattern();
                    final Integer points = q_choice.getScore();
                    final Boolean type = q_choice.getType();
                    if (answerPattern != null && points != null && type != null) {
                        // Spaces around each '|' are removed, so "cat | dog" becomes "cat|dog".
                        // The alternatives are then split, rejoined with '|' through
                        // MultiFunction(26), wrapped in a lookbehind and lookahead that reject an
                        // adjacent word character, and matched case-insensitively.
                        final String normalized = Pattern.compile("\\s*\\|\\s*").matcher(answerPattern).replaceAll("|");
                        final boolean matched = BaseUtils.findRegexGroup(answerValue,
                                TextConcat.concat("(?<!\\w)",
                                        CollectionsKt.joinToString((Iterable) StringExtensions.split(normalized, new String[]{"|"}, false, 0), "|",
                                                "", "", -1, "...", new MultiFunction(26)), "(?!\\w)"), 0,
                                SetsKt.setOf(RegexOption.IGNORE_CASE), null, 24) != null;
                        // A positive type scores on a match and a negative type scores on a miss.
                        // Example: "cat|dog" worth 2 (positive) and "bird" worth 1 (negative),
                        // with pass mark 3: the answer "my dog" scores 2+1=3 and passes.
                        if (type && matched || !type && !matched) {
                            score += points.intValue();
                        }
                        continue;
                    }
                    System.out.print("****** ERROR: When validating user answer - question data is missing.");
                }

                // Reaching the pass mark exactly is enough.
                valid = requiredScore.intValue() <= score;

                break;
            }

            case 4: {

                // Rows come in pairs (key row, value row); every pair of the user answers
                // must match a pair of the correct answers (question.rightItems)

                final ArrayList a_choices = userAnswers.getChoices();
                final OrderedItemSet rightItems = question.getRightItems();
                final List q_rightItems = rightItems != null ? rightItems.getChoices() : null;
                // Both lists must have the same length; otherwise the data is treated as missing
                // and the answer fails.
                if (q_rightItems != null && q_rightItems.size() == a_choices.size()) {
                    final Map<String, String> q_rightValues = new LinkedHashMap<>();
                    // Each even index holds the key row and the next index holds its value row. A
                    // repeated key keeps the value of its last pair. Example: rows a, x, b, y give
                    // {a=x, b=y}.
                    for (int i = 0; i < q_rightItems.size(); i += 2) {
                        q_rightValues.put( ((KeyValueEntry) q_rightItems.get(i)).getKey(), ((KeyValueEntry) q_rightItems.get(i+1)).getValue() );
                    }
                    // The loop stops at the first mismatch.
                    for (int i = 0; i < a_choices.size() && valid; i += 2) {
                        final String selectedKey = ((KeyValueEntry) a_choices.get(i)).getKey();
                        final String correctValue = q_rightValues.get(selectedKey);
                        if (correctValue != null) {
                            if (correctValue.equals(((KeyValueEntry) a_choices.get(i+1)).getValue())) {
                                // Removing a matched key makes a user pair that repeats the same
                                // key fail on its second lookup.
                                q_rightValues.remove(selectedKey);
                            } else {
                                valid = false;
                            }
                        } else {
                            // A key absent from the correct pairs fails the answer.
                            valid = false;
                        }
                    }
                } else {
                    ((LogAdapter) dependencies.logger).logError("****** ERROR: When validating user answer - question data is missing.", null);
                    valid = false;
                }
                break;
            }

            case 5: {

                // The user answers must have the same keys, in the same order,
                // as the sorted correct answers (question.rightItems)

                final ArrayList a_selectedAnswers1 = userAnswers.getChoices();
                final OrderedItemSet rightItems = question.getRightItems();
                List q_correctChoices1 = null;
                if (rightItems != null) {
                    final ArrayList q_items = rightItems.getChoices();
                    // Right items are put in KeyComparator order before comparing, while the user
                    // list is used as given.
                    q_correctChoices1 = CollectionsKt.sortedWith(q_items, new KeyComparator());
                }
                // Lengths must match; otherwise the data is treated as missing and the answer
                // fails.
                if (q_correctChoices1 != null && q_correctChoices1.size() == a_selectedAnswers1.size()) {
                    for (int i = 0; i < q_correctChoices1.size() && valid; i++) {
                        // Keys are compared position by position with null-safe equality, and the
                        // first differing position fails the answer.
                        if (!Objects.equals(((KeyValueEntry) a_selectedAnswers1.get(i)).getKey(), ((KeyValueEntry) q_correctChoices1.get(i)).getKey()))
                            valid = false;
                    }
                } else {
                    System.out.print("****** ERROR: When validating user answer - question data is missing.");
                    valid = false;
                }

                break;
            }

            // Ordinal 6 always fails and ordinal 7 always passes, without reading any answer data.
            case 6:
                valid = false;
                break;

            case 7:
                break;

            // Any other ordinal throws instead of emitting.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Emits the single Boolean and then completes; every branch except the remote check
        // reaches this point.
        emitter.onNext(valid);
        emitter.onComplete();
    }
}
