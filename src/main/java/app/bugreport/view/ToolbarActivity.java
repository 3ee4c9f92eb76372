/*
 * Builds a screen with a themed toolbar around the bug-reporting layout. initViews colors the
 * toolbar, makes it the support action bar with a close icon, then inflates the reporting layout
 * into the content stub. It then restyles the toolbar: the icon is removed when n_2.e().a_3 is
 * null, and the background comes from the light or dark theme.
 */
package app.bugreport.view;

import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.instabug.bug.n_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;

import compat.ContextColors;
import app.core.CoreUtils;
import settings.ThemeSettings;

public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void initViews() {
        toolbar = findViewById(R.id.instabug_toolbar);

        if (toolbar != null) {
            toolbar.setBackgroundColor(ThemeSettings.getInstance().primaryColor);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        ViewStub viewStub = findViewById(R.id.instabug_content);
        viewStub.setLayoutResource(com.instabug.bug.R.layout.ibg_bug_activity_bug_reporting);
        // A ViewStub can be inflated only once, so initViews must run once per activity view.
        viewStub.inflate();

        // Toolbar setup for the bug reporting container
        ToolbarActivity activity = (ReportingContainerActivity) this;
        // This point is reached only by a ReportingContainerActivity, because the cast just before
        // fails for any other subclass.
        if (activity.toolbar != null) {
            if (n_2.e().a_3 == null) {
                activity.toolbar.setNavigationIcon(null);
            }
            if (CoreUtils.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                activity.toolbar.setBackgroundColor(ThemeSettings.getInstance().primaryColor);
            } else {
                activity.toolbar.setBackgroundColor(ContextColors.getColor(activity, com.instabug.bug.R.color.instabug_attachment_bar_color_dark));
            }
        }
    }
}
