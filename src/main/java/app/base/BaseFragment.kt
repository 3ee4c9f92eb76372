package app.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A screen: a fragment with its layout. Its subscriptions end with its view; [argumentsSetup],
 * set by the screen's factory, hands the screen its arguments once it is created.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    @JvmField
    val compositeDisposable = CompositeDisposable()

    @JvmField
    var argumentsSetup: Function0<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentsSetup?.invoke()
        argumentsSetup = null
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /** Keeps the screen upright (on phones) or lets it turn with the device. */
    fun setOrientationLocked(locked: Boolean) {
        activity?.requestedOrientation =
            if (locked) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** Shows [text] in [view] and has screen readers read the same text. */
    fun setAccessibilityText(view: TextView, text: CharSequence) {
        view.text = text
        view.contentDescription = text
    }

    /** Whether the back button may close this screen. */
    open fun onBackPressed(): Boolean = true

    /** The back press handed to this screen: true lets it go back, false keeps it. */
    open fun handleBackPress(): Boolean = onBackPressed()

    /** Pads [view] at the bottom by the system bars' height, so its last row stays above them. */
    fun applyInsets(view: View, extra: Any?) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + bars.bottom)
            insets
        }
    }
}
