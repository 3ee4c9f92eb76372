/*
 * Persists an answer set in Realm behind OrderedItemSet. The getters return copies of the stored
 * lists. The order passed to setItems is kept only in memory, so it is gone once the object is
 * reloaded.
 */
package app.data.realm

import app.model.KeyValueEntry
import app.model.OrderedItemSet
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class AnswerSetDb : OrderedItemSet, RealmObject() {

    var answers: RealmList<Option> = RealmList()
    var childAnswers: RealmList<LinkedItem> = RealmList()
    var randomized: Boolean = false

    // kept in memory only, not stored by Realm
    @Ignore
    var itemOrder: List<*>? = null

    // OrderedItemSet
    override fun getOrder(): List<*>? {
        return itemOrder
    }

    override fun isOrdered(): Boolean {
        return randomized
    }

    override fun getItems(): ArrayList<LinkedItem> {
        return ArrayList(childAnswers)
    }

    override fun getChoices(): ArrayList<Option> {
        return ArrayList(answers)
    }

    override fun setItems(value: List<*>) {
        itemOrder = value
    }

    override fun setChoices(items: List<*>) {
        answers.clear()
        // map casts every element before addAll runs, so a non-Option item throws after clear and
        // leaves answers empty.
        answers.addAll(items.map { it as Option })
    }

}
