package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.attachments.SheetClickListener
import app.databinding.ViewDefaultSheetBinding
import org.koin.core.component.KoinComponent
import sheet.SheetHeader
import sheet.SheetIcon
import sheet.SheetState
import sheet.SheetView
import ui.sheet.SheetAnimator

/**
 * A bottom sheet: a card that slides up over a dimmed screen, with an optional header, a
 * scrolling content and a close button. One sheet view shows one [SheetView] at a time;
 * `DatabaseMigrations.obtainSheetView` configures and shows it.
 */
class DefaultSheetView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    @JvmField
    val binding: ViewDefaultSheetBinding = ViewDefaultSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /** Slides the sheet in and out; without one the sheet appears and disappears at once. */
    @JvmField
    var animator: SheetAnimator? = null

    /** The content shown, or null before the first show. */
    var content: SheetView? = null
        private set

    /** The header shown above the content, or null. */
    var header: SheetHeader? = null
        private set

    /** Runs when the close button is tapped, after the sheet starts hiding. */
    @JvmField
    var closeButtonListener: (() -> Unit)? = null

    /** Bottom padding of the card instead of the default one, or null. */
    var bottomPaddingOverride: Int? = null
        set(value) {
            field = value
            val layout = binding.sheetLayout
            layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, value ?: 0)
        }

    /** Makes the card fill the screen's height. */
    var forceFullHeight = false
        set(value) {
            field = value
            binding.sheetLayout.layoutParams.height = if (value) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            binding.sheetLayout.requestLayout()
        }

    /** Keeps the scroll view from taking touches from the content (e.g. a drawing or a map). */
    var forceDisallowTouchEvents = false
        set(value) {
            field = value
            binding.scrollView.setInterceptAllowed(!value)
        }

    /** Whether the sheet is on screen. */
    var isShowing = false
        set(value) {
            field = value
            // Hidden, the card is still laid out, so a sheet about to show can be measured.
            binding.root.visibility = if (value) VISIBLE else INVISIBLE
            // A sheet placed in a screen's layout may start gone there.
            if (value) visibility = VISIBLE
        }

    /** Whether the sheet is showing, for callers that ask it as a call. */
    @JvmName("isShowingNow")
    fun isShowing(): Boolean = isShowing

    private var overlayOpacity = 1f

    private var dismissListener: (() -> Unit)? = null

    private var showListener: (() -> Unit)? = null

    init {
        isShowing = false
        // The screen behind dims by half until a caller sets another opacity
        setOverlayOpacity(overlayOpacity)
        binding.scrollView.setOnScrollChangeListener { _: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // The divider under the header shows once content has scrolled beneath it.
            binding.scrollDivider.visibility = if (scrollY > 0) VISIBLE else GONE
        }
        // Taps on the card stay in the card and do not reach the overlay.
        binding.sheetLayout.isClickable = true
    }

    /** The scroll position and visibility, to show the sheet again as it is. */
    val currentState: SheetState
        get() = SheetState(binding.scrollView.scrollY, isShowing)

    /** How dark the screen behind the card gets: 0 for not at all, 1 for the full dim. */
    fun setOverlayOpacity(opacity: Float) {
        overlayOpacity = opacity
        binding.root.background?.mutate()?.alpha = (opacity.coerceIn(0f, 1f) * DIM_ALPHA).toInt()
    }

    fun getOverlayOpacity(): Float = overlayOpacity

    fun setSheetBackground(background: Drawable?) {
        binding.sheetBackground.background = background
    }

    fun setSheetBackgroundTint(tint: Int?) {
        binding.sheetBackground.backgroundTintList = tint?.let { ColorStateList.valueOf(it) }
    }

    /** Space around the card, in pixels. */
    fun setMargin(margin: Float) {
        val params = binding.sheetLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
        binding.sheetLayout.layoutParams = params
    }

    /** The widest the card gets, in pixels; null or 0 for no limit. */
    fun setMaxWidth(maxWidth: Float?) {
        val params = binding.sheetLayout.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintMaxWidth = maxWidth?.toInt() ?: 0
        binding.sheetLayout.layoutParams = params
    }

    fun setContent(content: SheetView) {
        this.content = content
        binding.contentContainer.removeAllViews()
        content.getView().let {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.contentContainer.addView(it)
        }
        content.bindView(this)
    }

    fun setHeader(header: SheetHeader?) {
        this.header = header
        binding.headerContainer.removeAllViews()
        if (header != null) {
            header.getView().let {
                (it.parent as? ViewGroup)?.removeView(it)
                binding.headerContainer.addView(it)
            }
            header.bindView(this)
        }
    }

    /** Shows the close button with [icon], or hides it for null. */
    fun setCloseButton(icon: SheetIcon?) {
        if (icon == null) {
            binding.closeButton.visibility = GONE
            binding.sheetLayout.setCloseButtonMargin(0f)
            binding.closeButton.setOnClickListener(null)
            return
        }
        binding.closeButton.setImageResource(icon.drawable)
        binding.closeButton.visibility = VISIBLE
        binding.sheetLayout.setCloseButtonMargin(resources.displayMetrics.density * CLOSE_BUTTON_SIZE_DP)
        binding.closeButton.setOnClickListener(SheetClickListener(this, 0))
    }

    fun setOnCloseButtonClickListener(listener: (() -> Unit)?) {
        closeButtonListener = listener
    }

    /** Runs once each time the sheet has been hidden. */
    fun setOnDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    /** Runs once each time the sheet has finished showing. */
    fun setOnShowListener(listener: (() -> Unit)?) {
        showListener = listener
    }

    /** Called when the sheet has finished showing. */
    fun onShown() {
        content?.onStateChanged(this)
        showListener?.invoke()
    }

    /**
     * Hides the sheet, sliding it out when [animate] and an [animator] is set, then runs
     * [onHidden]. Returns false, and runs nothing, when the sheet is not showing.
     */
    @JvmOverloads
    fun hide(animate: Boolean = true, onHidden: (() -> Unit)? = null): Boolean {
        if (!isShowing) return false
        val finish: () -> Unit = {
            isShowing = false
            header?.onDismiss()
            content?.onStateChanged(this)
            dismissListener?.invoke()
            onHidden?.invoke()
        }
        val sheetAnimator = animator
        if (animate && sheetAnimator != null) {
            sheetAnimator.reverse(this, binding.sheetBackground, binding.sheetLayout, finish)
        } else {
            finish()
        }
        return true
    }

    /** Puts the card back in place and at the top, ready to show new content. */
    fun resetSheetState() {
        animator?.cancel()
        binding.sheetLayout.translationY = 0f
        binding.sheetLayout.setFreezeLayout(false)
        binding.sheetBackground.alpha = 1f
        binding.scrollView.scrollTo(0, 0)
        setOverlayOpacity(overlayOpacity)
    }

    private companion object {
        const val DIM_ALPHA = 128
        const val CLOSE_BUTTON_SIZE_DP = 48
    }
}
