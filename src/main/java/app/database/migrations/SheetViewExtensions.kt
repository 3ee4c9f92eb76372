package app.database.migrations

import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import app.model.QuestionGroup

/** Shows or hides the sheet as the sheet helpers write it. */
fun DefaultSheetView.setShowing(showing: Boolean) {
    isShowing = showing
}

/** The group's label is its title. */
val QuestionGroup.label: String? get() = title
