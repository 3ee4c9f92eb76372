package tabs

import androidx.viewpager2.widget.ViewPager2

/** Keeps the adapter's selected page in step with the pager. */
class TabPageChangeCallback(private val adapter: TabsPagerAdapter, private val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        adapter.selectedPosition = pager.currentItem
    }
}
