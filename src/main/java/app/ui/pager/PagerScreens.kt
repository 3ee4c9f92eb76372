package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * The page this pager shows, found in [fragmentManager] (the host's child fragment manager) by the
 * tag FragmentStateAdapter gives its pages: "f" and the page's item id, here its position.
 */
fun ViewPager2.getCurrentScreen(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.findFragmentByTag("f$currentItem")
