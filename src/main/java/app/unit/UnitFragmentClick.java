/*
 * Routes taps on the assignment unit fragment's views by actionId. The primary and secondary
 * buttons emit Unit on their own subjects, two ids open the user's reply with no argument, and one
 * shows the instructor reply in a text sheet. The rest open the app settings page through the
 * lazily created AndroidUtil.
 */
package app.unit;

import app.attachments.AndroidUtilImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.views.AndroidUtil;

import android.view.View;

import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent;

import kotlin.Lazy;
import kotlin.Unit;

public final class UnitFragmentClick implements View.OnClickListener {

    /**
     * Ids 5 and above, and any other unmatched value, reach the settings branch;
     * UnitFragmentAction uses 6 for its permission message.
     */
    public final int actionId;
    public final AssignmentUnitFragment fragment;

    public UnitFragmentClick(AssignmentUnitFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int r5 = this.actionId;
        Unit unit = Unit.INSTANCE;
        AssignmentUnitFragment assignmentUnitFragment = this.fragment;
        switch (r5) {
            case 0:
                assignmentUnitFragment.primaryActionSubject.onNext(unit);
                return;
            case 1:
                assignmentUnitFragment.secondaryActionSubject.onNext(unit);
                return;
            case 2:
                CompositeDisposable disposableHolder3 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.showUserReply(null);
                return;
            case 3:
                CompositeDisposable disposableHolder4 = AssignmentUnitFragment.listSpacing;
                String string = assignmentUnitFragment.getString(2131886158);
                // The sheet title is a localized string, the body is the lazily computed
                // instructor reply, and INSTRUCTOR_REPLY is passed as the active sheet kind.
                assignmentUnitFragment.showTextSheet(string, (String) assignmentUnitFragment.instructorReplyLazy.getValue(), ActiveSheetContent.INSTRUCTOR_REPLY, null);
                return;
            case 4:
                CompositeDisposable disposableHolder5 = AssignmentUnitFragment.listSpacing;
                assignmentUnitFragment.showUserReply(null);
                return;
            case 5:
                CompositeDisposable disposableHolder6 = AssignmentUnitFragment.listSpacing;
                AndroidUtil androidUtil = (AndroidUtil) ((Lazy) assignmentUnitFragment.contentLazy).getValue();
                ((AndroidUtilImpl) androidUtil).openAppSettings();
                return;
            default:
                CompositeDisposable disposableHolder7 = AssignmentUnitFragment.listSpacing;
                AndroidUtil androidUtil2 = (AndroidUtil) ((Lazy) assignmentUnitFragment.contentLazy).getValue();
                ((AndroidUtilImpl) androidUtil2).openAppSettings();
                return;
        }
    }
}
