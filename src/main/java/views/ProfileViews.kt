/*
 * Turns profile-screen events into view work: a listener opens a social link in the browser, a
 * sheet header passes its dismissal to the wrapped title content and then to the caller, and a
 * function object fills the profile fragment's views from a search state that carries a user
 * profile. ViewStateBinder keeps one flag across its calls, so the course counts are counted up on
 * the first profile it binds and simply set on every later one.
 */
package views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.sheetheader.SheetTitleContent
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import common.SearchState
import profile.ProfileFragment
import profile.ProfileScreenStreams
import sheet.SheetHeader
import social.SocialLink
import stats.CourseStats

/** Opens [link] in the browser (kind tells the callers apart). */
class LinkClickAction(private val link: SocialLink, private val kind: Int, private val context: Context) :
    View.OnClickListener {
    /**
     * The clicked view is not used. FLAG_ACTIVITY_NEW_TASK lets the start work when the context is
     * not an activity, such as the application context.
     */
    override fun onClick(view: View?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The switch-account sheet's top; closing the sheet signals [onDismissed]. */
class SwitchAccountHeader private constructor(
    private val title: SheetTitleContent,
    private val onDismissed: (() -> Any?)?,
) : SheetHeader by title {
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, onDismissed: (() -> Any?)?, isDraggable: Boolean, showDivider: Boolean, defaults: Int) :
        this(SheetTitleContent(context, isDraggable, showDivider), onDismissed)

    /**
     * The title handles its own dismissal first, and only then does the optional callback run;
     * with a null callback, only the title's handling happens.
     */
    override fun onDismiss() {
        title.onDismiss()
        onDismissed?.invoke()
    }
}

/** Shows the user's profile as the server gave it: name, account, points, badges and course counts. */
class ViewStateBinder(
    private val fragment: ProfileFragment,
    private val kind: Int,
    private val streams: ProfileScreenStreams,
) : (Any) -> Any? {
    private var bound = false

    /**
     * A value that is not a SearchState holding a UserProfileJson returns Unit at once and leaves
     * the views and the flag untouched.
     */
    override fun invoke(value: Any): Any? {
        val profile = (value as? SearchState)?.value as? UserProfileJson ?: return Unit
        val binding = fragment.binding
        binding.userLoading.visibility = View.GONE
        // Null parts are dropped before the join, so name "Ann" with a null surname shows "Ann",
        // and both null show an empty text.
        binding.nameText.text = listOfNotNull(profile.name, profile.surname).joinToString(" ")
        // The stream's account label comes first, then the email, then the login; if all three are
        // null, the text is set to null.
        binding.labelText.text = streams.accountLabel ?: profile.email ?: profile.login
        binding.profilePointsNumber.text = (profile.points ?: 0).toString()
        binding.badgesText.text = (profile.badges ?: 0).toString()
        val stats = CourseStats(
            profile.completedCourses, profile.inProgressCourses, profile.notStartedCourses, profile.failedCourses
        )
        fragment.courseProgress = stats
        // The counts are counted up only the first time they show.
        fragment.bindCourseStats(stats, !bound)
        // This is set only after the first bind, so only that bind passes true; a value ignored
        // above never sets it.
        bound = true
        return Unit
    }
}
