package notifications

import android.content.Context

/** The app-wide notification helper the container keeps as a single, bound to the application context. */
class NotificationItem(@JvmField val context: Context)
