package com.ixnolor.android.core.application.ui.toolbar_top

import app.databinding.MaxWidthFrameBinding
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import com.ixnolor.android.core.application.R
import app.ui.styleables.AttrIds
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

/**
 * A custom view that represents a top toolbar.
 *
 * Has the following elements:
 * - An optional left [ImageButton]
 * - An optional right [ImageButton]
 * - A title.
 * - An optional subtitle.
 */
class ToolbarTop
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /** Binding to the inflated layout. */
    private val viewBinding: MaxWidthFrameBinding

    /** Padding that includes space for back and forward buttons. */
    private val padding: Int

    /** Padding that excludes space for back and forward buttons. */
    private val paddingWithoutButtons: Int

    /** Bottom margin of the title while a subtitle is set. */
    private val subtitleMargin: Int

    // ---------------------------------------------------------------------------------------------

    /** An image button representing a left button. */
    val leftButton: ImageButton

    /** An image button representing a right button. */
    val rightButton: ImageButton

    // ---------------------------------------------------------------------------------------------

    /** A drawable for the left button. Can be null. */
    var leftButtonDrawable: Drawable? = null
        set(value) {
            // Visibility follows the drawable: null hides the button with GONE, so it takes no
            // space.
            field = value

            (viewBinding.image as ImageButton).setImageDrawable(value)
            (viewBinding.image as ImageButton).visibility = if ((value == null)) GONE else VISIBLE

            // Called after the visibility change, because the title padding reads the visibility
            // of both buttons.
            updateTitlePadding()
        }

    /** A drawable for the right button. Can be null. */
    var rightButtonDrawable: Drawable? = null
        set(value) {
            field = value

            (viewBinding.button as ImageButton).setImageDrawable(value)
            (viewBinding.button as ImageButton).visibility = if (value == null) GONE else VISIBLE

            updateTitlePadding()
        }

    // ---------------------------------------------------------------------------------------------

    /** Sets the title from any text (the file viewer's call). */
    fun setTitle(text: CharSequence) {
        title = text.toString()
    }

    /** A string for the title. Can be null. */
    var title: String? = null
        set(value) {
            // The title line limit depends on whether a subtitle is set, so this setter and the
            // subtitle setter both write the title view's maxLines.
            field = value

            (viewBinding.message as TextView).text = value
            (viewBinding.message as TextView).maxLines = if (subtitle == null) {
                context.resources.getInteger(R.integer.toolbar_title_max_lines)
            } else {
                // With a subtitle present, the title is held to one line.
                1
            }

            updateTitleMargin()
        }

    /** A string for the subtitle. Can be null. */
    var subtitle: String? = null
        set(value) {
            // This also resets the title's maxLines and bottom margin, since both depend on the
            // subtitle; a later title change reads the subtitle to keep them in step.
            field = value

            (viewBinding.title as TextView).text = value
            (viewBinding.message as TextView).maxLines = if (value == null) {
                context.resources.getInteger(R.integer.toolbar_title_max_lines)
            } else {
                1
            }

            updateTitleMargin()
        }

    // ---------------------------------------------------------------------------------------------

    /** A color for the title. Can be null. */
    var titleColor: Int? = null
        set(value) {
            field = value

            // Null and Color.TRANSPARENT both leave the current text color untouched, so a
            // transparent color can never be applied here; init passes TRANSPARENT when the
            // attribute is absent.
            if ((value != null) && (value != Color.TRANSPARENT)) {
                (viewBinding.message as TextView).setTextColor(value)
            }
        }

    /** A color for the subtitle. Can be null. */
    var subtitleColor: Int? = null
        set(value) {
            field = value

            if ((value != null) && (value != Color.TRANSPARENT)) {
                (viewBinding.title as TextView).setTextColor(value)
            }
        }

    // ---------------------------------------------------------------------------------------------

    /** A color for the left button. Can be null. */
    var leftButtonTint: Int? = null
        set(value) {
            field = value

            // As with the colors, null or TRANSPARENT keeps the existing tint.
            if ((value != null) && (value != Color.TRANSPARENT)) {
                ImageViewCompat.setImageTintList(viewBinding.image as ImageButton, ColorStateList.valueOf(value))
            }
        }

    /** A color for the right button. Can be null. */
    var rightButtonTint: Int? = null
        set(value) {
            field = value

            if ((value != null) && (value != Color.TRANSPARENT)) {
                ImageViewCompat.setImageTintList(viewBinding.button as ImageButton, ColorStateList.valueOf(value))
            }
        }

    // ---------------------------------------------------------------------------------------------

    /** A color for the tool-bar background. Can be null. */
    var backgroundColor: Int? = null
        set(value) {
            field = value

            // Null or TRANSPARENT keeps the current background.
            if ((value != null) && (value != Color.TRANSPARENT)) {
                (viewBinding.rootView as FrameLayout).setBackgroundColor(value)
            }
        }

    // ---------------------------------------------------------------------------------------------

    /** Inflates the layout and applies the XML attributes. */
    init {
        // Inflate the parent view.
        val root = LayoutInflater.from(context).inflate(R.layout.toolbar_top_parent_view, this, false)
        // Inflated with this view as parent but not attached, so its layout params are built for a
        // FrameLayout; it is then added explicitly.
        this.addView(root)

        // Create delegate to the view and locate the buttons and text-views inside the view.
        val header = ViewBindings.findChildViewById<android.view.View>(root, R.id.header) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.header))

        // Each required view is looked up inside the inflated root; a missing one fails
        // construction with an exception naming the resource.
        val footer = ViewBindings.findChildViewById<android.view.View>(root, R.id.footer) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.footer))

        val actionA = ViewBindings.findChildViewById<android.view.View>(root, R.id.actionA) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.actionA))

        val actionB = ViewBindings.findChildViewById<android.view.View>(root, R.id.actionB) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.actionB))

        // Save the initialized views to our delegate.
        viewBinding = MaxWidthFrameBinding(root as FrameLayout, header, footer, actionA, actionB, 3)

        // Get some dimensions.
        padding = resources.getDimension(R.dimen.toolbar_title_padding).toInt()
        // Dimensions are truncated to whole pixels by toInt, e.g. 12.75 becomes 12.
        paddingWithoutButtons = resources.getDimension(R.dimen.toolbar_title_padding_no_drawables).toInt()

        subtitleMargin = resources.getDimension(R.dimen.toolbar_subtitle_margin).toInt()

        // The public buttons are the same instances held by the binding, so listeners set on them
        // act on the visible buttons.
        leftButton = header
        rightButton = footer

        // Get the custom attributes from XML and set them to our delegate.
        val attributes = context.theme.obtainStyledAttributes(attrs, AttrIds.calendarAttrs, 0, 0)

        // The binding, paddings and margin must be assigned above, because these setters use them.
        // Indices are positions in AttrIds.calendarAttrs and must match that array's order. The
        // subtitle is set after the title, so the title's maxLines ends up reflecting the
        // subtitle.
        try {
            leftButtonDrawable = attributes.getDrawable(0)
            rightButtonDrawable = attributes.getDrawable(1)
            title = attributes.getString(6)
            subtitle = attributes.getString(4)
            // An absent color attribute yields TRANSPARENT, which the setters treat as no color.
            backgroundColor = attributes.getColor(8, Color.TRANSPARENT)
            titleColor = attributes.getColor(7, Color.TRANSPARENT)
            subtitleColor = attributes.getColor(5, Color.TRANSPARENT)
            leftButtonTint = attributes.getColor(2, Color.TRANSPARENT)
            rightButtonTint = attributes.getColor(3, Color.TRANSPARENT)
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            attributes.recycle()
        }
    }

    /** Updates the title and subtitle padding depending on whether any button is visible. */
    private fun updateTitlePadding() {
        // The narrower padding applies only when both buttons are hidden; one visible button gives
        // both texts the wider padding on both sides.
        if (((viewBinding.image as ImageButton).visibility == GONE) && ((viewBinding.button as ImageButton).visibility == GONE)) {
            (viewBinding.message as TextView).setPadding(paddingWithoutButtons, 0, paddingWithoutButtons, 0)
            (viewBinding.title as TextView).setPadding(paddingWithoutButtons, 0, paddingWithoutButtons, 0)

        } else {
            (viewBinding.message as TextView).setPadding(padding, 0, padding, 0)
            (viewBinding.title as TextView).setPadding(padding, 0, padding, 0)
        }
    }

    /** Updates the title bottom margin depending on whether a subtitle is set. */
    private fun updateTitleMargin() {
        val params = (viewBinding.message as TextView).layoutParams
        // Null or non-margin layout params leave the margin unchanged.
        val marginParams = params as? ViewGroup.MarginLayoutParams
            ?: return

        if (subtitle == null) {
            marginParams.bottomMargin = 0
        } else {
            marginParams.bottomMargin = subtitleMargin
        }
    }
}
