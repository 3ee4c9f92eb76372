/*
 * Serves as a ValueAnimator listener that branches on kind. Kind 0 invalidates a parent view
 * reached through owner. Any other kind passes the animated Int to owner's ViewAnimation for the
 * target view.
 */
package view

import android.animation.ValueAnimator
import android.view.View
import app.ixnolor.rx.a_2
import app.dispatch5.P_2
import ui.units.video.ViewAnimation

internal class AnimatorUpdateHandler(private val owner: Any, private val target: View, private val kind: Int): ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animator: ValueAnimator) {
		when (this.kind) {
			0 -> (((owner as a_2).b as P_2).e.parent as View).invalidate()
			else -> {
				// The animator must produce Int values, as from ValueAnimator.ofInt, or this cast
				// throws.
				val to = animator.animatedValue as Int
				(owner as ViewAnimation).applyValue(target, to)
			}
		}
	}
}
