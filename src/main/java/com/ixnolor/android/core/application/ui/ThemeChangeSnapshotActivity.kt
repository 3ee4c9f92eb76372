/*
 * Covers the window with the bitmap from ThemeSnapshotHolder while MainActivity is re-themed.
 * onResume stores an onDismiss callback that finishes this activity through a weak reference, then
 * sets MainActivity's local night mode from the stored appearance mode, which can recreate it. The
 * recreated MainActivity fades the same bitmap out and invokes onDismiss. onDestroy clears both
 * shared fields so neither outlives the transition.
 */
package com.ixnolor.android.core.application.ui

import android.os.Bundle
import android.widget.ImageView
import app.base.BaseActivity
import com.ixnolor.android.R
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import app.navigation.SettingsStore as SettingsPreferencesImpl
import org.koin.android.ext.android.get
import app.wiring.SettingsManager as SettingsPreferences
import theme.ThemeSnapshotHolder

/**
 * Shows a snapshot of the previous screen
 * while the theme change is being applied.
 */
class ThemeChangeSnapshotActivity : BaseActivity(R.layout.activity_theme_transition) {

    private val settingsLazy: Lazy<SettingsPreferences> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SettingsPreferences>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(true)
        // Without a stored bitmap, the layout's image stays empty.
        val snapshot = ThemeSnapshotHolder.state.bitmap ?: return
        findViewById<ImageView>(R.id.themeTransitionImageView)?.apply {
            setImageBitmap(snapshot)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val state = ThemeSnapshotHolder.state
        state.onDismiss = null
        state.bitmap = null
    }

    override fun onResume() {
        super.onResume()
        val state = ThemeSnapshotHolder.state
        // Returns before storing any callback if the held reference is empty or not a
        // MainActivity, so nothing will finish this screen.
        val activity = state.activityRef.get() as? MainActivity ?: return
        val reference = WeakReference(this)
        state.onDismiss = { reference.get()?.finish() }
        activity.delegate.localNightMode =
            (settingsLazy.value as SettingsPreferencesImpl).appearanceMode.nightMode()
        // Zero for the enter animation means no enter animation; the exit uses theme_fade_out.
        overridePendingTransition(0, R.anim.theme_fade_out)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
