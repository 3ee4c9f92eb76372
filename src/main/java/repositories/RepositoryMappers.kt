package repositories

import app.data.realm.RecentSearchDb
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import io.reactivex.rxjava3.functions.Function
import records.UnitRecord

/** The mappings the search repositories apply to what the database and the server give. */
object RepositoryMappers {

    /** Stored recent searches (RecentSearchDb rows) to the records the search screen reads. */
    @JvmField
    val RECENT_SEARCHES: Function<Any, List<UnitRecord>> =
        Function { rows -> (rows as List<*>).filterIsInstance<RecentSearchDb>().map { UnitRecord(it.query) } }

    /** The server's answer to a shared-files search, as the files it lists. */
    @JvmField
    val SHARED_FILES: Function<Any, List<SharedFileJson>> =
        Function { files -> (files as List<*>).filterIsInstance<SharedFileJson>() }
}
