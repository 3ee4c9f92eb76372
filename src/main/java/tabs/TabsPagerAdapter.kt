package tabs

import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout

/**
 * The pages of a tabbed screen, one fragment per [TabDescriptor], made when the page is first
 * shown. Tabs show the titles in the given text appearance.
 */
class TabsPagerAdapter(host: Fragment, val descriptors: List<TabDescriptor>) : FragmentStateAdapter(host) {

    /** The page shown now. */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = descriptors.size

    override fun createFragment(position: Int): Fragment = descriptors[position].factory()

    fun bindTab(tab: TabLayout.Tab, position: Int, textAppearance: Int) {
        tab.customView = TextView(tab.parent!!.context).apply {
            TextViewCompat.setTextAppearance(this, textAppearance)
            gravity = Gravity.CENTER
            text = descriptors[position].title
        }
    }
}
