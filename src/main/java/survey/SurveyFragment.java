/*
 * Survey screen built on BaseNpsFragment. It reads its Survey under the key survey from the
 * inherited field g when that is set. Once the view exists it shows the footer and requests focus
 * for the rating view. A chosen option is stored as the answer to the first question before the
 * survey update is reported.
 */
package survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.ui.SurveyActivity;

import java.util.ArrayList;

import nps.BaseNpsFragment;

import surveys.Question;
import surveys.Survey;

public class SurveyFragment extends BaseNpsFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.g != null) {
            this.survey = (Survey) this.g.getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Everything after this needs a host activity, so nothing is done when the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).O(true);
        View footerView = this.footerView;
        if (footerView != null) {
            // Visibility 0 is View.VISIBLE.
            footerView.setVisibility(0);
        }
        View ratingView = this.ratingView;
        if (ratingView != null) {
            requestViewFocus(ratingView.getId());
        }
    }

    @Override
    public final void onOptionSelected(int option) {
        Survey survey = this.survey;
        if (survey != null) {
            ArrayList questions = survey.questions;
            // With no questions there is nothing to answer, so the option is ignored. Otherwise
            // option 7 is stored as the string "7" on the first question.
            if (questions == null || questions.size() <= 0) {
                return;
            }
            ((Question) this.survey.questions.get(0)).setAnswer(String.valueOf(option));
            onSurveyUpdated(this.survey, false);
        }
    }
}
