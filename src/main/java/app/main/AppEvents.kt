package app.main

import androidx.fragment.app.FragmentActivity
import org.koin.android.ext.android.get
import services.ConfigHolder

/** The activity's display configuration (size, theme) as MainActivity records it. */
val FragmentActivity.appEvents: ConfigHolder get() = get()
