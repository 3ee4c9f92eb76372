package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixnolor.android.core.application.R

/**
 * A [FrameLayout] that is never measured wider than its `android:maxWidth`, so menus and sort
 * panels keep a readable width on tablets.
 */
class MaxWidthFrameLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The widest this layout is measured, in pixels. */
    var maxWidth: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthFrameLayout)
        try {
            maxWidth = attributes.getDimensionPixelSize(R.styleable.MaxWidthFrameLayout_android_maxWidth, Int.MAX_VALUE)
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val spec = if (MeasureSpec.getSize(widthMeasureSpec) > maxWidth || mode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(maxWidth, if (mode == MeasureSpec.EXACTLY) mode else MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(spec, heightMeasureSpec)
    }
}
