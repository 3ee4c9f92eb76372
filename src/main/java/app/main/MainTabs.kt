package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.R
import app.sync.ServiceFactory

/**
 * The screens of the main tabs (search, discussions, my courses, messages, profile), each shown in the
 * main screen's tab container; a tab's screen is made once and kept while another tab is shown.
 */
class MainTabs {

    fun show(manager: FragmentManager, index: Int) {
        if (index !in SCREENS.indices || manager.isStateSaved) return
        val tag = TAG_PREFIX + index
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.tag != tag && it.tag?.startsWith(TAG_PREFIX) == true }.forEach { transaction.hide(it) }
        val shown = manager.findFragmentByTag(tag)
        if (shown == null) {
            transaction.add(R.id.tabContent, ServiceFactory(SCREENS[index]).invoke() as Fragment, tag)
        } else {
            transaction.show(shown)
        }
        transaction.commitNow()
    }

    private companion object {
        const val TAG_PREFIX = "tab-"

        /** ServiceFactory's kinds of the tab screens, in the tab bar's order. */
        val SCREENS = intArrayOf(18, 25, 21, 20, 23)
    }
}
