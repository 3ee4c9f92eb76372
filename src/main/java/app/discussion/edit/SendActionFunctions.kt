package app.discussion.edit

import app.discussion.drafts.TopicDraft
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The send button's steps: a draft goes out when it has a text, as it is written. */
object SendActionFunctions {
    @JvmField
    val filter = Predicate<TopicDraft> { it.description.isNotBlank() }

    @JvmField
    val mapper = Function<TopicDraft, TopicDraft> { it.copy(title = it.title.trim(), description = it.description.trim()) }
}
