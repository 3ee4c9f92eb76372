package tabs

import androidx.fragment.app.Fragment

/** One page of a tabbed screen: the tab's title and how its fragment is made. */
class TabDescriptor(val title: String, val factory: () -> Fragment)
