/*
 * Compound row that inflates view_attachment, shows a trimmed name and reports clicks through two
 * subjects, one for the row and one for the indicator view. The init block binds the required
 * children and throws if any is missing. It then wires the listeners and reads the indicator's
 * visibility from the styled attributes; any exception during that wiring is logged and hides the
 * whole view. Observers receive both click streams on the Android main thread.
 */
package com.ixnolor.android.core.application.legacy.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.MultiLayoutBinding
import app.ui.styleables.AttrIds
import com.google.common.reflect.Outlines
import com.ixnolor.android.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.realm.StringOutlines
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.viewbinding.ViewBindings

class AttachmentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), KoinComponent {

    private val binding: MultiLayoutBinding
    private val log: AppLogger by inject()
    /**
     * PublishSubject does not replay, so clicks made before anyone subscribes are lost.
     */
    @JvmField val clickSubject: PublishSubject<Unit> = PublishSubject.create()
    @JvmField val removeSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        // Inflated with attachToRoot false and then added, so the inflated root becomes a child of
        // this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_attachment, this, false)
        addView(view)

        val attachment: ImageView? = ViewBindings.findChildViewById(view, R.id.attachment)
        val name: TextView? = ViewBindings.findChildViewById(view, R.id.name)
        val remove: ImageView? = ViewBindings.findChildViewById(view, R.id.remove)
        // Missing ids are reported in the order attachment, name, remove. With both name and
        // remove missing, the message names only name.
        if (attachment == null || name == null || remove == null) {
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                    when {
                        attachment == null -> R.id.attachment
                        name == null -> R.id.name
                        else -> R.id.remove
                    }
            )}")
        }

        binding = MultiLayoutBinding(view as LinearLayout, name, remove, view)

        // The binding above sits outside this try, so a missing child still throws, while failures
        // from here on only hide the view.
        try {
            binding.rootView.setOnClickListener { clickSubject.onNext(Unit) }
            binding.indicator.setOnClickListener { removeSubject.onNext(Unit) }

            if (attrs != null) {
                val a = context.theme.obtainStyledAttributes(attrs, AttrIds.toolbarAttrs, 0, 0)
                try {
                    // Reads the first styled attribute with a default of 0, which equals
                    // View.VISIBLE. Inflating from XML without that attribute shows the indicator,
                    // whereas building without attrs hides it.
                    setRemoveButtonVisibility(a.getInteger(0, 0))
                } finally {
                    a.recycle()
                }
            } else {
                setRemoveButtonVisibility(View.GONE)
            }
        } catch (e: Exception) {
            Outlines.logAtPriority(log, e, 4)
            visibility = View.GONE
        }
    }

    /**
     * Only GONE and VISIBLE are applied; any other value, such as View.INVISIBLE, is ignored and
     * leaves the current visibility.
     */
    private fun setRemoveButtonVisibility(visibility: Int) {
        when (visibility) {
            View.GONE, View.VISIBLE ->
                binding.indicator.visibility = visibility
        }

    }

    fun getClickObservable(): Observable<Unit> {
        // hide() stops callers from casting back to the subject and emitting; observeOn moves
        // delivery to the main thread.
        return clickSubject.hide().observeOn(AndroidSchedulers.mainThread())
    }

    fun getName() : String {
        return (binding.label as TextView).text.toString()
    }

    fun getRemoveButtonObservable(): Observable<Unit> {
        return removeSubject.hide().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Trims characters at or below the space code from both ends, like String.trim(). For example,
     * "  doc.pdf\n" settles at start 2 and end 8, giving "doc.pdf". An empty name returns early
     * and keeps the old label. An all-whitespace name ends with startIndex past endIndex and gives
     * an empty substring.
     */
    fun setName(name: String) {
        if (name.isEmpty()) return

        var startIndex = 0
        var endIndex = name.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            // The front is scanned until the first non-blank character; only then does scanning
            // move to the back.
            val index = if (!startFound) startIndex else endIndex
            val match = name[index].toInt() <= ' '.toInt()
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex += 1
                }
            } else {
                if (!match) {
                    break
                } else {
                    endIndex -= 1
                }
            }
        }

        (binding.label as TextView).text = StringOutlines.concat(name.subSequence(startIndex, endIndex + 1).toString(), " ")
        binding.label.requestLayout()
        binding.label.invalidate()
    }

    /**
     * A null listener is ignored, so a listener already set cannot be cleared through this method.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        if (listener == null) return
        super.setOnClickListener(listener)
    }

}
