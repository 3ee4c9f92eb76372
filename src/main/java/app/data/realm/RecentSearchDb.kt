package app.data.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * Realm entity of a search the learner ran (the RecentSearchDb table): the query, the name of the
 * search context it ran in and when, keyed by its id.
 */
open class RecentSearchDb : RealmObject() {
    var query: String = ""
    @RealmField("_context")
    var context: String? = null
    var timestamp: Long = 0
    @PrimaryKey
    var id: String = ""
}
