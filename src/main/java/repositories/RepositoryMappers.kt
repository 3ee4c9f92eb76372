package repositories

import app.data.realm.RecentSearchDb
import io.reactivex.rxjava3.functions.Function
import records.UnitRecord

/** The mappings the search repositories apply to what the database and the server give. */
object RepositoryMappers {

    /** Stored recent searches (RecentSearchDb rows) to the records the search screen reads. */
    @JvmField
    val RECENT_SEARCHES: Function<Any, List<UnitRecord>> =
        Function { rows -> (rows as List<*>).filterIsInstance<RecentSearchDb>().map { UnitRecord(it.query) } }
}
