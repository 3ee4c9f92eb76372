package app.content

import java.lang.ref.WeakReference

/** The content page shown over a unit (tag "FragmentContentTag"), with the unit page it belongs to. */
interface UnitContentFragment {
    val unitFragmentRef: WeakReference<out UnitSheetHost>
}

/** A unit page that shows a sheet over its content. */
interface UnitSheetHost {
    fun hideSheet()

    fun restoreState()
}
