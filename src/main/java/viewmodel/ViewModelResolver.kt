package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel as koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** The view model of [clazz] kept by a screen (a fragment or an activity), made by its Koin definition. */
object ViewModelResolver {

    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun resolve(owner: Any, qualifier: Qualifier?, clazz: KClass<out ViewModel>, parameters: ParametersDefinition?): ViewModel {
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        return koinViewModel(clazz, (owner as ViewModelStoreOwner).viewModelStore, null, extras, qualifier,
            (owner as ComponentCallbacks).getKoinScope(), parameters)
    }

    /** [resolve], typed as the view model asked for. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(owner: Any, qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
        resolve(owner, qualifier, clazz, parameters) as T

    /** [resolve], under the name the test report's provider calls. */
    @JvmStatic
    fun resolveViewModel(owner: Any, qualifier: Qualifier?, clazz: KClass<out ViewModel>, parameters: ParametersDefinition?): ViewModel =
        resolve(owner, qualifier, clazz, parameters)
}
