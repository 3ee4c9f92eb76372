/*
 * A text block capped at a line limit, with a separate label shown when the text overflows that
 * limit or is expanded. Styled attributes set the shared text size, the colours, both texts and
 * the limit at construction. showText stores the expanded flag and sets the text. The line limit
 * and label visibility are then decided in a pre-draw callback, once the new text is laid out. A
 * second pre-draw on the label adjusts its top padding so it sits where the collapsed block would
 * end.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import android.widget.LinearLayout
import app.databinding.MultiLayoutBinding
import com.ixnolor.android.core.application.R

/**
 * Text limited to a number of lines, followed by a "read more" label.
 *
 * @see R.styleable.ReadMoreTextView_readMoreText
 * @see R.styleable.ReadMoreTextView_readMoreTextColor
 * @see R.styleable.ReadMoreTextView_text
 * @see R.styleable.ReadMoreTextView_textColor
 * @see R.styleable.ReadMoreTextView_textSize
 */
class ReadMoreTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * The layout is inflated unattached, added by hand, and then wrapped in a binding built from
     * the found views. The binding's indicator and label fields therefore hold the content and the
     * label, which the getters below cast.
     */
    private val binding: MultiLayoutBinding = LayoutInflater.from(getContext()).inflate(R.layout.view_read_more_text, this, false).let {
        addView(it)
        MultiLayoutBinding(it as LinearLayout, it.findViewById(R.id.textContent), it.findViewById<TextView>(R.id.textReadMore), 0)
    }
    /**
     * Holds the collapsed limit on its own, because expanding sets the view's limit to
     * Int.MAX_VALUE.
     */
    private var maxLines = 4
    private var isExpanded: Boolean = false

    private val textViewContent: AppCompatTextView
        get() = binding.indicator as AppCompatTextView

    private val textViewReadMore: TextView
        get() = binding.label as TextView

    private val text: CharSequence
        get() = textViewContent.text

    private fun setMaxLines(value: Int) {
        maxLines = value
        textViewContent.maxLines = value
    }

    private fun setText(value: CharSequence) {
        textViewContent.text = value

        // Runs once before the next draw, when lineCount reflects the new text. With a limit of 4,
        // six lines show the label, three lines hide it, and empty text always hides it.
        textViewContent.doOnPreDraw {
            textViewContent.maxLines = if (isExpanded) Int.MAX_VALUE else maxLines
            textViewReadMore.isVisible = value.isNotEmpty() && (isExpanded || textViewContent.lineCount > maxLines)
            positionReadMore()
        }
    }

    fun showText(text: String, expanded: Boolean) {
        // Returning early avoids queueing another pre-draw pass when neither the text nor the
        // state changed.
        if (this.text == text && this.isExpanded == expanded) {
            return
        }
        this.isExpanded = expanded
        this.setText(text)
    }

    init {
        // The TypedArray is recycled in finally, even if reading an attribute throws. The size is
        // applied in pixels to both views, so the label always matches the content. Colours change
        // only when they are set, and the limit falls back to 4.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, 0, 0).run {
            try {
                val defaultValue = resources.getDimensionPixelSize(R.dimen.textSize)
                val size = getDimensionPixelSize(R.styleable.ReadMoreTextView_textSize, defaultValue)

                textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                textViewReadMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())

                getColorStateList(R.styleable.ReadMoreTextView_textColor)?.also {
                    textViewContent.setTextColor(it)
                }

                getColorStateList(R.styleable.ReadMoreTextView_readMoreTextColor)?.also {
                    textViewReadMore.setTextColor(it)
                }

                textViewContent.text = getString(R.styleable.ReadMoreTextView_text)
                textViewReadMore.text = getString(R.styleable.ReadMoreTextView_readMoreText)

                setMaxLines(getInteger(R.styleable.ReadMoreTextView_android_maxLines, 4))
            } finally {
                recycle()
            }
        }
    }

    private fun positionReadMore() {
        val readMore = textViewReadMore
        // Waits for the label's own pre-draw so its visibility change has taken effect before
        // padding is set.
        readMore.doOnPreDraw { adjustReadMorePadding() }
    }

    // When the collapsed content uses fewer lines than allowed, push the label down by the missing
    // lines. Expanded text has no line limit (Int.MAX_VALUE), so there is nothing to push.
    private fun ReadMoreTextView.adjustReadMorePadding() {
        if (isExpanded || textViewContent.maxLines <= textViewContent.lineCount) {
            textViewReadMore.run {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            }
            return
        }

        // Here maxLines shadows the field and counts unused lines. For example, a limit of 4, 2
        // laid-out lines and a 40 px line height give a top padding of 2 × 40 = 80 px.
        val maxLines = textViewContent.maxLines - textViewContent.lineCount
        val paddingTop = maxLines * textViewContent.lineHeight

        textViewReadMore.run {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }
}
