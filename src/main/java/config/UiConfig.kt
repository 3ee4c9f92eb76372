package config

import android.content.res.Configuration

/** What of the device's configuration the screens are laid out by: night mode, orientation, text size. */
data class UiConfig(val nightMode: Int, val orientation: Int, val fontScale: Float)

fun Configuration.toUiConfig() = UiConfig(uiMode and Configuration.UI_MODE_NIGHT_MASK, orientation, fontScale)
