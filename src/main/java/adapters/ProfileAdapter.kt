package adapters

import androidx.fragment.app.Fragment

/** A profile's list of items (its badges); whoever sets [items] redraws the list. */
abstract class ProfileAdapter(fragment: Fragment) : ListAdapterBase(fragment) {
    @JvmField var items: List<Any> = emptyList()
}
