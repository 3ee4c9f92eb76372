/*
 * Persists course completion settings in Realm and maps them onto CourseCompletionSettings. Enum
 * values are kept as their names and parsed again on each read, so an unset or unrecognised name
 * reads as null instead of throwing. The list getters return fresh copies of the stored
 * RealmLists.
 */
package app.data.realm

import app.model.CourseCompletionSettings
import com.ixnolor.android.core.domain.entities.unit.CourseCompletionRule
import com.ixnolor.android.core.domain.entities.unit.ScoreCalculationMethod
import io.realm.RealmList
import io.realm.RealmObject

open class CourseDb : CourseCompletionSettings, RealmObject() {

    // course completion settings
    var maxScore: Int? = null
    var prerequisites: RealmList<Rating> = RealmList()
    var dependents: RealmList<Rating> = RealmList()
    var enabled: Boolean? = null
    var completionRuleName: String? = null

    var units: RealmList<RealmIdentifiedItem> = RealmList()
    var scoreMethodName: String? = null
    var reviewUnits: RealmList<RealmIdentifiedItem> = RealmList()

    // CourseCompletionSettings
    override fun getPassingScore(): Int? {
        return maxScore
    }

    override fun getCompletionRule(): CourseCompletionRule? {
        // A null name becomes an empty string, which matches no constant, so valueOf throws and
        // the catch returns null. The same happens for any name that is not among the enum's
        // constants.
        return try {
            CourseCompletionRule.valueOf(completionRuleName?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getSections(): ArrayList<RealmIdentifiedItem> {
        return ArrayList(units)
    }

    override fun getModules(): ArrayList<RealmIdentifiedItem> {
        return ArrayList(reviewUnits)
    }

    override fun getScoreMethod(): ScoreCalculationMethod? {
        return try {
            ScoreCalculationMethod.valueOf(scoreMethodName?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getRules(): ArrayList<Rating> {
        return ArrayList(prerequisites)
    }

    override fun getAttempts(): ArrayList<Rating> {
        return ArrayList(dependents)
    }

    override fun isCompletionRequired(): Boolean? {
        return enabled
    }

}
