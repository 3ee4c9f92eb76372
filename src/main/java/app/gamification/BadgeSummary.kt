/*
 * Persists per-tier badge counts and badge entities as a Realm object and exposes them through the
 * GamificationSummary getters; each count stays null until it is set.
 */
package app.gamification

import app.badges.GamificationSummary
import com.ixnolor.android.core.domain.entities.course.gamification.GamificationBadge
import io.realm.RealmList
import io.realm.RealmObject

open class BadgeSummary : RealmObject(), GamificationSummary {

    open var gold: Int? = null

    open var silver: Int? = null

    open var bronze: Int? = null

    open var platinum: Int? = null

    open var badges: RealmList<BadgeEntity>

    /**
     * Starts badges as an empty list so the getters never find it unassigned.
     */
    init {
        badges = RealmList()
    }

    final override fun getGoldCount(): Int? = gold

    final override fun getSilverCount(): Int? = silver

    final override fun getBronzeCount(): Int? = bronze

    final override fun getPlatinumCount(): Int? = platinum

    /**
     * Copies each entity, cast to GamificationBadge, into a new list.
     */
    final override fun getBadgeList(): ArrayList<GamificationBadge> = ArrayList(badges.map { it as GamificationBadge })
}
