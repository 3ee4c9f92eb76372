/*
 * Adds answer checking and test scoring to the unit download use case. validateAnswers hands one
 * answer set straight to the injected answers validator. calculateTestScore validates each
 * supplied answer through the score calculator's own validator instead. It keeps two running
 * totals in Ref.IntRef holders that the mapping callbacks share: the questions' summed maximum
 * scores and the user's score. It combines them only after every validation stream has completed.
 */
package app.content;

import schedulers.SchedulerProvider;
import app.support.ActionDispatcher;
import app.core.ValidatorHolder;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.UnitEntity;
import app.network.ApiCache;
import app.quiz.QuizRepository;
import app.sync.CourseAccessChecker;
import app.sync.Dispatcher;
import app.sync.ErrorMapper;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;
import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class TestScoringUseCase extends UnitDownloadUseCase {

    /**
     * The same repository instance the base class stores as coursesRepository.
     */
    public final QuizRepository coursesRepository2;

    public final ValidatorHolder testScoreCalculator;

    public final ErrorMapper questionAnswersValidator;

    public TestScoringUseCase(
            final SchedulerProvider schedulers,
            final ApiCache reachabilityManager,
            final QuizRepository coursesRepository,
            final UnitContentDownloader unitContentDownloader,
            final LocalCourseRepository dbCourses,
            final DownloadRepository dbDownloads,
            final CourseAccessChecker unitAccessStatusProvider,
            final ValidatorHolder testScoreCalculator,
            final ErrorMapper questionAnswersValidator
    ) {
        // The base constructor receives and checks the shared arguments first, so the checks below
        // repeat them for those arguments.
        super(schedulers, reachabilityManager, coursesRepository, unitContentDownloader, dbCourses, dbDownloads, unitAccessStatusProvider);

        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(unitContentDownloader, "unitContentDownloader");
        Intrinsics.checkNotNullParameter(dbCourses, "dbCourses");
        Intrinsics.checkNotNullParameter(dbDownloads, "dbDownloads");
        Intrinsics.checkNotNullParameter(unitAccessStatusProvider, "unitAccessStatusProvider");
        Intrinsics.checkNotNullParameter(testScoreCalculator, "testScoreCalculator");
        Intrinsics.checkNotNullParameter(questionAnswersValidator, "questionAnswersValidator");

        this.coursesRepository2 = coursesRepository;
        this.testScoreCalculator = testScoreCalculator;
        this.questionAnswersValidator = questionAnswersValidator;
    }

    public final Observable validateAnswers(
            final QuestionContext action,
            final OrderedItemSet answers,
            final QuestionDetails question
    ) {
        Intrinsics.checkNotNullParameter(answers, "answers");
        Intrinsics.checkNotNullParameter(action, "action");

        // question is not null-checked here; it is passed through to the validator as given.
        return questionAnswersValidator.validate(action, answers, question);
    }

    /**
     * Validates the given answers against the unit's questions and combines both
     * score counters once all validations have finished. A unit without questions
     * scores 0.
     */
    public final Observable calculateTestScore(
            final UnitEntity unit,
            final List answers
    ) {
        Intrinsics.checkNotNullParameter(unit, "unit");

        // Scoring uses the validator held by testScoreCalculator, not questionAnswersValidator,
        // which only validateAnswers uses.
        final ValidatorHolder scoreCalculator = testScoreCalculator;

        final List questions = UnitTypes.getQuestions(unit);
        // A unit whose getQuestions returns null yields a single 0.0f and never touches the
        // answers list.
        if (questions == null) return Observable.just(0.0f);

        // Example: maximum scores 2, null and 3 give a test total of 5, with a null maximum
        // counting as 0.
        final Ref.IntRef testQuestionsSumScore = new Ref.IntRef();
        for (QuestionDetails answerScoreValue : (List<QuestionDetails>) questions) {
            final Integer maxScore = answerScoreValue.getMaxScore();
            testQuestionsSumScore.element += maxScore != null ? maxScore : 0;
        }

        // Answers are matched to questions by position, so answers beyond the last question are
        // never read.
        final int enteredAnswersCount = answers.size();

        final Ref.IntRef userAnswersSumScore = new Ref.IntRef();
        final List answerValidatorPipelines = new ArrayList();

        // the answer index moves on once per question
        int ndx = 0;
        for (QuestionDetails question : (List<QuestionDetails>) questions) {
            // A null entry is skipped together with its question, so later answers stay aligned.
            final OrderedItemSet answer = (OrderedItemSet) CollectionsKt.getOrNull(answers, ndx);

            // Only a present, non-null answer at this position is validated. Its ActionDispatcher
            // map updates userAnswersSumScore as each validation result arrives.
            if (ndx < enteredAnswersCount && answer != null) {
                answerValidatorPipelines.add(
                        scoreCalculator.validator
                                .validate(QuestionContext.TEST, answer, question)
                                .map(new ActionDispatcher(userAnswersSumScore, 16, question))
                );
                ndx++;
                continue;
            }

            // A missing or null answer adds the question's full maximum score to the user total.
            // Example: for questions worth 2, null and 3 with answers [a, null], the first
            // question is validated, the second adds 0, and the third lies past the list and adds
            // 3.
            ndx++;
            final int accumulatedScore = userAnswersSumScore.element;
            final Integer questionScoreValue = question.getMaxScore();

            userAnswersSumScore.element = accumulatedScore + (questionScoreValue != null
                    ? questionScoreValue
                    : 0);
        }

        Observable answersValidationPipeline;

        // With no answers to validate, the chain below starts from Observable.just(Unit.INSTANCE) instead of
        // the merged validators.
        if (answerValidatorPipelines.size() == 0) {
            // With nothing to validate, a single Unit still lets the final map run once and
            // combine the totals.
            answersValidationPipeline = Observable.just(Unit.INSTANCE);
        } else {
            // Merges every validation stream at once with unbounded concurrency, so they may
            // finish in any order.
            answersValidationPipeline = Observable.fromIterable(answerValidatorPipelines)
                    .flatMap(
                            io.reactivex.rxjava3.internal.functions.Functions.identity(),
                            Integer.MAX_VALUE
                    );
        }

        // takeLast(1) emits only after all merged streams complete, so both IntRefs hold their
        // final values before Dispatcher combines them. An error from any validation ends the
        // chain without a score.
        return answersValidationPipeline.takeLast(1)
                .map(new Dispatcher(testQuestionsSumScore, 21, userAnswersSumScore));
    }
}
