/*
 * Shows a message dialog whose content is read entirely from a DialogState kept in the hosting
 * activity's view model store, so whoever shows the dialog fills that state first and
 * onViewCreated reads it back. onViewCreated renders the message and text as HTML, sizes the icon
 * spacer, toggles the icon, loading and checkbox views, and builds one weighted button per option
 * with dividers between them. A tapped button dismisses the dialog first and then passes its
 * option to the state's dialogManager callback.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.R
import app.attachments.HtmlTextRenderer
import app.databinding.DialogMessageButtonBinding
import app.databinding.DialogMessageDefaultBinding
import app.ui.DialogButton
import org.koin.android.ext.android.inject

class MessageDialog : AlertDialogFragment(R.layout.dialog_message_default) {
    /**
     * Scoped to the activity rather than this fragment, so a recreated dialog fragment finds the
     * same state instance and the same field values.
     */
    val state: DialogState by viewModels(ownerProducer = { requireActivity() })
    /**
     * Binds again on every access, so it only works while the view exists; requireView throws
     * before onViewCreated or after the view is destroyed.
     */
    private val binding: DialogMessageDefaultBinding get() = DialogMessageDefaultBinding.bind(requireView())
    private val textRenderer: HtmlTextRenderer by inject()

    override fun getHostState(): DialogState = state

    /**
     * Tied to the same isLoading flag that shows closeLoading and detaches the close button below.
     */
    override fun isDismissAllowed(): Boolean = !state.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The close button only dismisses with at most one option and no loading; with two
        // options, for example, it gets a null listener, so one of the buttons has to be picked.
        if (state.options.size <= 1 && !state.isLoading)
            binding.closeButton.setOnClickListener { dismissSafely() }
        else binding.closeButton.setOnClickListener(null)

        // The state's message goes into the title view and its text into the body; with no message
        // the title is hidden and left unrendered.
        binding.title.visibility = if (state.message != null) View.VISIBLE else View.GONE
        state.message?.let {
            textRenderer.renderHtml(it.toString(), binding.title, false, lifecycleScope, null, null)
        }
        textRenderer.renderHtml(state.text.toString(), binding.body, false, lifecycleScope, null, null)

        val hasIcon = state.iconRes != null
        val hasSecondaryIcon = state.secondaryIconRes != null
        // With an icon, the spacer is size_icon tall, truncated to whole pixels by toInt; without
        // one it collapses to 0.
        binding.iconSpacer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val iconHeight = binding.content.context.resources.getDimension(R.dimen.size_icon)
            height = if (hasIcon) iconHeight.toInt() else 0
        }
        binding.icon.visibility = if (hasIcon) View.VISIBLE else View.GONE
        state.iconRes?.let { binding.icon.setImageResource(it) }
        binding.secondaryIcon.visibility = if (hasSecondaryIcon) View.VISIBLE else View.GONE
        state.secondaryIconRes?.let { binding.secondaryIcon.setImageResource(it) }
        binding.closeLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        binding.checkbox.visibility = if (state.checkboxLabel != null) View.VISIBLE else View.GONE
        binding.checkbox.text = state.checkboxLabel ?: ""
        binding.checkbox.isChecked = state.checked
        // checked is restored before this listener is attached, so restoring it does not reach the
        // new listener.
        binding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(this))

        val columnCount = state.options.size
        // Each button has weight 1, so with three options the sum is 3 and each button gets a
        // third of the width left after the fixed-width dividers; with no options the sum falls
        // back to 1.
        binding.buttonArray.weightSum = if (columnCount < 1) 1f else columnCount.toFloat()
        state.options.forEachIndexed { idx, option ->
            val context = context ?: return
            // Inflated without a parent; its layout params are supplied when it is added to
            // buttonArray.
            val buttonBinding = DialogMessageButtonBinding.inflate(layoutInflater)
            val button = buttonBinding.buttonText
            if (option.isEmphasized) {
                button.typeface = ResourcesCompat.getFont(button.context, R.font.bold)
            }
            button.text = option.text
            buttonBinding.root.setOnClickListener {
                // A tapped button closes the dialog, then tells the presenter.
                dismissSafely()
                state.dialogManager?.onButtonClick?.invoke(this, option)
            }
            // Dividers go only before the second and later buttons, so n options give n-1
            // dividers, each size_divider pixels wide and as tall as the row.
            if (idx > 0) {
                val divider = View(ContextThemeWrapper(context, R.style.DialogButtonDivider))
                divider.background = ColorDrawable(ResourcesCompat.getColor(context.resources, R.color.divider, null))
                binding.buttonArray.addView(
                    divider,
                    LinearLayout.LayoutParams(
                        context.resources?.getDimensionPixelSize(R.dimen.size_divider) ?: 0,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            // A width of 0 with weight 1 lets the weight alone set the width.
            binding.buttonArray.addView(
                buttonBinding.root,
                LinearLayout.LayoutParams(
                    0,
                    context.resources?.getDimensionPixelSize(R.dimen.dialog_button_height)
                        ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

    /**
     * Its fields are plain mutable values with no observers, so they must be set before the
     * dialog's view is created to be shown.
     */
    class DialogState : ViewModel(), AlertDialogHost {
        /** The presenter that showed the dialog; it hears the button taps. */
        @JvmField var dialogManager: AlertDialogState? = null
        @JvmField var isShown: Boolean = false
        @JvmField var message: CharSequence? = null
        @JvmField var isLoading: Boolean = false
        @JvmField var iconRes: Int? = null
        @JvmField var secondaryIconRes: Int? = null
        @JvmField var checkboxLabel: String? = null
        @JvmField var checked: Boolean = false
        @JvmField var id: String = ""
        @JvmField var text: CharSequence = ""
        @JvmField var options: List<DialogButton> = emptyList()

        override fun getId(): String = id

        override fun getState(): AlertDialogState? = dialogManager

        override fun isCancelable(): Boolean = isShown

        override fun setDismissed(dismissed: Boolean) {
            isShown = dismissed
        }
    }

    companion object
}
