package actionbar

import app.ui.events.UnitActionBar
import java.lang.ref.WeakReference

/** A screen that holds the unit pages' action bar. */
interface UnitHost {
    val actionBar: UnitActionBar
}

/** A page's weak hold on its [UnitHost]. */
class UnitHostHolder(@JvmField val reference: WeakReference<UnitHost>)
