/*
 * Fills TestReportUnit from a profile: id, name and bio map straight across, login serves as the
 * label and role as the category, and every remaining unit member returns null. Flags are rebuilt
 * on each getFlags call from isAdmin, so changing isAdmin later changes what the next call
 * reports.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import app.unit.TestReportFlags
import app.unit.TestReportUnit

/** The signed-in user's profile; the admin screens read it as a [TestReportUnit] whose answered flag is the right to see the domain's users. */
class UserProfileJson : TestReportUnit {
    @JvmField var id: Int = 0
    @JvmField var login: String? = null
    @JvmField var name: String? = null
    @JvmField var surname: String? = null
    @JvmField var email: String? = null
    @JvmField var avatar: String? = null
    @JvmField var bio: String? = null
    @JvmField var role: String? = null
    /**
     * When this is null, UserFlags.isAnswered returns null rather than false.
     */
    @JvmField var isAdmin: Boolean? = null
    @JvmField var branch: String? = null
    @JvmField var points: Int? = null
    @JvmField var level: Int? = null
    @JvmField var badges: Int? = null
    @JvmField var completedCourses: Int? = null
    @JvmField var enrolledCourses: Int? = null
    @JvmField var inProgressCourses: Int? = null
    @JvmField var notStartedCourses: Int? = null
    @JvmField var failedCourses: Int? = null
    @JvmField var lastLogin: Long? = null
    @JvmField var resourceUrl: String? = null
    @JvmField var registeredAt: Long? = null

    override fun getId(): Int = id
    override fun getName(): String? = name
    override fun getLabel(): String? = login
    override fun getDescription(): String? = bio
    override fun getCategory(): String? = role
    /**
     * Makes a new UserFlags on every call, holding isAdmin's value at that moment; a flags object
     * kept earlier won't see later changes.
     */
    override fun getFlags(): TestReportFlags = UserFlags(isAdmin)
    /**
     * From here on the profile has nothing to supply, so each of these members returns null.
     */
    override fun getFeedbackText(): String? = null
    override fun getSortOrder(): Int? = null
    override fun getCode(): String? = null
    override fun isPublished(): Boolean? = null
    override fun getInstructions(): String? = null
    override fun getSummary(): String? = null
    override fun getOwner(): owners.UnitOwner? = null
    override fun getMaxScore(): Int? = null
    override fun getResult(): results.TestResult? = null
    override fun isRequired(): Boolean? = null

    /** An administrator may see the domain's users (answered); the profile has no other flags. */
    class UserFlags(private val admin: Boolean?) : TestReportFlags {
        /**
         * Passes the admin value through unchanged, null included; every other flag below returns
         * null.
         */
        override fun isAnswered(): Boolean? = admin
        override fun isTimed(): Boolean? = null
        override fun isCompleted(): Boolean? = null
        override fun isHidden(): Boolean? = null
        override fun isSurvey(): Boolean? = null
        override fun isGraded(): Boolean? = null
        override fun isReviewable(): Boolean? = null
        override fun isPassed(): Boolean? = null
        override fun isOptional(): Boolean? = null
        override fun isLocked(): Boolean? = null
        override fun isShuffled(): Boolean? = null
        override fun isRequiredForNext(): Boolean? = null
        override fun isPublishedFlag(): Boolean? = null
    }
}
