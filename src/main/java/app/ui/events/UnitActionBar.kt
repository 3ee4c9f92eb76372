package app.ui.events

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import android.view.View.OnClickListener
import app.R
import app.databinding.CardListBinding
import com.ixnolor.android.application.databinding.FragmentUnitBinding
import app.model.UnitEntity
import app.util.ViewUtilsBase
import com.ixnolor.android.core.application.ui.units.Style
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton
import com.ixnolor.android.core.domain.entities.unit.UnitType
import java.lang.ref.WeakReference

class UnitActionBar(
    fragment: UnitFragment,
    binding: FragmentUnitBinding,
    @JvmField val actions: (ScreenEvent) -> Any?
) {

    /**
     * A weak reference keeps this bar from holding the fragment alive. Every use checks for null
     * and does nothing once the fragment is gone.
     */
    @JvmField val fragmentRef = WeakReference(fragment)

    /**
     * The binding is held weakly for the same reason. The toolbar methods below become no-ops once
     * it has been collected.
     */
    @JvmField val bindingRef = WeakReference(binding)

    @JvmField var pendingState: UnitEntity? = null

    @JvmField var actionHidden: Boolean = false

    /**
     * This is inflated without a parent and attached during construction, so the bottom bar views
     * exist exactly once per bar.
     */
    val bottomBarViews: CardListBinding = LayoutInflater.from(fragment.context).inflate(R.layout.unit_bottom_bar, null, false).let {
        CardListBinding(it as ViewGroup, it.findViewById<WelneriaButton>(R.id.buttonUnitAction), 4)
    }.also {
        binding.containerBottomBar.addView(
            it.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    @get:JvmName("actionButtonView")
    val actionButton: WelneriaButton
        get() = bottomBarViews.content as WelneriaButton

    /** The action button, as the pages call it. */
    fun getActionButton(): WelneriaButton = actionButton

    /** Whether the action button's click is the bar's own (bindActionClick); a page that sets its own click clears it. */
    @JvmField var useDefaultClick: Boolean = true

    /** The action button tells that the unit is completed. */
    fun showCompleted() = showMessageRes(this, R.string.unit_completed)

    /** The action button tells that the unit is failed. */
    fun showFailed() = showMessageRes(this, R.string.unit_failed)

    /** Shows or hides the unit-to-unit navigation (the secondary bar). */
    fun setNavigationVisible(visible: Boolean) = setSecondaryBarVisible(visible)

    /** Shows the alternative bottom toolbar again, with the view it holds. */
    fun showBottomToolbar() {
        bindingRef.get()?.containerAlternativeBottomToolbar?.visibility = View.VISIBLE
    }

    fun hideAlternativeToolbar() {
        bindingRef.get()?.run {
            containerAlternativeBottomToolbar.run {
                visibility = View.GONE
                // Clearing the children leaves the container empty for the next
                // setBottomToolbarView call.
                removeAllViews()
            }
        }
    }

    /**
     * The click listener only keeps a weak reference to this bar.
     */
    fun bindActionClick() {
        if (!useDefaultClick) return
        val reference = WeakReference(this)
        actionButton.setOnClickListener(OnClickListener { reference.get()?.actions?.invoke(NavigationEvent.Back) })
    }

    fun applyStyle(style: Style) {
        fragmentRef.get()?.context?.let {
            // NORMAL uses a color state list, while ERROR applies one red color to every state.
            actionButton.backgroundTintList = when (style) {
                Style.NORMAL -> ContextCompat.getColorStateList(it, R.color.gray10)
                Style.ERROR -> ColorStateList.valueOf(ContextCompat.getColor(it, R.color.red120))
            }
        }
    }

    /**
     * Shows [text] on the action button; the button stays hidden when [gone] is set or the action is hidden.
     */
    fun showActionLabel(text: String?, gone: Boolean) {
        applyStyle(Style.NORMAL)
        actionButton.run {
            // actionHidden overrides the caller, so a hidden action stays gone even when gone is
            // false.
            visibility =
                if (!gone && !actionHidden) View.VISIBLE else View.GONE
            isEnabled = true
            // The width is reset to wrap content every time, so the label sets the button size.
            updateLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            this.text = text
        }
    }

    /**
     * Sets the alternative bottom toolbar view to the specified constraint layout.
     *
     * @param layout The ConstraintLayout to be set as the alternative bottom toolbar.
     */
    fun setBottomToolbarView(layout: ConstraintLayout) {
        bindingRef.get()?.run {
            // A view that already has a parent cannot be added again; addView throws
            // IllegalStateException. It is detached first.
            ViewUtilsBase.removeFromParent(layout)
            containerAlternativeBottomToolbar.run {
                addView(
                    layout,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Updates the visibility of the secondary toolbar for the unit fragment.
     *
     * @param visible A boolean flag indicating whether the secondary toolbar should be shown (true) or hidden (false).
     */
    fun setSecondaryBarVisible(visible: Boolean) {
        bindingRef.get()?.run {
            secondaryBar.isVisible = visible
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        bindingRef.get()?.toolbar?.rightButton?.run {
            isVisible = visible
        }
    }

    fun showDefaultAction() {
        // The label only appears while the fragment still has a context, but the click listener is
        // bound either way.
        showMessageRes(this, R.string.resume)
        bindActionClick()
    }

    fun setActionClickable(clickable: Boolean) {
        actionButton.isClickable = clickable
        bindingRef.get()?.run {
            buttonPrimary.isClickable = clickable
            buttonSecondary.isClickable = clickable
        }
    }

    companion object {

        /**
         * scorm is also in contentTypes, so a scorm unit matches both lists.
         */
        val assessmentTypes: List<UnitType> = listOf(
            UnitType.test,
            UnitType.survey,
            UnitType.scorm,
            UnitType.assignment,
            UnitType.instructor
        )

        val contentTypes: List<UnitType> = listOf(
            UnitType.scorm,
            UnitType.webpage,
            UnitType.iframe,
            UnitType.video,
            UnitType.document,
            UnitType.unit,
            UnitType.youtube,
            UnitType.vimeo,
            UnitType.wistia,
            UnitType.tincan,
            UnitType.slideshare,
            UnitType.prezi,
            UnitType.google_doc,
            UnitType.image,
            UnitType.h5p
        )

        /**
         * Shows the string resource [res] as the label of the action button, if the fragment still has a context.
         */
        /** [showMessageRes] under the name the test page calls. */
        @JvmStatic
        fun setActionText(unitActionBar: UnitActionBar, @StringRes res: Int) = showMessageRes(unitActionBar, res)

        fun showMessageRes(unitActionBar: UnitActionBar, @StringRes res: Int) {
            // This does nothing when the fragment has been collected or is detached and has no
            // context.
            unitActionBar.fragmentRef.get()?.run { context?.getString(res) }?.let {
                unitActionBar.showActionLabel(it, false)
            }
        }
    }

}
