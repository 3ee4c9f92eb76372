/*
 * Survey page fragment that takes its SurveyModel from the "survey" argument and installs a kind-0
 * ScrollDispatcher, so touch scrolling redraws the survey. Comment edits are written into the
 * first question before redrawing. onViewCreated shows the content and list, picks a light or dark
 * fade background to match the library colour theme, and sets up the grid container.
 */
package app.survey;

import surveybase.BaseSurveyFragment;

import surveymodel.SurveyModel;
import surveymodel.SurveyQuestion;

import app.core.CoreUtils;

import android.os.Bundle;
import android.view.View;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

public class SurveyFragment extends BaseSurveyFragment {

    public View fadeView;

    @Override
    public final void attachScrollListener(View view, Bundle arguments) {
        // The list view is read only after the superclass setup; if there is none, no listener is
        // attached.
        super.attachScrollListener(view, arguments);
        if (this.listView == null) {
            return;
        }
        this.listView.setOnScrollListener(new ScrollDispatcher(0, this));
    }

    @Override
    public final void onCommentChanged(String str) {
        // Comments go to the first question only; a null survey, null questions or an empty list
        // ignores the edit.
        if (this.currentSurvey != null && this.currentSurvey.questions != null && this.currentSurvey.questions.size() != 0) {
            ((SurveyQuestion) this.currentSurvey.questions.get(0)).setComment(str);
            renderSurvey(this.currentSurvey, false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.arguments;
        if (arguments != null) {
            // getSerializable returns null when the key is absent, leaving currentSurvey null, so
            // the scroll and comment paths do nothing.
            currentSurvey = (SurveyModel) arguments.getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.fadeView = findViewById(R.id.survey_mcq_fade);
        // Without an activity, the rest of the view setup is skipped, including content visibility
        // and grid setup.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).O(true);
        if (this.contentView != null) {
            this.contentView.setVisibility(0);
        }
        if (this.listView != null) {
            this.listView.setEnabled(true);
            this.listView.setVerticalScrollBarEnabled(false);
        }
        // With no fade view in the layout, the grid container is not set up either, since
        // setupGrid comes after this return.
        if (this.fadeView == null) {
            return;
        }
        if (CoreUtils.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            this.fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            this.fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        this.fadeView.setVisibility(0);
        setupGrid(R.id.instabug_survey_mcq_grid_container);
    }
}
