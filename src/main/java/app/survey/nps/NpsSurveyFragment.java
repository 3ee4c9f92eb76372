/*
 * Shows a survey question answered on a score scale, keeping the chosen score as the question's
 * answer string. onCreate reads the Question from the arguments, onViewCreated finds the score
 * view and registers this fragment as its selection listener, and bindQuestion fills the title and
 * restores a saved score. Each selection arrives through i, which writes the score to this
 * fragment's question and to the matching question in the parent survey, then reports the answer.
 */
package app.survey.nps;

import app.accessibility.AccessibilityUtils;
import app.survey.QuestionFragment;
import app.survey.SurveyFragment;
import app.survey.model.Question;
import app.survey.model.Survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.NpsView;

import java.util.ArrayList;

/**
 * NpsSurveyFragment is the fragment that represents a question in the survey view.
 */
public abstract class NpsSurveyFragment extends QuestionFragment implements com.instabug.survey.ui.custom.b_2 {

    public NpsView npsView;

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        npsView = view.findViewById(R.id.instabug_survey_nps_layout);

        // Add content description for talkback
        if (AccessibilityUtils.isScreenReaderEnabled()) {
            View question = this.questionView;
            if (question != null && question.getContentDescription() != null) {
                // The two scale-end descriptions are appended to the question's own description,
                // separated by " " and ". ", only when a screen reader is on at view creation and
                // a description already exists.
                String contentDescription = this.questionView.getContentDescription() +
                        " " +
                        getString(R.string.ibg_surveys_nps_less_likely_content_description) +
                        ". " +
                        getString(R.string.ibg_surveys_nps_very_likely_content_description);
                View question1 = this.questionView;
                if (question1 != null) {
                    question1.setContentDescription(contentDescription);
                }
            }
        }

        if (npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public final String getComment() {
        return question == null ? null : question.answer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp runs before the question is read from the arguments under the key "question";
        // without arguments, question keeps its current value.
        setUp();
        Bundle data = arguments;
        if (data != null) {
            question = (Question) data.getSerializable("question");
        }
    }

    @Override
    public void i(int pointer) {
        if(question == null){
            return;
        }
        // The score is stored as decimal text: a selection of 9 becomes "9", which bindQuestion
        // later parses back to 9.
        question.setAnswer(String.valueOf(pointer));
        SurveyFragment surveyFragment = this.surveyFragment;
        if (surveyFragment != null) {
            Question current = this.question;
            Survey survey = surveyFragment.survey;
            if (survey != null) {
                ArrayList questions = survey.questions;
                if (questions != null) {
                    // Copy the answer into the survey's own copy of this question
                    ((Question) questions.get(surveyFragment.getQuestionIndex(current.id))).setAnswer(current.answer);
                    surveyFragment.onQuestionAnswered(true);
                }
            }
        }
    }

    @Override
    public void bindQuestion(View view, Bundle savedInstanceState) {

        if(question == null){
            return;
        }

        if(questionView != null && question.title != null)
            questionView.setText(question.title);

        if(npsView != null){
            // A null or empty answer leaves the score view unset; a non-empty answer must be an
            // integer string, as i writes it, or parseInt throws NumberFormatException.
            if(question.answer != null && question.answer.length() > 0)
                npsView.setScore(Integer.parseInt(question.answer));
        }
    }
}
