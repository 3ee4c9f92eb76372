package unitview

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel

/** Hands a unit page's view model what the unit player knows: the unit, its course and its place. */
fun interface ViewModelBinder {
    fun bind(viewModel: BaseUnitViewModel)
}
