package com.ixnolor.android.core.application.ui.administrator.domain_statistics

import android.animation.ValueAnimator
import android.widget.TextView

/** Shows [value] in the text view, counting up to it from zero when [animate]. */
fun TextView.bindValue(value: Int, animate: Boolean) {
    if (!animate) {
        text = value.toString()
        return
    }
    ValueAnimator.ofInt(0, value).apply {
        duration = 600
        addUpdateListener { text = (it.animatedValue as Int).toString() }
        start()
    }
}
