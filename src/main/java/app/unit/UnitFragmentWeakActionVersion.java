/*
 * Branches of app.unit.UnitFragmentWeakAction (an R8-merged Function0) that nothing in this version creates,
 * moved here unchanged: kind 4 (a YouTube page's auto-play through app.tasks.Cancellable), kind 12 (another
 * version's tab provider, app.providers.TabProvider, made inactive; only ActionFunctionVersion creates it), kind 20 (another
 * version's test submit through app.question.container.QuestionContainer and its answerer) and the default
 * (another version's course details prompt sheet, hidden through app.ui.sheet.SheetHelper). Out of the build.
 */
package app.unit;

import app.providers.TabProvider;
import app.question.base.QuestionAnswerer;
import app.question.container.QuestionContainer;
import app.rx.observers.ConsumerObserver;
import app.tasks.Cancellable;
import app.ui.sheet.SheetHelper;

import app.coursedetails.CourseDetailsFragment;
import app.dispatch.ActionDispatcher;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;
import app.unit.viewmodel.TestFragment;
import app.util.AppUtils;
import app.util.common.IgnoreListChecker;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import valtebex.YoutubeUnitFragment;

/**
 * Holds a branch number and a weak reference to the object the action works on. invoke reads the
 * object through the reference and does nothing when it has been cleared, so this action does not
 * keep a fragment or provider alive by itself.
 */
final class UnitFragmentWeakActionVersion {
    /**
     * Chooses the branch in invoke. Values 4, 12 and 20 each cast the referent to their own type,
     * and every other value casts it to CourseDetailsFragment. actionId and the referent's type
     * must therefore match, or the cast throws ClassCastException.
     */
    public int actionId;
    public WeakReference viewRef;

