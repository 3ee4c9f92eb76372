package com.ixnolor.android.core.domain.entities.user

/** An account signed in on this device (its name, school and whether it is the current one). */
typealias UserAccountEntry = app.unit.ScoreSummary
