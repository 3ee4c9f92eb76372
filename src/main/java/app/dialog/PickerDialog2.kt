package app.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.DialogPickerDefaultBinding
import app.extensions.viewBinding
import app.ui.TextRenderer
import org.koin.android.ext.android.inject

class PickerDialog2<OPTION> : AlertDialogFragment(R.layout.dialog_picker_default) {
    /**
     * Activity-scoped, like the message dialog state, so options set before showing remain
     * available.
     */
    override val state: PickerState by viewModels(ownerProducer = { requireActivity() })
    private val binding by viewBinding(DialogPickerDefaultBinding::bind)
    val textRenderer: TextRenderer by inject()
    private val adapter = ChoiceAdapter(this, this)

    override val dismissAllowed: Boolean
        get() = true

    override fun onDialogReady() {
        // Repeats the positioning once the dialog is ready; any exception is discarded so the
        // picker still shows.
        try {
            applyConstraints()
        } catch (e: Throwable) {
            // Failures while positioning the picker are ignored.
        }
    }

    fun applyConstraints() {
        // Without an anchor the layout keeps its default constraints.
        val bounds = anchor?.bounds ?: return
        ConstraintSet().apply {
            clone(binding.container)
            // Removes every existing constraint on the footer before only its width is set.
            clear(R.id.footer)
            connect(binding.listCard.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, bounds.top)
            connect(binding.listCard.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, bounds.left)
            // The card may extend no closer than 40 pixels to the bottom edge.
            connect(binding.listCard.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 40)
            constrainWidth(R.id.footer, bounds.width)
            constrainDefaultHeight(binding.listCard.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            // Bias 0 keeps the card at the anchor's top when its wrapped height is smaller than
            // the space allowed.
            setVerticalBias(binding.listCard.id, 0f)
            applyTo(binding.container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonsList.layoutManager = LinearLayoutManager(context)
        binding.buttonsList.adapter = adapter
        adapter.setItems(state.options)
        // Clicks outside the list dismiss the picker.
        binding.container.setOnClickListener { dismissSafely() }

        applyConstraints()
    }

    class PickerState : ViewModel(), DialogStateModel {
        override var dialogManager: DialogManager? = null
        override var isShown: Boolean = false
        var selectedIndex: Int? = null
        var multiSelect: Boolean = false
        override var id: String = ""
        var options: List<Any?> = emptyList()
        /**
         * By default ignores the index and shows the option's toString().
         */
        var optionFormatter: (Int, Any?) -> String = { _, option -> option.toString() }
    }

    companion object
}
