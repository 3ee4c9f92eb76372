/*
 * Copies an InstructorInfo's id, name, email, avatar URL and bio, field by field, into a new
 * InstructorJson, which it returns typed as Any.
 */
package instructor

import app.model.InstructorInfo
import com.ixnolor.android.core.platform.data.entities.generated.unit.InstructorJson

/** An instructor as the server's JSON. */
object InstructorMapper {
    @JvmStatic
    fun toInstructorJson(instructor: InstructorInfo): Any = InstructorJson().also {
        it.id = instructor.id
        it.name = instructor.name
        it.email = instructor.email
        it.avatarUrl = instructor.avatarUrl
        it.bio = instructor.bio
    }
}
