package prerequisite

import app.model.UnitMetrics
import com.ixnolor.android.core.platform.data.entities.generated.unit.PrerequisiteJson

/** A course rule's prerequisite item (a stored UnitMetrics) as the server's JSON. */
object PrerequisiteMapper {
    @JvmStatic
    fun toPrerequisiteJson(item: Any?): Any = PrerequisiteJson().also {
        val metrics = item as UnitMetrics
        it.id = metrics.viewCount
        it.name = metrics.lastViewedLabel
        it.value = metrics.completionCount
    }
}
