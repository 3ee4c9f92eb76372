package app.mappers;

import app.data.realm.QuestionEntity;
import app.mapping.CourseMappers;
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson;

/** A question of the server's shape as it is stored (UnitContainerTask 3 rebuilds a unit's questions with it). */
public final class QuestionMapper {
    private QuestionMapper() {
    }

    public static QuestionEntity toQuestionModel(QuestionJson json, Object unused) {
        return CourseMappers.toQuestionEntity(json);
    }
}
