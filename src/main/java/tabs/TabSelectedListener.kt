package tabs

import com.google.android.material.tabs.TabLayout

/** Keeps the adapter's selected page in step with the tab picked. */
class TabSelectedListener(private val kind: Int, private val adapter: TabsPagerAdapter) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        adapter.selectedPosition = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
