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
}
