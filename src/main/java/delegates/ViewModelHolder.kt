package delegates

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view's view model of type [T], kept by the fragment (or else the activity) that shows the view and made by Koin. */
inline fun <reified T : ViewModel> ViewModelHolder(): ReadOnlyProperty<View, T?> = ViewModelDelegate(T::class.java)

class ViewModelDelegate<T : ViewModel>(private val type: Class<T>) : ReadOnlyProperty<View, T?> {

    private var cached: T? = null

    override fun getValue(thisRef: View, property: KProperty<*>): T? {
        cached?.let { return it }
        // A view being inflated is in no fragment yet: it gets none then, rather than the activity's, which every page's view would share.
        val owner: ViewModelStoreOwner = runCatching { FragmentManager.findFragment<Fragment>(thisRef) }.getOrNull()
            ?: (thisRef.context as? ComponentActivity)?.takeIf { thisRef.isAttachedToWindow } ?: return null
        val factory = object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = GlobalContext.get().get(modelClass.kotlin)
        }
        return ViewModelProvider(owner, factory).get(type).also { cached = it }
    }
}
