package navigation

/** How a series of screens opens: [DEFAULT] opens each over the one before, as the user would. */
enum class NavigationMode { DEFAULT }
