package ui

import android.view.ViewTreeObserver

/** A pre-draw listener that watches the keyboard's visibility; [com.ixnolor.android.core.application.util.view.KeyboardVisibilityObserver] removes it when its owner is destroyed. */
interface KeyboardVisibilityListener : ViewTreeObserver.OnPreDrawListener
