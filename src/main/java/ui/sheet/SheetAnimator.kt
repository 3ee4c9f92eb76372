package ui.sheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/**
 * Slides a sheet's card up from below while the screen behind it dims to [overlayOpacity], and
 * back down when the sheet hides.
 */
class SheetAnimator @JvmOverloads constructor(
    private val overlayOpacity: Float = 1f,
    private val duration: Long = 250L
) {

    private var running: Animator? = null

    /** Shows: [background] fades in, [card] slides from its current offset to its place. */
    fun start(sheet: DefaultSheetView, background: View, card: View, listener: Animator.AnimatorListener) {
        play(sheet, background, card, 0f, overlayOpacity, 1f, 0f, listener)
    }

    /** Hides: the reverse of [start]; [onEnd] runs when the card is out of sight. */
    fun reverse(sheet: DefaultSheetView, background: View, card: View, onEnd: () -> Unit) {
        play(sheet, background, card, sheet.getOverlayOpacity(), 0f, 0f, card.height.toFloat(), object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                // The next show starts from the sheet's own opacity.
                sheet.setOverlayOpacity(overlayOpacity)
            }
        })
    }

    fun cancel() {
        running?.cancel()
        running = null
    }

    private fun play(
        sheet: DefaultSheetView, background: View, card: View,
        fromOpacity: Float, toOpacity: Float, toAlpha: Float, toTranslation: Float,
        listener: Animator.AnimatorListener
    ) {
        cancel()
        val dim = ValueAnimator.ofFloat(fromOpacity, toOpacity).apply {
            addUpdateListener { sheet.setOverlayOpacity(it.animatedValue as Float) }
        }
        running = AnimatorSet().apply {
            playTogether(
                dim,
                ObjectAnimator.ofFloat(background, View.ALPHA, toAlpha),
                ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, toTranslation)
            )
            duration = this@SheetAnimator.duration
            addListener(listener)
            start()
        }
    }
}
