package app.sheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/**
 * A sheet's waiting content: a spinner and [title]; [canCancel] lets the user close the sheet while
 * it waits, with the [icon] as its close button.
 */
class SheetView(
    val title: CharSequence,
    context: Context,
    val canCancel: Boolean,
    val icon: Int,
) : sheet.SheetView {

    private val view: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(TextView(context).apply { text = title; gravity = Gravity.CENTER })
    }

    override fun getView(): View = view

    override fun bindView(sheet: DefaultSheetView) {
        if (canCancel) sheet.setOnCloseButtonClickListener { sheet.hide() }
    }

    override fun onStateChanged(sheet: DefaultSheetView) {}
}
