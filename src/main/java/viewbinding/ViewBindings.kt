package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindingOf

/** The fragment's view binding, made from its view on first use and dropped with the view. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(factory: (View) -> T): ViewBindingProperty<F, T> = bindingOf(factory)
