/*
 * Runs deferred actions against an object held only through a WeakReference, so a fragment, view,
 * view model or activity that has been collected is skipped and the action does nothing. Each
 * actionId fixes the type the referent is cast to, so the id must match what the reference holds.
 * Ids 1, 16 and 19 swallow any Throwable from their work, and ids with no case, such as 4 and 12,
 * just return Unit. Most branches make a single refresh or update call, while id 5 restores a
 * profile screen after a theme change and fades out the snapshot image.
 */
package app.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.coursedetails.CourseDetailsFragment;
import app.dispatch.ActionDispatcher;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.holders.SavedStateHolder;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;
import app.question.BaseQuestionFragment;
import app.question.QuestionFillTheGapsFragment;
import app.question.match.MatchQuestionFragment;
import app.question.numeric.NumericQuestionFragment;
import draganddrop.WebViewPresenter;
import app.question.ExpandableTextQuestionFragment;
import app.questions.LikertScaleQuestionFragment;
import io.reactivex.rxjava3.core.Observable;
import app.runnables.WeakRefRunnable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.savedstate.SavedStateRegistry;
import app.savedstate.SavedStateSlots;
import app.scorm.ScormUnitViewModel;
import app.unit.viewmodel.TestFragment;
import app.unit.viewmodel.TestResultMapper;
import app.util.AppUtils;
import app.util.common.IgnoreListChecker;
import com.ixnolor.android.application.R;
import sheet.SheetState;

import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import profile.ProfileFragment;
import profile.ProfileStateBeforeThemeChange;

import ixtador.IxtaDorFragment;
import valtebex.YoutubeUnitFragment;

public final class UnitFragmentWeakAction implements Function0 {

    /**
     * Chooses the branch; the referent type that is expected differs from id to id.
     */
    public final int actionId;
    /**
     * Holding the target weakly lets it be collected while this action waits; branches that
     * dereference it check get() for null first.
     */
    public final WeakReference viewRef;

