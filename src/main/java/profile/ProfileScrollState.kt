package profile

/** Where the profile was scrolled to when it stopped: the page, the badges row and the open sheet. */
typealias ProfileScrollState = ProfileStateBeforeThemeChange
