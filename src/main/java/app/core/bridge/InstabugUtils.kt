/*
 * Static helpers, kept in the companion object of an abstract class, that share no state and can
 * be called in any order. They clamp integers, capitalize a string's first character with locale
 * handling, copy a named entity into a Realm item, build a key for a reference item from its list
 * position, turn line breaks into HTML breaks, and map a topic to post into its JSON form.
 */
package app.core.bridge

import app.data.realm.RealmIdentifiedItem
import app.model.NamedEntity
import app.model.ReferenceItem

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson

import io.realm.StringOutlines

import java.util.Locale

abstract class InstabugUtils {

    companion object {

        /**
         * A value below the range returns min and one above returns max: clamp(15, 0, 10) gives 10
         * and clamp(-3, 0, 10) gives 0.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        fun toTitleCase(source: String): String {
            if (source.isEmpty()) return source
            val builder = StringBuilder()
            val first = source[0]
            val locale = Locale.getDefault()

            // Only a lowercase first character changes. If uppercasing gives several characters,
            // the first is kept and the rest are lowercased, except for 'ŉ', which keeps its full
            // uppercase form. A single-character result equal to the root-locale uppercase is
            // replaced by the titlecase character.
            val capital = if (first.isLowerCase()) {
                val upper = first.toString().uppercase(locale)
                if (upper.length > 1) {
                    if (first == 'ŉ') upper else upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                } else {
                    if (upper == first.toString().uppercase(Locale.ROOT)) first.titlecaseChar().toString() else upper
                }
            } else first.toString()

            builder.append(capital)
            return builder
                .append(source.substring(startIndex = 1))
                .toString()
        }

        fun NamedEntity.toModel(): RealmIdentifiedItem {
            return RealmIdentifiedItem().also {
                it.id = id
                it.name = name
            }
        }

        fun List<ReferenceItem>.buildEntryKey(entry: ReferenceItem): String {
            // indexOf returns -1 for an absent entry, and equal entries get the first match's
            // position.
            val position = indexOf(entry)
            val rank = entry.rank
            val note = entry.note
            val label = entry.textValue
            return StringOutlines.finish(
                StringBuilder().append(position).append("-").append(rank).append("-").append(note),
                "-",
                label
            )
        }

        fun  String.convertNewlinesToBr(): String{

            // Two-character pairs are replaced before lone characters, so "a\r\nb" gives "a<br/>b"
            // rather than two breaks.
            return replace("\r\n","<br/>")
                .replace("\n\r","<br/>")
                .replace("\r", "<br/>")
                .replace("\n", "<br/>")
                .replace("`","\'")
        }

        fun createTopicToPostJson(from: topics.TopicToPost) = DiscussionTopicToPostJson().apply {
            this.title = from.title
            this.description = from.description
            val topicVisibility: DiscussionTopicVisibility = from.visibility
            this.visibility = topicVisibility
            // audienceOptions is set only when the source has options. Otherwise it keeps the JSON
            // object's default.
            from.audienceOptions?.let { options ->
                this.audienceOptions = DiscussionTopicAudienceOptionsJson().apply {
                    this.groupIds = options.groupIds
                    this.roleIds = options.roleIds
                }
            }
            this.endorsed = from.endorsed
        }

    }
}
