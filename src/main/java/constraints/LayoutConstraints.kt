package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A layout's constraints, changed and applied back to it. */
class LayoutConstraints : ConstraintSet() {
    fun copyFrom(layout: ConstraintLayout) = clone(layout)

    /** Ties [side] of view [id] to [targetSide] of view [targetId]. */
    fun link(id: Int, side: Int, targetId: Int, targetSide: Int) = connect(id, side, targetId, targetSide)
}
