/*
 * Persists a question group in Realm and maps its columns onto QuestionGroup under other names:
 * getKey reads subtitle, getDescription reads name, getTitle reads summary and getGroupType reads
 * code. Both list getters copy the stored RealmLists.
 */
package app.data.realm

import app.model.QuestionGroup
import io.realm.RealmList
import io.realm.RealmObject

open class UnitDb : QuestionGroup, RealmObject() {

    var name: String? = null
    var summary: String? = null
    var subtitle: String? = null
    var code: String? = null
    var sortOrder: Int? = null
    var objectives: RealmList<Section> = RealmList()
    var interactions: RealmList<Lesson> = RealmList()

    // QuestionGroup
    override fun getKey(): String? {
        return subtitle
    }

    override fun getDescription(): String? {
        return name
    }

    override fun getTitle(): String? {
        return summary
    }

    override fun getPosition(): Int? {
        return sortOrder
    }

    override fun getGroupType(): String? {
        return code
    }

    override fun getAnswers(): ArrayList<Section> {
        // A new list, so callers cannot add to or remove from objectives.
        return ArrayList(objectives)
    }

    /**
     * Same copy as getAnswers, so changes to the returned list never reach interactions.
     */
    override fun getOptions(): ArrayList<Lesson> {
        return ArrayList(interactions)
    }
}
