/*
 * Routes clicks on the course details screen to its fragment: mode 0 navigates back from the
 * hosting activity, and any other mode opens the menu sheet with a null argument.
 */
package app.coursedetails;

import android.view.View;

import routing.PrerequisiteMapper;
import app.store.AppDataStore;

public final class ClickHandler implements android.view.View.OnClickListener {

    public final int mode;

    public final CourseDetailsFragment fragment;

    public ClickHandler(CourseDetailsFragment courseDetailsFragment, int i) {
        this.mode = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailsFragment courseDetailsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                AppDataStore appDataStore = CourseDetailsFragment.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a click arriving after detach fails here.
                PrerequisiteMapper.navigateBack(courseDetailsFragment.requireActivity());
                return;
            default:
                AppDataStore appDataStore2 = CourseDetailsFragment.Companion;
                courseDetailsFragment.showMenuSheet(null);
                return;
        }
    }
}
