/*
 * Shows a star-rating survey question and keeps its answer in step with the rating bar. onCreate
 * reads the question from the arguments, and onViewCreated finds the rating bar and registers this
 * fragment as its change listener. bindQuestion shows the title and puts a saved answer back on
 * the bar. Each rating change updates the question's answer and, through the host survey fragment,
 * the Next button and the matching question in the survey's list.
 */
package survey.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.custom.c_2;

import io.realm.StringOutlines;

import java.util.ArrayList;

import surveymodel.Question;

import surveyui.QuestionFragment;
import surveyui.SurveyFragment;

public abstract class RatingQuestionFragment extends QuestionFragment implements c_2 {

    public RatingAbstractView ratingBar;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ratingBar = view.findViewById(R.id.ib_ratingbar);
        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public final String getRatingValue() {
        if (ratingBar != null) {
            // The rating is cut to an int, so 3.7 becomes "3"; without a bar the result is null.
            return StringOutlines.finishInt(new StringBuilder(), (int) ratingBar.getRating(), "");
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFragment();

        // Arguments are read after initFragment; without them, question keeps its current value.
        Bundle bundle = arguments;
        if (bundle != null) {
            question = (Question) bundle.getSerializable("question");
        }
    }

    @Override
    public final void bindQuestion(View v, Bundle savedInstanceState) {
        Question question = this.question;

        TextView openQuestionTextView = questionTextView;
        if (openQuestionTextView != null && question != null) {

            if (question.title != null) {
                openQuestionTextView.setText(question.title);

                // The saved answer is parsed as a float and applied to the bar only when the title
                // is set; a null or empty answer leaves the bar as it is.
                if (question.answer != null && !question.answer.isEmpty()) {
                    RatingAbstractView ratingView = ratingBar;
                    if (ratingView != null) {
                        ratingView.c(Float.valueOf(question.answer), false);
                    }
                }
            }
        }
    }

    @Override
    public void l(float rating) {

        Question question = this.question;
        if (question == null) return;

        // Ratings below 1, such as 0.5, clear the answer; other ratings store the whole part, so
        // 4.5 stores "4".
        if (rating >= 1) {
            question.setAnswer("" + (int) rating);
        } else {
            question.answer = null;
        }

        SurveyFragment host = this.surveyFragment;
        if (host != null) {
            Question q = this.question;
            if (host.survey != null) {
                // Next is enabled only for a stored answer of at least 1, which covers any answer
                // just set above; a cleared answer disables it.
                if (q.answer != null && Integer.parseInt(q.answer) >= 1) {
                    host.setNextEnabled(true);
                    ArrayList arrayList = host.survey.questions;
                    if (arrayList != null) {
                        ((Question) arrayList.get(host.indexOfQuestion(q.id))).setAnswer(q.answer);
                    }
                } else {
                    host.setNextEnabled(false);
                }
            }
        }
    }
}
