package theme

import androidx.appcompat.app.AppCompatDelegate
import app.wiring.Sentinel

/**
 * The appearance chosen in the profile: automatic ([Sentinel.first]), dark ([Sentinel.second]) or
 * light ([Sentinel.third]).
 */
abstract class ThemeMode {

    /** The AppCompat night mode that shows this appearance. */
    fun nightMode(): Int = when (this) {
        Sentinel.second -> AppCompatDelegate.MODE_NIGHT_YES
        Sentinel.third -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
