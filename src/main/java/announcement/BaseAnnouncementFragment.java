/*
 * Base for announcement screens. When the host is an AnnouncementActivity, onCreate copies the
 * activity's announcement into announcementManager before the base onCreate runs, and bindViews
 * tints the window background with the dialog background colour. onDestroyView drops the root
 * layout and clears the view reference shared through AnnouncementViewState. onDestroy resets that
 * state's last index to -1 and last value to -1.0.
 */
package announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import compat.ContextColors;

import app.bugreport.view.BaseFragment;

import models.Announcement;
import models.AnnouncementViewModel;

import state.AnnouncementViewState;

import java.lang.ref.Reference;

public abstract class BaseAnnouncementFragment extends BaseFragment {
    public AnnouncementViewModel viewModel;
    public RelativeLayout rootLayout;
    public Announcement announcementManager;

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        // A fragment that is not attached gets null from getActivity(), and instanceof is false
        // for null, so this one check covers both a detached fragment and a different host.
        if (getActivity() instanceof AnnouncementActivity) {
            AnnouncementActivity activity = (AnnouncementActivity) getActivity();
            activity.getWindow().getDecorView().setBackgroundColor(ContextColors.getColor(activity, R.color.instabug_dialog_bg_color));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof AnnouncementActivity) {
            // Outside an AnnouncementActivity this field stays null, so subclasses reading
            // announcementManager must allow for that.
            this.announcementManager = ((AnnouncementActivity) getActivity()).O;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        this.rootLayout = null;
        Reference viewReference = AnnouncementViewState.viewReference;
        if (viewReference != null) {
            viewReference.clear();
        }
        // marks the callback as handled without running the base implementation
        called = true;
    }

    @Override
    public void onDestroy() {
        called = true;
        AnnouncementViewState.lastIndex = -1;
        AnnouncementViewState.lastValue = -1.0F;
    }

}
