/*
 * Empty-or-error placeholder built from an inflated max_width_frame layout: an image, a message,
 * an optional header and a button whose clicks serve as the retry signal. Init binds the four
 * required children and throws if any is missing. It then applies the XML attributes; a failure
 * while applying them is logged and hides the view. After construction, callers change the image
 * and text through the overloads and observe retries with getRetryObservable. setOnClickListener
 * goes to the button, not to this layout.
 */
package com.ixnolor.android.core.application.legacy.util.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.MaxWidthFrameBinding
import app.ui.styleables.AttrIds
import com.google.common.reflect.Outlines
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.R
import io.reactivex.rxjava3.core.Observable
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.viewbinding.ViewBindings

class ContentEmptyOrErrorView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0), KoinComponent {

    private val binding: MaxWidthFrameBinding
    private val log: AppLogger by inject()
    /**
     * Created on first use and then shared, so every caller gets the same observable. RxBinding
     * sets the button's single click listener while subscribed, so it and setOnClickListener
     * replace each other's listener.
     */
    private val retryClicks: Observable<Unit> by lazy { binding.button.clicks() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.max_width_frame, this, false)
        addView(view)

        val footer: Button? = ViewBindings.findChildViewById(view, R.id.footer)
        val header: ImageView? = ViewBindings.findChildViewById(view, R.id.header)
        val actionA: TextView? = ViewBindings.findChildViewById(view, R.id.action_A)
        val actionB: TextView? = ViewBindings.findChildViewById(view, R.id.action_B)
        // Missing ids are reported in the order footer, header, action_A, action_B, naming only
        // the first one missing.
        if (footer == null || header == null || actionA == null || actionB == null)
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        when {
                            footer == null -> R.id.footer
                            header == null -> R.id.header
                            actionA == null -> R.id.action_A
                            else -> R.id.action_B
                        }
                    )}")

        binding = MaxWidthFrameBinding(view as ConstraintLayout, footer, header, actionA, actionB)
        // The toolbar's button shares the footer id in the same screens: only one may keep its state.
        footer.isSaveEnabled = false

        // Without attrs nothing is applied, so the children keep the defaults from the layout
        // file.
        if (attrs != null) {
            // Only attribute parsing is guarded; a missing child above still throws out of the
            // constructor.
            try {
                applyAttributes(context, attrs)
            } catch (e: Exception) {
                Outlines.logAtPriority(log, e, 4)
                visibility = View.GONE
            }
        }
    }

    /**
     * Reads five entries from shimmerAttrs by index: a drawable, a string, the button visibility,
     * the vertical bias and the header visibility. The button and header default to View.GONE and
     * the bias to 0.05. A null string leaves the message as it is.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, AttrIds.shimmerAttrs, 0, 0)
        try {
            setImage(a.getDrawable(2))
            setText(a.getString(4))

            (binding.button as Button).visibility = a.getInt(3, View.GONE)

            setVerticalBias(a.getFloat(0, 0.05f))
            setHeaderVisibility(a.getInt(1, View.GONE))
        } finally {
            a.recycle()
        }
    }

    private fun setHeaderVisibility(visibility: Int) {
        (binding.title as TextView).visibility = visibility
    }

    private fun setVerticalBias(value: Float) {
        // Values outside 0 to 1 are dropped silently: 1.2 keeps the current bias, while 0.5 is
        // applied.
        if (value < 0.0F || value > 1.0F) return

        val params = (binding.image as ImageView).layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = value
        (binding.image as ImageView).layoutParams = params
        (binding.image as ImageView).invalidate()
    }

    fun setImage(@DrawableRes imageResource: Int) {
        setImage(ContextCompat.getDrawable(context, imageResource))
    }

    /**
     * A null drawable still makes the image view visible, with nothing drawn in it.
     */
    fun setImage(imageDrawable: Drawable?) {
        (binding.image as ImageView).setImageDrawable(imageDrawable)
        (binding.image as ImageView).visibility = View.VISIBLE
    }

    fun setText(@StringRes stringResource: Int) {
        (binding.message as TextView).setText(stringResource)
    }

    /**
     * Null or empty text leaves the current message unchanged, unlike the resource overload, which
     * always replaces it.
     */
    fun setText(text: String?) {
        if (text != null && text.isNotEmpty()) {
            (binding.message as TextView).text = text
        }
    }

    fun getRetryObservable(): Observable<Unit> {
        return retryClicks
    }

    /**
     * A non-null callback shows the button and a null one hides it and clears its listener,
     * overriding any visibility that came from the attributes.
     */
    override fun setOnClickListener(callback: OnClickListener?) {
        (binding.button as Button).setOnClickListener(callback)
        (binding.button as Button).visibility = if (callback == null) View.GONE else View.VISIBLE
    }

}
