package app.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import commands.Command
import navigation.Navigators
import org.koin.android.ext.android.inject
import util.currentNavigator

/**
 * An activity with its layout, whose screens are shown by its navigator: [setUpScreen] runs once
 * the activity is created, and the back button goes to the screen in front first.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    val koinLazy: Lazy<Navigators> = inject()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setUpScreen()
    }

    open fun setUpScreen() {
    }

    /** Shows the activity over the whole screen, without the status and navigation bars, or with them again. */
    fun setFullscreen(enabled: Boolean) {
        val controller = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
        val bars = androidx.core.view.WindowInsetsCompat.Type.systemBars()
        if (enabled) controller.hide(bars) else controller.show(bars)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        currentNavigator()?.resume()
    }

    @Deprecated("The screens answer the back button through BaseFragment.onBackPressed")
    override fun onBackPressed() {
        val navigator = currentNavigator()
        if (navigator == null) {
            super.onBackPressed()
            return
        }
        val screen = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        if (screen is BaseFragment && !screen.onBackPressed()) return
        navigator.execute(Command.Back)
    }
}
