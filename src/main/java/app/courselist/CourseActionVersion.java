/*
 * Branches of app.courselist.CourseAction (an R8-merged deferred action) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates the action with these kinds (1 dismissing a sheet through a
 * static DefaultSheetView.dismiss, and the default, the course details' selection state through
 * CourseDetailsFragment.defaultConfig, getDetailsState() and an AppDataStore); this version's course details keep
 * no selection and its sheets hide themselves. Out of the build.
 */
package app.courselist;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import app.coursedetails.CourseDetailsFragment;
import io.reactivex.rxjava3.functions.Action;
import app.store.AppDataStore;
import course.CourseItem;
import kotlin.Unit;

final class CourseActionVersion {
    public Object receiver;
    public int position;
    public Object payload;
    public int kind;

    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object payload = this.payload;
        int position = this.position;
        Object receiver = this.receiver;
        switch (kind) {
            case 1: {
                Action shareAction = (Action) payload;
                DefaultSheetView.dismiss((DefaultSheetView) receiver, position, shareAction);
                return result;
            }
            // Position and course go to the details state, but only the position goes to the
            // course view model.
            default: {
                AppDataStore appDataStore = CourseDetailsFragment.defaultConfig;
                CourseDetailsFragment cdf = (CourseDetailsFragment) receiver;
                cdf.getDetailsState().selection.position = position;
                cdf.getDetailsState().selection.course = (CourseItem) payload;
                cdf.getCourseViewModel().selection.position = position;
                return result;
            }
        }
    }
}
