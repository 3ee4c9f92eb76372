package events

import android.view.View

/** A user action on a view of a screen (such as the search field's reset), with the view it came from. */
class ViewEvent(val view: View)
