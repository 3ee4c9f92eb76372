package screens

/** Identifies a screen the navigators can show (NavigationScreens.Ids). */
interface ScreenId
