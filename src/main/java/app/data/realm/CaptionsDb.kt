/*
 * Persists grading rules in Realm; isPassed returns the stored enabled flag, which is null when
 * unset, and getRules returns a new list copied from captions.
 */
package app.data.realm

import app.model.GradingRules
import io.realm.RealmList
import io.realm.RealmObject

open class CaptionsDb : GradingRules, RealmObject() {

    var enabled: Boolean? = null
    var captions: RealmList<CourseSummary> = RealmList()

    // GradingRules
    override fun isPassed(): Boolean? {
        return enabled
    }

    override fun getRules(): ArrayList<CourseSummary> {
        return ArrayList(captions)
    }

}
