package com.ixnolor.android.core.domain.entities.unit

/** Why a test could not be started: the server's password error, or any other reason. */
enum class InitiateTestError {
    unknown, invalid_password_error
}
