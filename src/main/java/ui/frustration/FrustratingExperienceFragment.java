/*
 * Fills in the hooks of base class o_2 with frustrating-experience texts. It returns its own
 * header and hint strings, the resource ids of two content descriptions, and a presenter built by
 * CourseResumeState. It also hides one inherited view after the base setup has run.
 */
package ui.frustration;

import android.os.Bundle;
import android.view.View;

import app.startup.CourseResumeState;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.o_2;
import com.instabug.bug.view.reporting.u_2;

import kotlin.jvm.internal.Intrinsics;

public final class FrustratingExperienceFragment extends o_2 {

    @Override
    public final void F0(View view, Bundle bundle) {
        super.F0(view, bundle);
        // 8 is View.GONE, so the view is hidden and takes no layout space.
        r0.setVisibility(8);
    }

    @Override
    public final u_2 H0() {
        return CourseResumeState.createPresenter(this);
    }

    @Override
    public final int J0() {
        return R.string.ibg_core_ic_close_frustrating_experience_content_description;
    }

    @Override
    public final int N0() {
        return R.string.ibg_frustrating_experience_send_content_description;
    }

    @Override
    public final String l() {
        String header = D0(R.string.frustrating_experience_header);
        // Throws if the lookup returns null, so callers never receive a null header.
        Intrinsics.checkNotNullExpressionValue(header, "getLocalizedString(R.str…rating_experience_header)");
        return header;
    }

    @Override
    public final String w() {
        String hint = D0(R.string.IBGFrustratingExperienceHint);
        // Same check for the hint; a null lookup result throws here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(hint, "getLocalizedString(R.str…rustratingExperienceHint)");
        return hint;
    }
}
