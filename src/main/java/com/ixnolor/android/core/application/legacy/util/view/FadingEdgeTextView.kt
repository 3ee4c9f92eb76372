package com.ixnolor.android.core.application.legacy.util.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.styleables.AttrIds

/**
 * In order to tap into the moment the string is actually cut
 * based on wrapped lines, this class is actually modifying the text...
 * see also: [getBottomFadingEdgeStrength]
 */
class FadingEdgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Read once at construction from cardAttrs index 0, with false as the default.
     */
    var bottomFadingEdge: Boolean = context.theme.obtainStyledAttributes(attrs, AttrIds.cardAttrs, 0, 0).let { a ->
        try {
            a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }
        set(value) {
            field = value

            // Ellipsis is dropped so that truncated lines end in a fade rather than "…".
            ellipsize = null
            invalidate()
            requestLayout()
        }

    private var textTruncated: Boolean = false

    override fun getEllipsize(): TextUtils.TruncateAt? =
            if (bottomFadingEdge) null else super.getEllipsize()

    /**
     * The argument is ignored. The vertical fading edge always follows bottomFadingEdge.
     */
    override fun setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled: Boolean) =
            super.setVerticalFadingEdgeEnabled(bottomFadingEdge)

    override fun getBottomFadingEdgeStrength(): Float =
            when {
                !bottomFadingEdge ->
                    // Returns the strength, or amount, of the bottom fading edge.
                    // The strength should be a value defined between 0.0 (no fading edge)
                    // and 1.0 (full fading edge). The default implementation returns 0.0.

                    super.getBottomFadingEdgeStrength()

                textTruncated ->
                    1.0F

                else -> {
                    val maxLines = maxLines
                    when {
                        // Text that fits within maxLines needs no fade.
                        maxLines >= lineCount ->
                            0.0F

                        layout == null ->
                            0.0F

                        !textTruncated -> {
                            var text = ""
                            layout?.let {
                                for (idx in 0 until maxLines) {
                                    text += it.text.subSequence(it.getLineStart(idx), it.getLineEnd(idx))
                                }
                            }
                            super.setText(text)
                            textTruncated = true
                            1.0F
                        }

                        else -> 1.0F
                    }
                }
            }

    override fun setHeight(pixels: Int) {
        if (bottomFadingEdge && textTruncated)
            super.setHeight(height - 1)
        else
            super.setHeight(pixels)
    }

    /**
     * Any new text clears the truncation flag so the next fade check truncates again.
     */
    final override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (!bottomFadingEdge) {
            super.setText(text, type)

        } else {
            textTruncated = false
            super.setText(text, type)
        }
    }

}
