/*
 * Mutable holder for one row of a course completion-rule list, with a title, a row type and a unit
 * completion status.
 */
package app.cytator;

import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Section;
import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Type;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

public final class CourseRuleItem {
    public UnitCompletionStatus completionStatus;
    public String title;
    public Type type;

    /**
     * Builds a header row: the type is always Header and the status starts as unknown, and the
     * empty title set first is then replaced by the argument.
     */
    public CourseRuleItem(Section section, String title) {
        this.title = "";
        this.completionStatus = UnitCompletionStatus.unknown;
        Type headerType = Type.Header;
        this.type = headerType;
        this.title = title;
    }

    /**
     * Leaves every field null.
     */
    public CourseRuleItem() {}
}
