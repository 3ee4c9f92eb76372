/*
 * Shows a list picker whose options come from an activity-scoped PickerState and are listed
 * through ChoiceAdapter in a vertical RecyclerView. The list card is placed with a ConstraintSet
 * built from the bounds that pickerState holds. These constraints are applied when the view is
 * created and again in onDialogReady. A tap on the container around the list dismisses the picker.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.DialogPickerDefaultBinding
import app.wiring.SettingsManager

class PickerDialogFragment<OPTION> : AlertDialogFragment(R.layout.dialog_picker_default) {
    val state: PickerState by viewModels(ownerProducer = { requireActivity() })
    private val binding: DialogPickerDefaultBinding get() = DialogPickerDefaultBinding.bind(requireView())
    /** The app's settings, whose appearance mode colours the rows. */
    @JvmField
    val stateLazy: Lazy<SettingsManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 0) as () -> SettingsManager)
    /**
     * Created with the fragment but gets its items only in onViewCreated.
     */
    private val adapter = ChoiceAdapter(this, this)

    override fun getHostState(): PickerState = state

    override fun isDismissAllowed(): Boolean = true

    /**
     * Positions the list again once the dialog is ready; any exception, such as requireView
     * throwing when the view is gone, is caught and dropped.
     */
    override fun onDialogReady() {
        try {
            applyConstraints()
        } catch (e: Throwable) {
            // Failures while positioning the picker are ignored.
        }
    }

    fun applyConstraints() {
        // Without bounds the layout is left as it is.
        val bounds = pickerState?.state ?: return
        ConstraintSet().apply {
            clone(binding.container)
            clear(R.id.footer)
            // The card's top-left corner sits at the bounds' x and y from the parent; with y =
            // 200, for example, the card starts 200 pixels down and may grow to 40 pixels above
            // the parent's bottom.
            connect(binding.listCard.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, bounds.y)
            connect(binding.listCard.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, bounds.x)
            connect(binding.listCard.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 40)
            constrainWidth(R.id.footer, bounds.width)
            // With wrap-limited height and vertical bias 0, a short list stays at the top offset,
            // and a long one stops at the bottom margin and scrolls.
            constrainDefaultHeight(binding.listCard.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            setVerticalBias(binding.listCard.id, 0f)
            applyTo(binding.container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        binding.buttonsList.layoutManager = LinearLayoutManager(context)
        binding.buttonsList.adapter = adapter
        adapter.setItems(state.options)
        binding.container.setOnClickListener { dismissSafely() }

        applyConstraints()
    }

    class PickerState : ViewModel(), AlertDialogHost {
        /** The presenter that showed the picker; it hears the chosen option. */
        @JvmField var dialogManager: AlertDialogState? = null
        @JvmField var isShown: Boolean = false
        @JvmField var selectedIndex: Int? = null
        @JvmField var multiSelect: Boolean = false
        @JvmField var id: String = ""
        @JvmField var options: List<Any?> = emptyList()
        /**
         * Gives each option's label from the option and its position; by default the option's
         * toString().
         */
        @JvmField var optionFormatter: (Any?, Int) -> String = { option, _ -> option.toString() }

        override fun getId(): String = id

        override fun getState(): AlertDialogState? = dialogManager

        override fun isCancelable(): Boolean = isShown

        override fun setDismissed(dismissed: Boolean) {
            isShown = dismissed
        }
    }

    companion object
}
