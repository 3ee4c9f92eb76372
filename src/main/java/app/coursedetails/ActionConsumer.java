/*
 * Turns callbacks from the course details screen into actions on one CourseDetailsFragment, and
 * the mode given at construction picks the action. The argument's type depends on the mode:
 * Boolean, CourseItem, Unit, RefreshParams, UnitItemAndIndex or Integer. A mismatched type fails
 * with ClassCastException. Modes 4 and 5 store the download flags that mode 2 later reads to
 * choose between a notice, a course refresh and a cancel-download dialog. The refresh, click and
 * position modes only forward their value into the fragment's subjects, and every branch returns
 * Unit.
 */
package app.coursedetails;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import app.attachments.CheckableEvent;
import app.common.DialogButton;
import app.dialog.AlertDialogState;
import app.fragment.FragmentHost;
import app.fragment.FragmentManager;
import kotlin.reflect.KProperty;
import app.pager.BuildHolder;
import app.providers.DeferredAction;
import app.providers.ScreenProvider;
import app.search.SearchFragmentBase;
import app.startup.CourseResumeState;
import app.startup.StorageLock;
import app.store.AppDataStore;
import app.ui.completion.CourseCompletionRulesFragment;
import app.units.CourseViewModel;
import app.units.RefreshParams;
import app.units.UnitItemAndIndex;
import app.units.UnitsFragment;
import app.util.AppUtils;

import kotlin.collections.CollectionsKt;

import course.CourseItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

