package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** A fragment's view binding, bound to its view when first read. */
object FragmentViewBindings {

    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T): ViewBindingProperty<Fragment, T> =
        fragment.viewBinding(factory)
}
