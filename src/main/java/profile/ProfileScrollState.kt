package profile

import android.os.Parcelable

/** Where the profile was scrolled to when it stopped: the page, the badges row and the open sheet. */
class ProfileScrollState(
    @JvmField val scrollY: Int,
    @JvmField val badgesState: Parcelable?,
    @JvmField val sheetOffset: Int,
)
