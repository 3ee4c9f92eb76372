package com.ixnolor.android.core.application.util.view.welneria

/** A padding side of a [WelneriaButton], animated by `app.welneria.PaddingProperty`. */
enum class Side {
    Top,
    Start,
    End,
    Bottom
}
