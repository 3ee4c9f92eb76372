package app.main

/** What the signed-in user changes on the main screen: whether they are an administrator, and the bottom bar. */
data class TabsUiState(val isAdmin: Boolean, val bottomBarHidden: Boolean)
