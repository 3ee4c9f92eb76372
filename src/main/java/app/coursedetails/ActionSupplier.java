/*
 * Supplies actions and page fragments for the course details screen, picking one by the mode fixed
 * at construction and always working on the same CourseDetailsFragment. Modes 0 to 2 create the
 * child pages and size them through the fragment before returning them. Modes 3 and 4 emit clicks,
 * and mode 5 shows a notice. Modes 6 and 7 select the first tab and then give a new supplier with
 * mode 3 or 4 to SheetUtils.hide as its callback, so the click is emitted from the sheet-hide path
 * rather than directly.
 */
package app.coursedetails;

import app.notifications.NotificationPresenter;
import app.search.SearchFragmentBase;
import app.sheets.SheetUtils;
import app.store.AppDataStore;
import app.ui.completion.CourseCompletionRulesFragment;
import app.units.UnitsFragment;

import com.google.common.reflect.Outlines;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

public final class ActionSupplier implements Function0 {

    /**
     * Chooses the branch in invoke. Any value above 7 hides the sheet without a callback.
     */
    public final int mode;

    public final CourseDetailsFragment fragment;

    public ActionSupplier(CourseDetailsFragment courseDetailsFragment, int i) {
        this.mode = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CourseDetailsFragment courseDetailsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                AppDataStore appDataStore = CourseDetailsFragment.Companion;
                // Each page fragment gets applyDimensions before it is returned, so a new kind of
                // page needs the same call.
                UnitsFragment unitsFragment = new UnitsFragment();
                courseDetailsFragment.applyDimensions(unitsFragment);
                return unitsFragment;
            case 1:
                AppDataStore appDataStore2 = CourseDetailsFragment.Companion;
                CourseCompletionRulesFragment courseCompletionRulesFragment = new CourseCompletionRulesFragment();
                courseDetailsFragment.applyDimensions(courseCompletionRulesFragment);
                return courseCompletionRulesFragment;
            case 2:
                AppDataStore appDataStore3 = CourseDetailsFragment.Companion;
                SearchFragmentBase searchFragmentBase = new SearchFragmentBase();
                courseDetailsFragment.applyDimensions(searchFragmentBase);
                return searchFragmentBase;
            case 3:
                // Emits Unit on firstOptionClicks, and mode 4 does the same on secondOptionClicks.
                // These are the callbacks that modes 6 and 7 hand to SheetUtils.hide.
                courseDetailsFragment.firstOptionClicks.onNext(unit);
                return unit;
            case 4:
                courseDetailsFragment.secondOptionClicks.onNext(unit);
                return unit;
            // Returns whatever Outlines.showNotification gives for the presenter and message, not Unit.
            case 5:
                NotificationPresenter notificationPresenter = (NotificationPresenter) ((Lazy) courseDetailsFragment.notificationPresenterLazy).getValue();
                String message = courseDetailsFragment.getString(2131886348);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                return Outlines.showNotification(notificationPresenter, message, 2131231290, false, null, null, null, false, 252);
            case 6:
                AppDataStore appDataStore4 = CourseDetailsFragment.Companion;
                // The first tab is selected even when there is no sheet to hide.
                courseDetailsFragment.selectFirstTab();
                DefaultSheetView defaultSheetView = courseDetailsFragment.sheetView;
                // With no sheetView the callback supplier is never created, so no click is
                // emitted. Mode 7 behaves the same way.
                if (defaultSheetView != null) {
                    SheetUtils.hide(defaultSheetView, false, new ActionSupplier(courseDetailsFragment, 3), 1);
                }
                return unit;
            case 7:
                AppDataStore appDataStore5 = CourseDetailsFragment.Companion;
                courseDetailsFragment.selectFirstTab();
                DefaultSheetView defaultSheetView2 = courseDetailsFragment.sheetView;
                if (defaultSheetView2 != null) {
                    SheetUtils.hide(defaultSheetView2, false, new ActionSupplier(courseDetailsFragment, 4), 1);
                }
                return unit;
            default:
                DefaultSheetView defaultSheetView3 = courseDetailsFragment.sheetView;
                if (defaultSheetView3 != null) {
                    // Hides the sheet with no callback. Like modes 6 and 7, it does nothing when
                    // sheetView is null.
                    SheetUtils.hide(defaultSheetView3, false, null, 3);
                }
                return unit;
        }
    }
}
