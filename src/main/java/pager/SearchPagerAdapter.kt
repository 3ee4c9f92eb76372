package pager

import androidx.fragment.app.Fragment
import search.ui.SearchFilter
import search.ui.Tab
import tabs.TabDescriptor
import tabs.TabsPagerAdapter

/** The unified search's pages, one per tab, each made for the filter at its position. */
fun SearchPagerAdapter(host: Fragment, tabs: List<Tab>): TabsPagerAdapter =
    TabsPagerAdapter(host, tabs.mapIndexed { position, tab ->
        TabDescriptor(tab.title) { tab.factory(SearchFilter.values()[position]) }
    })
