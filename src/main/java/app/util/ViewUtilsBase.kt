/*
 * Static view and data helpers, exposed to Java through @JvmStatic on a companion object. They
 * show and hide views with fade and scale animations, hide the soft keyboard, draw a view into a
 * bitmap and measure its padding and margins. They also flatten a recipient search result into a
 * sectioned list, count downloads still running, group unit metrics and resolve Application or
 * Context from a Koin scope. The helpers keep no shared state and only work on their arguments,
 * apart from isRtl, which reads the default locale.
 */
package app.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.R

import com.ixnolor.android.core.domain.entities.app.DownloadProgress.Phase
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson

import java.util.Locale

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import app.domain.messages.MessageAuthor
import ui.recipients.RecipientItemViewModel
import app.base.BaseActivity
import app.model.UnitMetrics
import app.model.CourseCompletionSettings

open class ViewUtilsBase {

    companion object {

        @JvmStatic
        fun removeFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        /**
         * Builds one flat list. It can start with an all-users row (id -1) and a system-admins row
         * (id -2). Then each non-empty category adds a header row with a negative id (-3 users, -4
         * courses, -5 groups, -6 branches) carrying the entry count, followed by one row per
         * entry. Example: allUsers true, two users and one group gives [-1, -3 header count 2,
         * user, user, -5 header count 1, group], which is six items.
         */
        @JvmStatic
        fun toRecipientList(recipients: MessageSearchRecipientsJson): ArrayList<RecipientItemViewModel> {
            val ret = ArrayList<RecipientItemViewModel>()

            // The flag is a nullable Boolean, so null is treated the same as false.
            if (recipients.allUsers == true) {
                ret.add(RecipientItemViewModel(
                        -1,
                        "",
                        null, RecipientType.all_users,
                        0))
            }

            if (recipients.systemAdmins == true) {
                ret.add(RecipientItemViewModel(
                        -2,
                        "",
                        null, RecipientType.system_admins,
                        0))
            }

            // A null list is skipped, and an empty list adds nothing, so a header never appears
            // without entries. Each element is cast to MessageAuthor, and the cast throws if an
            // element is not one.
            recipients.users?.map { it as MessageAuthor }?.toMutableList()?.let { users ->

                if (users.isNotEmpty()) {
                    ret.add(RecipientItemViewModel(
                        -3,
                        "",
                        null, RecipientType.unknown, users.size))

                    // onEach sets the recipient type on the author objects themselves, so the
                    // caller's objects are changed before each is wrapped in a row.
                    ret.addAll(users.onEach { it.setRecipientType(RecipientType.user) }.map { RecipientItemViewModel(it) })
                }
            }

            recipients.courses?.map { it as MessageAuthor }?.toMutableList()?.let { courses ->

                if (courses.isNotEmpty()) {
                    ret.add(RecipientItemViewModel(
                            -4,
                            "",
                            null, RecipientType.unknown, courses.size))

                    ret.addAll(courses.onEach { it.setRecipientType(RecipientType.course) }.map { RecipientItemViewModel(it) })
                }
            }

            recipients.groups?.map { it as MessageAuthor }?.toMutableList()?.let { groups ->

                if (groups.isNotEmpty()) {
                    ret.add(RecipientItemViewModel(
                            -5,
                            "",
                            null, RecipientType.unknown, groups.size))

                    ret.addAll(groups.onEach { it.setRecipientType(RecipientType.group) }.map { RecipientItemViewModel(it) })
                }
            }

            recipients.branches?.map { it as MessageAuthor }?.toMutableList()?.let { branches ->

                if (branches.isNotEmpty()) {
                    ret.add(RecipientItemViewModel(
                            -6,
                            "",
                            null, RecipientType.unknown, branches.size))

                    ret.addAll(branches.onEach { it.setRecipientType(RecipientType.branch) }.map { RecipientItemViewModel(it) })
                }
            }

            return ret
        }

        /**
         * When animate is false the duration is 0, so alpha goes straight to 1. Hiding always
         * happens at once, with no fade-out.
         */
        @JvmStatic
        fun setVisibleWithFade(
            view: View,
            isVisible: Boolean,
            animate: Boolean
        ) {
            // fade duration comes from an integer resource
            val animationDuration =
                if (animate) view.resources.getInteger(R.integer.fade_duration) else 0

            if (isVisible) {
                // Alpha is reset to 0 first, so the fade starts from transparent even if the view
                // was already visible.
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(animationDuration.toLong())

            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Grows the view's scale back to 1 over 200 ms and makes it visible as the animation
         * starts. This reverses a smaller scale, such as the one scaleOut leaves behind.
         */
        @JvmStatic
        fun scaleIn(view: View) {
            view.animate().setDuration(200L).withStartAction { view.visibility = View.VISIBLE }
                .scaleX(1.0f).scaleY(1.0f).start()
        }

        /**
         * Copies the author's fields into a new JSON object, and a null id becomes 0.
         */
        @JvmStatic
        fun toJson(info: MessageAuthor) =
            MessageRecipientInfoJson().also {
                it.id = info.id ?: 0
                it.name = info.name
                it.surname = info.surname
                it.login = info.login
                it.email = info.email
                it.avatar = info.avatar
                it.status = info.status
                it.type = info.type
            }

        /**
         * A null activity does nothing. When no view has focus, a new View made on the activity
         * stands in, so there is still a view to take a window token from.
         */
        @JvmStatic
        fun hideKeyboard(activity: BaseActivity?) {
            activity?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view = activity.currentFocus
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * Looks up the Application by class with no qualifier and no parameters.
         */
        @JvmStatic
        fun resolveApplication(scope: Scope): Application {
            // Any resolution failure becomes a MissingAndroidContextException, and the original
            // exception is not attached.
            return try {
                scope.get(Application::class, null, null) as Application
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }

        /**
         * Same pattern as resolveApplication, but for Context. Any failure is rethrown with a
         * Context-specific message, and the cause is not attached.
         */
        @JvmStatic
        fun resolveContext(scope: Scope): Context {
            return try {
                scope.get(Context::class, null, null) as Context
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }

        /**
         * Draws the view into a new ARGB_8888 bitmap of its current size. Bitmap.createBitmap
         * throws when the width or height is 0, so call this only after the view has been laid
         * out.
         */
        @JvmStatic
        fun captureBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        /**
         * Height minus top and bottom padding. Example: height 100, paddingTop 8, paddingBottom 12
         * gives 80f.
         */
        @JvmStatic
        fun contentHeight(view: View): Float {
            return (view.height - view.paddingTop).toFloat() - view.paddingBottom.toFloat()
        }

        /**
         * Counts the elements that are not STOPPED, or that are STOPPED but still report isActive.
         * Every element must be an ActiveDownload, or the cast throws. Example: three downloads,
         * one STOPPED and inactive, gives 2.
         */
        @JvmStatic
        fun countActiveDownloads(executions: List<*>): Int {
            val list = ArrayList<Any?>()
            for (element in executions) {
                val ad = element as ActiveDownload
                if (ad.progress.phase != Phase.STOPPED || ad.isActive()) list.add(element)
            }
            return list.size
        }

        /**
         * Uses rules, and falls back to attempts when rules is null or empty. Items are grouped by
         * viewCount, with null counted as 0. groupBy keeps keys in the order they first appear.
         * Example: viewCounts 2, 0, 2, null give [[first, third], [second, fourth]].
         */
        @JvmStatic
        fun groupItemsByIndex(config: CourseCompletionSettings): ArrayList<List<UnitMetrics>> {
            @Suppress("UNCHECKED_CAST")
            var allSystems: List<UnitMetrics> = (config.rules as List<UnitMetrics>?) ?: emptyList()
            if (allSystems.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                allSystems = (config.attempts as List<UnitMetrics>?) ?: emptyList()
            }
            val groupedBySystemId = allSystems.groupBy { it.viewCount ?: 0 }
            return ArrayList(groupedBySystemId.values)
        }

        /**
         * Sums padding and margins, and the margins count as 0 when the layout params are not
         * MarginLayoutParams. Example: padding 4+4 and margins 8+2 give 18.
         */
        @JvmStatic
        fun verticalSpacing(view: View): Int = view.paddingBottom + view.paddingTop +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        /**
         * Unlike hideKeyboard, this does nothing when no view has focus, and it tolerates a null
         * InputMethodManager.
         */
        @JvmStatic
        fun hideKeyboardIfFocused(activity: BaseActivity) {
            // Check if no view has focus:
            val view = activity.currentFocus
            if (view != null) {
                val inputManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * Shrinks the view to 0.15 scale over 200 ms. The view is visible while it shrinks and is
         * set to GONE when the animation ends.
         */
        @JvmStatic
        fun scaleOut(view: View) {
            view.animate().setDuration(200L).withStartAction { view.visibility = View.VISIBLE }
                    .withEndAction { view.visibility = View.GONE }
                    .scaleX(0.15f).scaleY(0.15f)
        }

        /**
         * Reads the direction from the default locale only, not from any view's layout direction.
         */
        @JvmStatic
        fun isRtl(): Boolean {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL
        }

    }
}
