package com.ixnolor.android.core.domain.entities.app

/** A button the school adds to the app (help, support, documentation links). */
class CustomButton {

    /** What the button's callback hands back. */
    enum class CallbackResultType { INTENT }
}
