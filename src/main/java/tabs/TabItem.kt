package tabs

/** A tab of the main screen, by its position in the tab bar (0 to 4). */
open class TabItem(@JvmField val position: Int)
