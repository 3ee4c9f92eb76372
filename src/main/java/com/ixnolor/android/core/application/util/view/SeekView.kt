/*
 * Draws a translucent bar over a transparent SurfaceView, from the left edge to positionPercent of
 * its width, and reports where a touch is released as a fraction of the width through
 * onSeekListener. Redraws happen when the position is set and when the surface is created or
 * changed. No drawing and no reporting happen while onSeekListener is null.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import com.ixnolor.android.R

class SeekView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0),
    SurfaceHolder.Callback {

    var onSeekListener: ((Float) -> Unit)? = null

    /**
     * Setting this redraws at once; 0.25 on a 400-pixel canvas gives a 100-pixel bar.
     */
    var positionPercent: Float = 0f
        set(value) {
            field = value
            drawOverlay()
        }

    /**
     * Changing the color only rebuilds the paint; the bar keeps its old color until the next
     * drawOverlay.
     */
    var positionOverlayColor: Int = ContextCompat.getColor(context, R.color.app_700_opacity75)
        set(value) {
            field = value
            overlayPaint = createOverlayPaint(value)
        }

    private var overlayPaint = createOverlayPaint(positionOverlayColor)

    init {
        holder.addCallback(this)
        // A translucent format and transparent background let the views beneath show through
        // outside the bar.
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = true
        isFocusable = true
    }

    private fun createOverlayPaint(color: Int) = Paint().apply {
        isAntiAlias = true
        this.color = color
        style = Paint.Style.FILL
    }

    fun drawOverlay() {
        onSeekListener ?: return

        // lockCanvas returns null while the surface is not ready, in which case the draw is
        // skipped; surfaceCreated redraws later.
        val canvas: Canvas = holder.lockCanvas() ?: return
        val width = canvas.width * positionPercent

        // Clearing the whole surface first keeps pixels from a wider, earlier bar from remaining.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawRect(RectF(0f, 0f, width, canvas.height.toFloat()), overlayPaint)
        holder.unlockCanvasAndPost(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.actionMasked == MotionEvent.ACTION_UP) {
            onSeekListener ?: return super.onTouchEvent(event)

            // A release at x 150 on a 300-pixel view gives 0.5; releases at or left of the left
            // edge or past the right edge are ignored.
            val progress = event.x / width
            if (progress > 0f && progress <= 1f) {
                onSeekListener?.invoke(progress)
            }
        }

        return super.onTouchEvent(event)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) =
        drawOverlay()

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) = drawOverlay()

}