public final class ActionConsumer implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other value falls
     * to the position-forwarding default.
     */
    public final int mode;

    public final CourseDetailsFragment fragment;

    public ActionConsumer(CourseDetailsFragment courseDetailsFragment, int i) {
        this.mode = i;
        this.fragment = courseDetailsFragment;
    }

    /**
     * Boolean arguments are unboxed directly, so a null where a Boolean is expected throws
     * NullPointerException. Only the CourseItem and RefreshParams modes check for null explicitly
     * first.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CourseDetailsFragment courseDetailsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                AppDataStore appDataStore = CourseDetailsFragment.Companion;
                boolean loading = bool;
                Context context = courseDetailsFragment.getContext();
                // Does nothing when the fragment has no context or toolbarReady is false, because
                // the drawables below need the context to load.
                if (context != null && courseDetailsFragment.toolbarReady) {
                    // While loading, the right button is disabled and its icon is swapped for a
                    // drawable that gets animated. False re-enables the button and sets the other
                    // icon.
                    if (loading) {
                        courseDetailsFragment.getBinding32().toolbar.getRightButton().setEnabled(false);
                        courseDetailsFragment.getBinding32().toolbar.setRightButtonDrawable(StorageLock.getDrawable(context, 2131231404));
                        Drawable rightButtonDrawable = courseDetailsFragment.getBinding32().toolbar.getRightButtonDrawable();
                        // The drawable is read back from the toolbar rather than reused from
                        // getDrawable, and it is animated only when the toolbar returns one.
                        if (rightButtonDrawable != null) {
                            CourseResumeState.startAnimation(rightButtonDrawable);
                        }
                    } else {
                        courseDetailsFragment.getBinding32().toolbar.getRightButton().setEnabled(true);
                        courseDetailsFragment.getBinding32().toolbar.setRightButtonDrawable(StorageLock.getDrawable(context, 2131231362));
                    }
                }
                return unit;
            case 1:
                CourseItem courseItem = (CourseItem) obj;
                AppDataStore appDataStore2 = CourseDetailsFragment.Companion;
                // A null course fails here with a NullPointerException naming freshCourse, before
                // anything is scheduled.
                Intrinsics.checkNotNullParameter(courseItem, "freshCourse");
                courseDetailsFragment.getClass();
                // The update is wrapped in a DeferredAction with mode 4 and handed to
                // AppUtils.runOnMainThread, so the fragment is touched on the main thread whatever
                // thread delivers the course.
                AppUtils.runOnMainThread(new DeferredAction(courseDetailsFragment, 4, courseItem));
                return unit;
            case 2:
                Unit unit2 = (Unit) obj;
                // There are three outcomes, chosen by the flags that modes 4 and 5 set. No
                // download available gives the notice from ActionSupplier mode 5, available and
                // idle requests a refresh, and available and running asks whether to cancel. For
                // example, downloadAvailable true with downloadInProgress false takes the refresh
                // path.
                if (!courseDetailsFragment.downloadAvailable) {
                    ViewPager2 viewPager2 = courseDetailsFragment.getBinding32().pager;
                    FragmentManager childFragmentManager = courseDetailsFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // Finds the page the pager currently shows, looked up through the child
                    // fragment manager.
                    FragmentHost currentFragment = BuildHolder.currentFragment(viewPager2, childFragmentManager);
                    ActionSupplier supplier = new ActionSupplier(courseDetailsFragment, 5);
                    // Only a UnitsFragment page is asked to confirm its pending changes first, and
                    // it gets the supplier wrapped in a ScreenProvider with mode 8. Any other page
                    // runs the supplier at once.
                    if (!(currentFragment instanceof UnitsFragment)) {
                        supplier.invoke();
                    } else {
                        ((UnitsFragment) currentFragment).confirmPendingChanges(false, true, new ScreenProvider(8, supplier));
                    }
                } else if (!courseDetailsFragment.downloadInProgress) {
                    CourseViewModel courseViewModel = courseDetailsFragment.getCourseViewModel();
                    courseViewModel.getClass();
                    // The refresh event is built as RefreshParams(true, false) and marked checked
                    // before it is pushed to the view model's eventSubject.
                    CheckableEvent refreshParams = new RefreshParams(true, false);
                    refreshParams.checked = true;
                    courseViewModel.eventSubject.onNext(refreshParams);
                } else {
                    // A download is running. The AlertDialogState is resolved through the Lazy on
                    // its first getValue and shows a dialog with a title string, an icon and two
                    // buttons.
                    AlertDialogState alertDialogState = (AlertDialogState) ((Lazy) courseDetailsFragment.alertDialogStateLazy).getValue();
                    String title = courseDetailsFragment.getString(2131887306);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    Integer num = 2131231274;
                    String cancelText = courseDetailsFragment.getString(2131886270);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                    DialogButton dialogButton = new DialogButton(cancelText, 10, "CANCEL_DOWNLOAD_BUTTON", true);
                    String confirmText = courseDetailsFragment.getString(2131886273);
                    Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                    // Passes the title, the icon resource and the buttons in cancel-then-confirm
                    // order, and leaves the message and the other optional parameters null or
                    // false.
                    StorageLock.showAlert(alertDialogState, title, null, false, null, null, false, num,
                            CollectionsKt.listOf(new DialogButton[]{dialogButton, new DialogButton(confirmText, 26, "CONFIRM_DOWNOAD_BUTTON", false)}), 190);
                }
                return unit;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppDataStore appDataStore3 = CourseDetailsFragment.Companion;
                courseDetailsFragment.setRightButtonVisible(booleanValue);
                return unit;
            case 4:
                // Only stores the flag; nothing is redrawn here, and the value takes effect the
                // next time mode 2 runs.
                courseDetailsFragment.downloadInProgress = ((Boolean) obj).booleanValue();
                return unit;
            case 5:
                // Also read by mode 2, where false selects the notice path whatever
                // downloadInProgress holds.
                courseDetailsFragment.downloadAvailable = ((Boolean) obj).booleanValue();
                return unit;
            case 6:
                RefreshParams refreshParams2 = (RefreshParams) obj;
                KProperty[] kPropertyArr = CourseCompletionRulesFragment.$$delegatedProperties;
                // Modes 6, 7 and 9 do the same thing for different child screens: a non-null
                // RefreshParams is forwarded unchanged to the fragment's refreshEvents.
                Intrinsics.checkNotNullParameter(refreshParams2, "it");
                courseDetailsFragment.refreshEvents.onNext(refreshParams2);
                return unit;
            case 7:
                RefreshParams refreshParams3 = (RefreshParams) obj;
                KProperty[] kPropertyArr2 = SearchFragmentBase.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(refreshParams3, "it");
                courseDetailsFragment.refreshEvents.onNext(refreshParams3);
                return unit;
            case 8:
                UnitItemAndIndex unitItemAndIndex = (UnitItemAndIndex) obj;
                KProperty[] kPropertyArr3 = UnitsFragment.$$delegatedProperties;
                // Forwarded without a null check, unlike the refresh modes.
                courseDetailsFragment.unitClicks.onNext(unitItemAndIndex);
                return unit;
            case 9:
                RefreshParams refreshParams4 = (RefreshParams) obj;
                KProperty[] kPropertyArr4 = UnitsFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(refreshParams4, "it");
                courseDetailsFragment.refreshEvents.onNext(refreshParams4);
                return unit;
            default:
                Integer position = (Integer) obj;
                // Unboxing here throws NullPointerException on a null position before anything
                // reaches positionChanges. The int result itself is discarded.
                position.intValue();
                KProperty[] kPropertyArr5 = UnitsFragment.$$delegatedProperties;
                courseDetailsFragment.positionChanges.onNext(position);
                return unit;
        }
    }
}
