/*
 * The two ILT registration actions: register and unregister.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class ILTRegistrationAction {
    register,
    unregister
}