    /**
     * Returns Unit.INSTANCE from every branch, whether or not the referent is still there, because
     * a Function0 must return a value.
     */
    public final Object invoke() {
        // Starts as false, so in the test branch a missing unit or missing settings count as not
        // shuffled.
        boolean z6 = false;
        Unit unit = Unit.INSTANCE;
        final WeakReference weakReference = this.viewRef;
        switch (this.actionId) {
            case 4:
                YoutubeUnitFragment youtubeUnitFragment = (YoutubeUnitFragment) weakReference.get();
                if (youtubeUnitFragment != null) {
                    youtubeUnitFragment.beginUnitView();
                    // The autoPlay flag is set whatever the lifecycle state is. The Cancellable
                    // task is posted to the main thread only when the view model already reports
                    // DISPLAYED.
                    youtubeUnitFragment.autoPlay = true;
                    if (youtubeUnitFragment.getViewModel().getLifeCycleEvent() == BaseUnitViewModel.LifeCycleEvent.DISPLAYED) {
                        AppUtils.runOnMainThread(new Cancellable(10, youtubeUnitFragment));
                    }
                }
                return unit;
            case 12:
                TabProvider tabProvider = (TabProvider) weakReference.get();
                if (tabProvider != null) {
                    // Only clears the active flag; nothing else on the provider changes.
                    tabProvider.active = false;
                }
                return unit;
            case 20:
                TestFragment testFragment2 = (TestFragment) weakReference.get();
                if (testFragment2 != null) {
                    QuestionDetails currentQuestion = testFragment2.getCurrentQuestion();
                    if (currentQuestion != null) {
                        UnitEntity unitEntity = testFragment2.getViewModel().helper.unit;
                        // Surveys with a single attempt may be submitted without an answer.
                        answerCheck: {
                            // This block runs by the code, not by the comment above it. A survey
                            // skips the empty-answer check when the unit is missing, its settings
                            // are missing, or maxAttempts is null or not exactly 1 (for example
                            // 3). A survey with maxAttempts 1 falls through to the check. So does
                            // every other unit type, including a unit whose type is null.
                            if ((unitEntity != null ? UnitTypes.getUnitType(unitEntity) : null) == UnitType.survey) {
                                UnitEntity unitEntity3 = testFragment2.getViewModel().helper.unit;
                                if (unitEntity3 == null) {
                                    break answerCheck;
                                }
                                QuestionSettings questionSettings = unitEntity3.getQuestionSettings();
                                if (questionSettings == null) {
                                    break answerCheck;
                                }
                                Integer maxAttempts = questionSettings.getMaxAttempts();
                                if (maxAttempts == null || maxAttempts.intValue() != 1) {
                                    break answerCheck;
                                }
                            }
                            QuestionContainer currentFragment = testFragment2.getCurrentFragment();
                            QuestionAnswerer answerer;
                            // The answer counts as empty when there is no current question
                            // fragment, no answerer, or the answerer reports empty. In that case
                            // the submit button of the fragment, if there is one, switches to
                            // EMPTY_ANSWER and nothing is submitted.
                            if (currentFragment == null || (answerer = currentFragment.getAnswerer()) == null || answerer.isEmpty()) {
                                QuestionContainer currentFragment2 = testFragment2.getCurrentFragment();
                                if (currentFragment2 != null) {
                                    currentFragment2.getSubmitButton().setState(QuestionSubmitButton.ButtonState.EMPTY_ANSWER);
                                }
                                return unit;
                            }
                        }
                        UnitEntity unitEntity4 = testFragment2.getViewModel().helper.unit;
                        QuestionSettings questionSettings2;
                        boolean z;
                        // isHidden is a nullable Boolean. Only an explicit TRUE counts, and null
                        // or missing settings give false.
                        if (unitEntity4 != null && (questionSettings2 = unitEntity4.getQuestionSettings()) != null) {
                            z = Intrinsics.areEqual(questionSettings2.isHidden(), Boolean.TRUE);
                        } else {
                            z = false;
                        }
                        // When settings are hidden and no next question is to be shown, the answer
                        // is saved and a result from resultsSource is awaited instead of moving on
                        // directly.
                        if (z && !testFragment2.shouldShowNext()) {
                            testFragment2.saveCurrentAnswer();
                            // Disposes the previous observer first, so repeated calls leave only
                            // one observer attached to the results.
                            ConsumerObserver disposable = testFragment2.dialogController;
                            if (disposable != null) {
                                DisposableHelper.dispose(disposable);
                            }
                            // onNext is called only after subscribe. A PublishSubject delivers an
                            // item only to the observers attached when it is sent. The new
                            // observer is stored in dialogController so the next call can dispose
                            // it.
                            PublishSubject consumer2 = PublishSubject.create();
                            Observable map2 = testFragment2.getViewModel().resultsSource.map(IgnoreListChecker.filter(consumer2));
                            ConsumerObserver disposable2 = new ConsumerObserver(new ActionDispatcher(8, testFragment2), Functions.e, Functions.c);
                            map2.subscribe(disposable2);
                            testFragment2.dialogController = disposable2;
                            consumer2.onNext(unit);
                        } else {
                            UnitEntity unitEntity5 = testFragment2.getViewModel().helper.unit;
                            if (unitEntity5 != null) {
                                QuestionSettings questionSettings3 = unitEntity5.getQuestionSettings();
                                if (questionSettings3 != null) {
                                    // Shuffled settings submit the current question's answer.
                                    // Otherwise the screen goes to the next question or finishes.
                                    z6 = Intrinsics.areEqual(questionSettings3.isShuffled(), Boolean.TRUE);
                                }
                            }
                            if (z6) {
                                testFragment2.submitAnswer(currentQuestion);
                            } else {
                                testFragment2.onNextOrFinish();
                            }
                        }
                    }
                }
                return unit;
            default:
                CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) weakReference.get();
                if (courseDetailsFragment != null) {
                    // The prompt flag is cleared before the sheet is hidden. Any Throwable from
                    // hiding is caught, so the state stays cleared even if hiding fails.
                    courseDetailsFragment.getViewModel().state.promptVisible = false;
                    try {
                        DefaultSheetView defaultSheetView = courseDetailsFragment.promptSheet;
                        if (defaultSheetView != null) {
                            SheetHelper.hide$default(defaultSheetView, true, null, 2);
                        }
                    } catch (Throwable unused5) {
                    }
                }
                return unit;
        }
    }
}
