/*
 * Settings deciding when a course counts as complete: passing score, score method, completion rule
 * and required flag. It also exposes the sections and modules as named entities, plus attempts and
 * rules as raw lists.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.CourseCompletionRule;
import com.ixnolor.android.core.domain.entities.unit.ScoreCalculationMethod;

import java.util.ArrayList;

public interface CourseCompletionSettings {
    Integer getPassingScore();

    ArrayList<? extends NamedEntity> getSections();

    ScoreCalculationMethod getScoreMethod();

    CourseCompletionRule getCompletionRule();

    ArrayList getAttempts();

    ArrayList<? extends NamedEntity> getModules();

    Boolean isCompletionRequired();

    ArrayList getRules();
}
