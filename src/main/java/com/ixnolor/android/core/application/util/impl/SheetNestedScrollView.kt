package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** The scrolling part of a [DefaultSheetView]; it can be kept from taking touches from its content. */
class SheetNestedScrollView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    private var interceptAllowed = true

    fun setInterceptAllowed(allowed: Boolean) {
        interceptAllowed = allowed
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptAllowed && super.onInterceptTouchEvent(ev)
}
