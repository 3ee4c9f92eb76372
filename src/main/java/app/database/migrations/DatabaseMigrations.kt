package app.database.migrations

import android.graphics.drawable.Drawable
import android.support.v4.media.session.CredentialsOutlines
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attachments.SheetConfigAction
import app.course.progress.CourseProgressData
import app.model.QuestionGroup
import app.ui.fileviewer.FileViewerRequest
import androidx.core.content.ContextCompat
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout
import com.ixnolor.android.core.application.util.impl.SheetNestedScrollView
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InteractionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ObjectivesJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScoreJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import discussion.DiscussionReply
import androidx.appcompat.content.res.AppCompatResources
import app.R
import java.net.URLDecoder
import app.attachments.LazyViewModelHolder
import ui.sheet.SheetAnimator
import sheet.SheetHeader
import sheet.SheetIcon
import sheet.SheetState
import sheet.SheetView

/**
 * The app's own static helpers that R8 merged into one class with library statics. The
 * library members (the Instabug SDK's SQLite migrations and helpers, Realm, emoji2, OkHttp,
 * Media3, kotlinx.coroutines and androidx.fragment statics) stand unchanged, out of the build, in
 * DatabaseMigrationsLibrary.kt; the real libraries are built instead.
 */
object DatabaseMigrations {

    /**
     * Copies only discussionId, content, parentId and attachment. Any other fields of the JSON
     * keep their defaults.
     */
    @JvmStatic
    fun toDiscussionReplyToSendJson(from: DiscussionReply): DiscussionReplyToSendJson {
        val json = DiscussionReplyToSendJson()
        json.discussionId = from.discussionId
        json.content = from.content
        json.parentId = from.parentId
        json.attachment = from.attachment
        return json
    }

    /**
     * Builds a ScormExtraJson from a QuestionGroup. answers become objectives and options become
     * interactions.
     */
    @JvmStatic
    fun toScormExtraJson(questionGroup: QuestionGroup): ScormExtraJson {
        val scormExtraJson = ScormExtraJson()
        with(scormExtraJson) {
            description = questionGroup.description
            label = questionGroup.label
            key = questionGroup.key
            groupType = questionGroup.groupType
            position = questionGroup.position

            // If answers is null, objectives ends up null rather than an empty list. Each null
            // statistics value maps to null statistics.
            val planetInfos = questionGroup.answers?.map {
                ObjectivesJson().apply {
                    id = it.id
                    iconName = it.iconName
                    statistics = it.statistics?.let { score ->
                        ScoreJson().apply {
                            ratingCount = score.ratingCount
                            denominator = score.denominator
                            numerator = score.numerator
                        } as? ScoreJson

                    }

                } as ObjectivesJson?
            }?.toMutableList()

            // The existing list is emptied before the field is replaced by the freshly mapped
            // list.
            objectives?.clear()
            objectives = planetInfos?.map { it as ObjectivesJson }?.toMutableList()

            val stringInMotions = questionGroup.options?.map {
                InteractionsJson().apply {
                    id = it.id
                    mimeType = it.mimeType
                    url = it.url
                    subtitle = it.subtitle
                    title = it.title
                    type = it.type
                    href = it.href
                } as InteractionsJson?
            }?.toMutableList()

            // If options is null, interactions ends up null rather than an empty list.
            interactions?.clear()
            interactions = stringInMotions?.map { it as InteractionsJson }?.toMutableList()

        }
        return scormExtraJson
    }

