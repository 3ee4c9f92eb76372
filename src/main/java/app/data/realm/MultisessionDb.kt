/*
 * Persists a unit's sessions in Realm; getLayouts copies multisessions into a new list, and
 * getFooter returns session only when it is a SessionStats, otherwise null.
 */
package app.data.realm

import app.model.SessionStats
import app.model.UnitPresentation
import io.realm.RealmList
import io.realm.RealmObject

open class MultisessionDb : UnitPresentation, RealmObject() {

    var session: Score? = null
    var multisessions: RealmList<UnitSession> = RealmList()

    // UnitPresentation
    override fun getLayouts(): ArrayList<UnitSession> {
        return ArrayList(multisessions)
    }

    override fun getFooter(): SessionStats? {
        return session as? SessionStats
    }
}
