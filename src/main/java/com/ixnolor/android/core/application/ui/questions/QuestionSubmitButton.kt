/*
 * Shows one inflated button whose text and tint follow the current state, and lets callers set a
 * click listener on that inner button. Setting state records the last non-error state, then
 * applyState relabels and recolours the button. The two error states also schedule a reset on the
 * main looper. After 2000 ms that reset restores the recorded state, unless a newer reset was
 * scheduled or the state changed in the meantime. The inner button joins the layout only when this
 * view is attached to a window.
 */
package com.ixnolor.android.core.application.ui.questions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton
import app.databinding.WelneriaButtonsBinding
import colors.toColorStateList
import com.ixnolor.android.core.application.R
import java.lang.ref.WeakReference
import java.util.UUID

/** Single button with multiple representations. */
class QuestionSubmitButton(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var state: ButtonState = ButtonState.SUBMIT_ANSWER
        set(value) {
            // Each change away from a non-error state records the old state, so a timed reset
            // returns to the state held just before the error.
            if (state != ButtonState.WRONG_ANSWER && state != ButtonState.EMPTY_ANSWER)
                // For example, going from SUBMIT_TEST to WRONG_ANSWER records SUBMIT_TEST; a
                // following change from WRONG_ANSWER to EMPTY_ANSWER leaves it unchanged, so the
                // reset still returns to SUBMIT_TEST.
                previousState = state
            field = value
            applyState()
        }

    private var previousState: ButtonState? = null

    /**
     * First access inflates the button with this view's layout params; onAttachedToWindow adds it.
     */
    private val binding by lazy {
        val button = LayoutInflater.from(context).inflate(R.layout.view_welneria_button, this, false) as WelneriaButton
        // Both binding slots hold the same view, so the primaryButton added in onAttachedToWindow
        // is the one whose text and tint are set through secondaryButton.
        WelneriaButtonsBinding(button, button)
    }

    private fun applyState() {
        binding.secondaryButton.text = when (state) {
            ButtonState.SUBMIT_ANSWER -> context.getString(R.string.submit_answer)
            ButtonState.SUBMIT_TEST -> context.getString(R.string.submit_test)
            ButtonState.SUBMIT_SURVEY -> context.getString(R.string.submit_survey)
            ButtonState.WRONG_ANSWER -> {
                scheduleStateReset()
                context.getString(R.string.answer_submitted_incorrectly)
            }
            ButtonState.EMPTY_ANSWER -> {
                scheduleStateReset()
                context.getString(R.string.missing_answers)
            }
        }

        val colorRes = when (state) {
            // The missing-answers state keeps the primary tint; only a wrong answer switches to
            // the secondary colour.
            ButtonState.SUBMIT_ANSWER, ButtonState.SUBMIT_TEST, ButtonState.SUBMIT_SURVEY, ButtonState.EMPTY_ANSWER ->
                R.color.welneria_button_primary
            ButtonState.WRONG_ANSWER -> R.color.welneria_button_secondary
        }
        binding.secondaryButton.backgroundTintList =
            ResourcesCompat.getColor(binding.secondaryButton.resources, colorRes, null).toColorStateList()
    }

    private var pendingToken: UUID? = null
    private fun scheduleStateReset() {
        // A fresh token per call means only the latest scheduled reset can act; an earlier one
        // finds pendingToken changed and does nothing.
        val token = UUID.randomUUID()
        val scheduledState = state
        pendingToken = token
        // The weak reference lets the reset be skipped if the view is garbage-collected during the
        // delay.
        val weakThis = WeakReference(this)

        Handler(Looper.getMainLooper()).postDelayed({
            val toReset = weakThis.get() ?: return@postDelayed
            if (pendingToken == token && toReset.state == scheduledState)
                state = previousState ?: state
        }, 2000)
    }

    val welneriaButton: WelneriaButton?
        get() = try {
            binding.secondaryButton
        } catch (e: Throwable) {
            null
        }

    // region View callbacks
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // On a second attach the button is already inside this layout, so addView throws; the
            // empty catch lets applyState still run.
            addView(binding.primaryButton)
        } catch (e: Throwable) {
        }
        applyState()
    }
    // endregion

    // region State
    enum class ButtonState {
        SUBMIT_ANSWER,
        SUBMIT_TEST,
        SUBMIT_SURVEY,
        WRONG_ANSWER,
        EMPTY_ANSWER
    }
    // endregion

    // region Convenience
    fun setOnClickListener(listener: ((View) -> Unit)?) {
        // A null listener clears the inner button's click handling; otherwise the lambda is
        // wrapped as a View.OnClickListener.
        binding.secondaryButton.setOnClickListener(listener?.let { callback ->
            View.OnClickListener { target ->
                callback(target)
            }
        })
    }
    // endregion

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