    @JvmStatic
    fun CourseProgressData.toProgressPercentages(): Map<CourseProgressKeys, Int> {
        val counts = mapOf(
            CourseProgressKeys.COMPLETED to (completedCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.NOT_STARTED to (notStartedCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.IN_PROGRESS to (inProgressCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.FAILED to (failedCount ?: 0).coerceAtLeast(0)
        )
        val total = counts.values.reduceOrNull { sum, count -> sum + count } ?: 0
        // With nothing counted the zero counts are returned as they are, so every value is 0 and
        // the sum is 0, not 100.
        if (total <= 0) {
            return counts
        }
        val percentages = counts.toMutableMap()
        val remainders = LinkedHashMap<CourseProgressKeys, Double>()
        for ((key, count) in percentages) {
            // Each share is floored, so the four floors sum to 97..100 and at most 3 points are
            // missing. For counts 1, 1, 1, 0: 33.33, 33.33, 33.33 and 0 floor to 33, 33, 33, 0,
            // summing to 99.
            val exact = (count * 100).toDouble() / total
            val floor = Math.floor(exact)
            percentages[key] = floor.toInt()
            remainders[key] = exact - floor
        }
        // Hands out the points lost to rounding, one per key, largest remainder first, until the
        // total reaches 100.
        val ordered = remainders.entries.sortedWith(
            compareByDescending<Map.Entry<CourseProgressKeys, Double>> { it.value }.thenBy { it.key }
        )
        for ((key, _) in ordered) {
            val sum = percentages.values.reduceOrNull { sum, percentage -> sum + percentage }
            // The sum is checked before each increment, so it stops at exactly 100. At most 3
            // points are missing and there are 4 keys, so one pass always reaches 100.
            if ((sum ?: 0) == 100) {
                break
            }
            percentages[key] = percentages[key]?.plus(1) ?: 1
        }
        return percentages
    }

    /**
     * Returns null when either argument is null. Otherwise the returned request keeps baseURL as given
     * and holds a path with any query part removed.
     */
    @JvmStatic
    fun parseRequest(baseURL: String?, path: String?): FileViewerRequest? {
        if (baseURL == null) return null
        if (path == null) return null
        var requestPath: String = path
        // A blank path is taken from the decoded baseURL, keeping only its last segment.
        // URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
        // malformed escape.
        if (requestPath.isBlank()) {
            requestPath =
                URLDecoder.decode(baseURL, "UTF-8")
            // Keep only the part after the last '/'
            for (i in requestPath.lastIndex downTo 0) {
                if (requestPath[i] == '/') {
                    requestPath = requestPath.substring(i + 1)
                    break
                }
            }
        }
        // Drop any query part
        for (i in 0 until requestPath.length) if (requestPath[i] == '?') {
            requestPath = requestPath.substring(0, i)
            break
        }
        // The undecoded baseURL is stored, not the decoded form used above.
        return FileViewerRequest(baseURL, requestPath)
    }

    /**
     * Finds or creates the [DefaultSheetView] of the current activity, applies the given
     * layout and style settings to it and shows the [content] in it.
     *
     * Each set bit of [defaultsMask] makes the matching argument take its default value.
     *
     * @param presenter Passed on to the action that shows the sheet.
     * @param content The content shown inside the sheet.
     * @param header Optional header shown with the content.
     * @param background Background drawable for the sheet.
     * @param backgroundTint Optional tint for the background.
     * @param overlayOpacity Opacity used by the sheet and by the default animation.
     * @param bottomPaddingOverride Optional bottom padding set on the sheet view.
     * @param margin Margin around the sheet.
     * @param maxWidth Optional maximum width of the sheet.
     * @param sheet An existing [DefaultSheetView] to reuse.
     * @param state Optional state of the sheet; when it is visible, the sheet is shown without animation.
     * @param fullWidth Whether the sheet should occupy the full width of the screen.
     * @param forceFullHeight Whether the sheet should be forced to occupy full height.
     * @param animator Animation used for opening and closing the sheet.
     * @param closeButtonEnabled Whether to show a close button on the sheet.
     * @param forceDisallowTouchEvents When true, the scroll view does not intercept touch events.
     * @param isDefaultBackground Whether to apply the default badge background tint.
     * @param defaultsMask Bits selecting which arguments take their default values.
     * @return The existing or newly created [DefaultSheetView], or `null` if no activity is found.
     */
    @Suppress("LongParameterList")
    @JvmStatic
    fun obtainSheetView(
        presenter: LazyViewModelHolder,
        content: SheetView,
        header: SheetHeader?,
        background: Drawable?,
        backgroundTint: Int?,
        overlayOpacity: Float,
        bottomPaddingOverride: Int?,
        margin: Float,
        maxWidth: Float?,
        sheet: DefaultSheetView?,
        state: SheetState?,
        fullWidth: Boolean,
        forceFullHeight: Boolean,
        animator: SheetAnimator?,
        closeButtonEnabled: Boolean,
        forceDisallowTouchEvents: Boolean,
        isDefaultBackground: Boolean,
        defaultsMask: Int
    ): DefaultSheetView? {
        // Each bit picks a default. 0x1 and 0x400 are not read here, and 0x20000 is handled at
        // hasClickListeners.
        val sheetHeader = if ((defaultsMask and 0x2) != 0) null else header
        val closeButtonIcon = if ((defaultsMask and 0x4) != 0) SheetIcon(R.drawable.ic_sheet_close) else null
        val sheetBackground = if ((defaultsMask and 0x8) != 0) {
            AppCompatResources.getDrawable(content.getView().context, R.drawable.bg_sheet)
        } else {
            background
        }
        val tint = if ((defaultsMask and 0x10) != 0) null else backgroundTint
        // Opacity is resolved before the animation, because the default SheetAnimation is built from
        // it.
        val opacity = if ((defaultsMask and 0x20) != 0) 1.0f else overlayOpacity
        val bottomPadding = if ((defaultsMask and 0x40) != 0) null else bottomPaddingOverride
        val sheetMargin = if ((defaultsMask and 0x80) != 0) {
            content.getView().context.resources.getDimension(R.dimen.sheet_margin)
        } else {
            margin
        }
        val sheetMaxWidth: Float? = if ((defaultsMask and 0x100) != 0) {
            content.getView().context.resources.getDimension(R.dimen.sheet_max_width)
        } else {
            maxWidth
        }
        // With bit 0x200 set, any passed sheet is ignored and the activity's shared sheet is looked up
        // or created.
        var currentSheetView = if ((defaultsMask and 0x200) != 0) null else sheet
        val isFullWidth = if ((defaultsMask and 0x800) != 0) false else fullWidth
        val isFullHeight = if ((defaultsMask and 0x1000) != 0) false else forceFullHeight
        val animation = if ((defaultsMask and 0x2000) != 0) SheetAnimator(opacity) else animator
        val showCloseButton = if ((defaultsMask and 0x4000) != 0) false else closeButtonEnabled
        val disallowTouchEvents = if ((defaultsMask and 0x8000) != 0) false else forceDisallowTouchEvents
        val setDefaultBackground = if ((defaultsMask and 0x10000) != 0) false else isDefaultBackground
        // Unlike the other bits, a set 0x20000 keeps the root's click listener, and a clear one
        // removes it below.
        val hasClickListeners = (defaultsMask and 0x20000) != 0

        val context = content.getView().context

        val isStateVisible = state != null && state.isVisible
        // A sheet whose state is already visible is shown without animation.
        val shouldAnimate = isStateVisible.not()

        if (currentSheetView == null) {
            // R.id.sheetRoot is the id of the shared sheet root view
            currentSheetView = CredentialsOutlines.activityOf(context)?.findViewById<DefaultSheetView>(R.id.sheetRoot)
            if (currentSheetView == null) {
                val activity = CredentialsOutlines.activityOf(context)
                currentSheetView = activity?.let {
                    // The new sheet starts hidden and fills the content view, since -1 is MATCH_PARENT
                    // for both sizes.
                    DefaultSheetView(it).apply {
                        id = R.id.sheetRoot
                        setShowing(false)
                        val contentView = it.findViewById<ViewGroup>(android.R.id.content)
                        contentView.addView(this, ViewGroup.LayoutParams(-1, -1))
                    }
                }
                // Without an activity nothing is shown and callers get null.
                if (currentSheetView == null) return null
            }
        }

        currentSheetView.bottomPaddingOverride = bottomPadding
        currentSheetView.forceFullHeight = isFullHeight
        currentSheetView.forceDisallowTouchEvents = disallowTouchEvents

        val binding = currentSheetView.binding
        with(binding) {
            scrollView.setInterceptAllowed(disallowTouchEvents.not())
            val sheetRoot: LinearLayout = sheetColumn
            val sheetContainer: ScrollableSheetLayout = sheetLayout
            if (isFullHeight) {
                scrollView.setInterceptAllowed(false)
                scrollView.isFillViewport = true
                scrollView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheetContainer.setCloseButtonMargin(0f)
                sheetRoot.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (isFullWidth) {
                currentSheetView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                sheetContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                scrollView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                sheetRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // In full width, 0f is passed instead of sheetMaxWidth, so any max width set earlier
                // is replaced.
                currentSheetView.setMaxWidth(0f)
            } else {
                currentSheetView.setMaxWidth(sheetMaxWidth)
            }
            if (setDefaultBackground) {
                val color = ContextCompat.getColorStateList(context, R.color.sheet_avatar_background)
                binding.sheetBackground.backgroundTintList = color
            }
        }

        val sheetManagerAction = SheetConfigAction(
            currentSheetView,
            animation,
            opacity,
            setDefaultBackground,
            content,
            sheetBackground,
            tint,
            sheetMargin,
            sheetHeader,
            closeButtonIcon,
            showCloseButton,
            state,
            presenter,
            shouldAnimate
        )

        // When hideAnimated returns false, the sheet is reset and the content is shown right away.
        // Otherwise the action is left to hideAnimated.
        if (!currentSheetView.hide(shouldAnimate) { sheetManagerAction.invoke() }) {
            currentSheetView.resetSheetState()
            sheetManagerAction.invoke()
        }

        // The root listener is cleared on every call without bit 0x20000, including on a reused sheet.
        if (!hasClickListeners) {
            binding.root.setOnClickListener(null)
        }
        return currentSheetView
    }
}
