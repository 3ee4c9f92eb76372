package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewPasswordEditTextBinding
import com.ixnolor.android.core.application.R

/**
 * A password field: an [android.widget.EditText] with a button that shows or hides the typed
 * password. The button's icon follows the visibility.
 */
class PasswordEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The inner edit text ([ViewPasswordEditTextBinding.editText]) and toggle button. */
    val binding: ViewPasswordEditTextBinding =
        ViewPasswordEditTextBinding.inflate(LayoutInflater.from(context), this)

    private var passwordVisible = false

    /** The IME options of the inner edit text. */
    var imeOptions: Int
        get() = binding.editText.imeOptions
        set(value) {
            binding.editText.imeOptions = value
        }

    init {
        binding.toggleButton.setOnClickListener { setPasswordVisible(!passwordVisible) }
    }

    /** Whether the password is shown as plain text. */
    fun isPasswordVisible(): Boolean = passwordVisible

    /** Whether the password is shown as plain text (the same as [isPasswordVisible]). */
    fun isPasswordShown(): Boolean = isPasswordVisible()

    /** Shows the password as plain text or masks it (the same as [setPasswordVisible]). */
    fun setPasswordShown(shown: Boolean) = setPasswordVisible(shown)

    /** Shows the password as plain text or masks it, keeping the cursor where it was. */
    fun setPasswordVisible(visible: Boolean) {
        passwordVisible = visible
        val selection = binding.editText.selectionEnd
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT or if (visible) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        if (selection >= 0) binding.editText.setSelection(selection)
        binding.toggleButton.setImageResource(if (visible) R.drawable.ic_password_hide else R.drawable.ic_password_show)
    }

    fun setText(text: CharSequence?) {
        binding.editText.setText(text)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = enabled
        binding.toggleButton.isEnabled = enabled
    }
}
