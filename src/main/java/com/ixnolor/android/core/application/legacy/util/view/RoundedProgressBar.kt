package com.ixnolor.android.core.application.legacy.util.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixnolor.android.core.application.R

/**
 * A circular progress bar: a full track ring with the progress drawn over it as an arc with
 * rounded ends, starting at the top and running clockwise.
 */
class RoundedProgressBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val strokeWidth = resources.displayMetrics.density * 4

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RoundedProgressBar.strokeWidth
        color = ContextCompat.getColor(context, R.color.progress_background)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RoundedProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.welneria_button_primary)
    }

    private val bounds = RectF()

    private var animator: ValueAnimator? = null

    /** The progress shown, in percent (0 to 100). */
    var progress: Float = 0f
        private set

    /** Shows [percent] (clamped to 0..100), sweeping to it from the current value when [animate]. */
    fun setProgress(percent: Int, animate: Boolean) {
        val target = percent.coerceIn(0, 100).toFloat()
        animator?.cancel()
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 600
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Sets the colour of the progress arc and of the track behind it. */
    fun setColors(progressColor: Int, trackColor: Int) {
        progressPaint.color = progressColor
        trackPaint.color = trackColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        if (progress > 0f) {
            canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
