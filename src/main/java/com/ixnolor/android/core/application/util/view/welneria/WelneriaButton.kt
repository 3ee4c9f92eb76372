package com.ixnolor.android.core.application.util.view.welneria

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.welneria.CornerSize
import app.welneria.MaxCornerSize
import app.welneria.MorphTarget
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixnolor.android.core.application.R

/**
 * The app's morphing button: a button drawn on a rounded shape whose corners, tint, icon, text
 * and size can change, animated by `app.welneria.WelneriaButtonHelper`.
 */
class WelneriaButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private val shapeDrawable = MaterialShapeDrawable()

    /** The corner size of the button's shape; [MaxCornerSize] gives a pill. */
    var shape: CornerSize = MaxCornerSize()
        set(value) {
            field = value
            applyShape()
        }

    /** The icon shown before the text, or null. */
    var icon: Drawable? = null
        set(value) {
            field = value
            applyIcon()
        }

    /** The icon's width and height; null keeps the drawable's own size. */
    var iconSize: Size? = null
        set(value) {
            field = value
            applyIcon()
        }

    /** How long the button's grow takes, in milliseconds. */
    var duration: Long = 300L

    /** The factor the button grows to when it morphs over the screen, animated over [duration]. */
    var scale: Float = 1f
        set(value) {
            field = value
            animate().scaleX(value).scaleY(value).setDuration(duration)
        }

    /** The colour the button's shape turns to when it morphs; null keeps the current one. */
    var color: ColorStateList? = null
        set(value) {
            field = value
            if (value != null) shapeDrawable.fillColor = value
        }

    /** The laid-out size the button had before its first morph, restored by the -4 size marker. */
    var unanimatedSize: Size? = null

    init {
        shapeDrawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.welneria_button_primary))
        background = shapeDrawable
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        applyShape()
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        // The tint colours the shape, which stays the background.
        if (tint != null) shapeDrawable.fillColor = tint
    }

    override fun getBackgroundTintList(): ColorStateList? = shapeDrawable.fillColor

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (unanimatedSize == null && w > 0 && h > 0) unanimatedSize = Size(w, h)
        applyShape()
    }

    private fun applyShape() {
        // Corners never exceed half the height, so MaxCornerSize draws a pill.
        val limit = if (height > 0) height / 2f else Float.MAX_VALUE
        val radius = minOf(shape.size.toFloat(), limit)
        shapeDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
    }

    private fun applyIcon() {
        val drawable = icon?.mutate()
        val size = iconSize
        drawable?.setBounds(0, 0, size?.width ?: drawable.intrinsicWidth, size?.height ?: drawable.intrinsicHeight)
        setCompoundDrawablesRelative(drawable, null, null, null)
    }

    /** Takes the look of [target]: its label (none when it has no label), its icon and whether it takes taps. */
    fun morphTo(target: MorphTarget) {
        text = if (target.textRes != 0) context.getString(target.textRes) else ""
        icon = if (target.iconRes != 0) ContextCompat.getDrawable(context, target.iconRes) else null
        isClickable = target.clickable
    }

    companion object {
        /**
         * Morphs [button] to [target], then runs [onEnd]. [mask] holds the bits of the arguments
         * left at their defaults by Kotlin callers; the morph itself has none.
         */
        @JvmStatic
        fun morph(button: WelneriaButton, target: MorphTarget, onEnd: Function0<*>?, mask: Int) {
            button.morphTo(target)
            onEnd?.invoke()
        }

        /** Morphs [button] by [transition] (text or icon, with its configurer's look), then runs [onEnd]; [mask] as in [morph]. */
        @JvmStatic
        fun morphTo(button: WelneriaButton, transition: transition.MorphTransition, onEnd: Function0<*>?, mask: Int) {
            transition.applyTo(button)
            onEnd?.invoke()
        }
    }
}
