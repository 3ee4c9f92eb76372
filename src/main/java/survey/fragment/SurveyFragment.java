/*
 * Question fragment whose answer field opens an answer screen on tap instead of accepting typed
 * input. The survey comes from the fragment arguments in onCreate, and view setup and click
 * handling rely on it being present.
 */
package survey.fragment;

import survey.base.BaseQuestionFragment;
import survey.models.Survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

public class SurveyFragment extends BaseQuestionFragment implements View.OnClickListener {
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches the host SurveyActivity into answer mode; other hosts are left alone.
        if (this.getActivity() != null && this.getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) this.getActivity()).setAnswerMode(true);
        }
        final View answerEditText = this.answerEditText;
        if (this.answerContainer != null && answerEditText != null) {
            // Making the field non-focusable stops the keyboard from opening, so taps reach
            // onClick instead.
            answerEditText.setFocusable(false);
            this.answerContainer.setOnClickListener((View.OnClickListener)this);
            answerEditText.setOnClickListener((View.OnClickListener)this);
            this.focusOnView(answerEditText.getId());
            final View contentView = this.contentView;
            if (contentView != null) {
                // Shows the content view (0 is View.VISIBLE) only when the answer widgets exist.
                contentView.setVisibility(0);
            }
            final Survey survey = this.survey;
            // An already answered survey opens its answer right away when the view is created.
            if (survey != null && survey.isAnswered()) {
                this.openAnswer(this.survey, true);
            }
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.arguments;
        if (arguments != null) {
            // The survey is read from the "survey" argument; without arguments it stays as
            // inherited.
            this.survey = (Survey)arguments.getSerializable("survey");
        }
    }
    
    @Override
    public final void onClick(final View view) {
        // Clicks do nothing until a survey is loaded.
        if (this.survey == null) {
            return;
        }
        // Only taps on the answer field open the answer here; every other view, including the
        // container, goes to the base class handler.
        if (view.getId() == R.id.instabug_edit_text_answer) {
            this.openAnswer(this.survey, true);
            return;
        }
        super.onClick(view);
    }
}
