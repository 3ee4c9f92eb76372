package app.data.discussion

import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import io.reactivex.rxjava3.functions.Function

/** A change to a topic or reply answered by the server: whether it was saved. */
object ResponseMappers {
    @JvmField
    val topicMapper = Function<Any, Pair<Boolean, Int?>> { Pair((it as SimpleSuccessResponseJson).success, null) }

    @JvmField
    val replyMapper = Function<Any, Pair<Boolean, Int?>> { Pair((it as SimpleSuccessResponseJson).success, null) }
}
