/*
 * When something is repeatable: never, after failing, or always.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class RepeatableWhen {
    never, failed, always
}