    public UnitFragmentWeakAction(WeakReference viewRef, int actionId) {
        this.actionId = actionId;
        this.viewRef = viewRef;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = null;
        boolean z6 = false;
        int r9 = this.actionId;
        Unit unit = Unit.INSTANCE;
        final WeakReference weakReference = this.viewRef;
        switch (r9) {
            case 0:
                CompositeDisposable disposableHolder = AssignmentUnitFragment.listSpacing;
                AssignmentUnitFragment assignmentUnitFragment = (AssignmentUnitFragment) weakReference.get();
                if (assignmentUnitFragment != null) {
                    View cancelButton = assignmentUnitFragment.getCancelButton();
                    // The text is set unless the button exists but is no longer attached to a
                    // window; a null first lookup still allows a second getCancelButton call to
                    // supply the view.
                    if (cancelButton == null || cancelButton.isAttachedToWindow()) {
                        TextView materialTextView = assignmentUnitFragment.getCancelButton();
                        if (materialTextView != null) {
                            materialTextView.setText(assignmentUnitFragment.getString(R.string.assignment_button_cancel));
                        }
                    }
                }
                return unit;
            case 1:
                try {
                    AbstractUnitFragment abstractUnitFragment = (AbstractUnitFragment) weakReference.get();
                    if (abstractUnitFragment != null) {
                        // Any failure from the cast or the refresh is dropped, so this action
                        // never throws.
                        abstractUnitFragment.refreshCompletionState();
                    }
                } catch (Throwable unused) {
                }
                return unit;
            case 2:
                ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) weakReference.get();
                if (scormUnitViewModel != null) {
                    PublishSubject consumer = scormUnitViewModel.statusSubject;
                    if (consumer != null) {
                        // Emits Unit on statusSubject only when both the view model and the
                        // subject are present.
                        consumer.onNext(unit);
                    }
                }
                return unit;
            case 3:
                AbstractUnitFragment ixtaDorFragment = (IxtaDorFragment) weakReference.get();
                if (ixtaDorFragment != null) {
                    ixtaDorFragment.beginUnitView();
                }
                return unit;
            case 5:
                ProfileFragment profileFragment = (ProfileFragment) weakReference.get();
                if (profileFragment != null) {
                    KProperty[] kPropertyArr = ProfileFragment.delegates;
                    SavedStateRegistry.Companion.getClass();
                    // Reads the entry stored under "profile" from the shared saved-state holder
                    // and accepts it only if it is a ProfileStateBeforeThemeChange; any other
                    // object, or a null map, counts as no saved state.
                    SavedStateHolder savedStateHolder = SavedStateSlots.holder;
                    Map states = (Map) savedStateHolder.states;
                    Object savedState;
                    if (states != null) {
                        savedState = states.get("profile");
                    } else {
                        savedState = null;
                    }
                    ProfileStateBeforeThemeChange profileStateBeforeThemeChange;
                    if (savedState instanceof ProfileStateBeforeThemeChange) {
                        profileStateBeforeThemeChange = (ProfileStateBeforeThemeChange) savedState;
                    } else {
                        profileStateBeforeThemeChange = null;
                    }
                    // The map is cleared right after the read, so the saved state is consumed
                    // once.
                    savedStateHolder.states = null;
                    // The sheet keeps its saved scroll position and is shown again on resume.
                    profileFragment.getViewModel().state.sheet = new SheetState(profileStateBeforeThemeChange != null ? profileStateBeforeThemeChange.sheetScrollPosition : 0, true);
                    // Without a saved state both scroll positions use 0 and recyclerState becomes
                    // null; a failure while scrolling or assigning is ignored, so the holder reset
                    // below still runs.
                    try {
                        profileFragment.getBinding().scrollView.scrollTo(0, profileStateBeforeThemeChange != null ? profileStateBeforeThemeChange.mainScrollPosition : 0);
                        profileFragment.recyclerState = profileStateBeforeThemeChange != null ? profileStateBeforeThemeChange.badgesState : null;
                    } catch (Throwable unused2) {
                    }
                    SavedStateRegistry.Companion.getClass();
                    SavedStateHolder savedStateHolder2 = SavedStateSlots.holder;
                    // The holder is marked inactive and its map is cleared again after restoring,
                    // so a later read finds nothing.
                    savedStateHolder2.active = false;
                    savedStateHolder2.states = null;
                    Object activity = profileFragment.getActivity();
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        // Fade out the snapshot taken before the theme change.
                        WeakReference weakReference2 = new WeakReference<>(mainActivity);
                        // The fade length comes from an integer resource, and the end action,
                        // WeakRefRunnable with id 7, gets the activity only through a new weak
                        // reference.
                        long duration = mainActivity.getResources().getInteger(R.integer.fade_duration);
                        ((ImageView) mainActivity.findViewById(R.id.splashImage)).animate().alpha(0.0f)
                                .withEndAction(new WeakRefRunnable(7, weakReference2)).setDuration(duration);
                    }
                }
                return unit;
            case 6:
                KProperty[] kPropertyArr2 = ExpandableHtmlView.delegatedProperties;
                ExpandableHtmlView expandableHtmlView = (ExpandableHtmlView) weakReference.get();
                if (expandableHtmlView != null) {
                    expandableHtmlView.updateLayout();
                }
                return unit;
            case 7:
                KProperty[] kPropertyArr3 = ExpandableHtmlView.delegatedProperties;
                ExpandableHtmlView expandableHtmlView2 = (ExpandableHtmlView) weakReference.get();
                if (expandableHtmlView2 != null) {
                    expandableHtmlView2.updateLayout();
                }
                // The reference is read again after updateLayout, so the height callback is
                // skipped if the view was collected in between; onHeightChanged may also be null.
                ExpandableHtmlView expandableHtmlView3 = (ExpandableHtmlView) weakReference.get();
                if (expandableHtmlView3 != null) {
                    Function0 action = expandableHtmlView3.onHeightChanged;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return unit;
            case 8:
                // Cases 8 and 9 pass the reference itself to static ExpandableHtmlView methods
                // without dereferencing it here.
                ExpandableHtmlView.notifyHtmlFinishedRendering(weakReference);
                return unit;
            case 9:
                ExpandableHtmlView.notifyPageCommitVisible(weakReference);
                return unit;
            case 10:
                KProperty[] kPropertyArr6 = WebViewPresenter.propertyDelegates;
                BaseQuestionFragment webViewPresenter = (WebViewPresenter) weakReference.get();
                if (webViewPresenter != null) {
                    // The question-fragment cases (10, 11 and 14 to 18) differ only in the type
                    // cast before refreshQuestion; 10 and 11 are identical, and only 16 catches
                    // failures.
                    webViewPresenter.refreshQuestion();
                }
                return unit;
            case 11:
                KProperty[] kPropertyArr7 = WebViewPresenter.propertyDelegates;
                BaseQuestionFragment webViewPresenter2 = (WebViewPresenter) weakReference.get();
                if (webViewPresenter2 != null) {
                    webViewPresenter2.refreshQuestion();
                }
                return unit;
            case 13:
                int i2 = ThemeChangeSnapshotActivity.DEFAULT_VALUE;
                ThemeChangeSnapshotActivity themeChangeSnapshotActivity = (ThemeChangeSnapshotActivity) weakReference.get();
                if (themeChangeSnapshotActivity != null) {
                    themeChangeSnapshotActivity.finish();
                    // Passing 0 for both animations after finish closes the activity with no
                    // transition animation.
                    themeChangeSnapshotActivity.overridePendingTransition(0, 0);
                }
                return unit;
            case 14:
                KProperty[] kPropertyArr8 = QuestionFillTheGapsFragment.bindingProperties;
                BaseQuestionFragment questionFillTheGapsFragment = (QuestionFillTheGapsFragment) weakReference.get();
                if (questionFillTheGapsFragment != null) {
                    questionFillTheGapsFragment.refreshQuestion();
                }
                return unit;
            case 15:
                KProperty[] kPropertyArr9 = ExpandableTextQuestionFragment.propertyDelegates;
                BaseQuestionFragment expandableTextQuestionFragment = (ExpandableTextQuestionFragment) weakReference.get();
                if (expandableTextQuestionFragment != null) {
                    expandableTextQuestionFragment.refreshQuestion();
                }
                return unit;
            case 16:
                KProperty[] kPropertyArr10 = LikertScaleQuestionFragment.delegatedProperties;
                try {
                    BaseQuestionFragment likertScaleQuestionFragment = (LikertScaleQuestionFragment) weakReference.get();
                    if (likertScaleQuestionFragment != null) {
                        likertScaleQuestionFragment.refreshQuestion();
                    }
                } catch (Throwable unused3) {
                }
                return unit;
            case 17:
                KProperty[] kPropertyArr11 = NumericQuestionFragment.propertyDelegates;
                BaseQuestionFragment numericQuestionFragment = (NumericQuestionFragment) weakReference.get();
                if (numericQuestionFragment != null) {
                    numericQuestionFragment.refreshQuestion();
                }
                return unit;
            case 18:
                KProperty[] kPropertyArr12 = MatchQuestionFragment.bindingProperties;
                BaseQuestionFragment matchQuestionFragment = (MatchQuestionFragment) weakReference.get();
                if (matchQuestionFragment != null) {
                    matchQuestionFragment.refreshQuestion();
                }
                return unit;
            case 19:
                try {
                    TestFragment testFragment = (TestFragment) weakReference.get();
                    if (testFragment != null) {
                        // As in case 1, failures from the cast or from updateProgress are dropped.
                        testFragment.updateProgress();
                    }
                } catch (Throwable unused4) {
                }
                return unit;
        }
        // Ids without a case, such as 4 and 12, end here and do nothing.
        return unit;
    }
}
