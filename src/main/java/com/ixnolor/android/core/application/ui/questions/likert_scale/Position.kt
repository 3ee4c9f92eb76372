/*
 * Enumerates three positions: first, middle and last.
 */
package com.ixnolor.android.core.application.ui.questions.likert_scale

enum class Position {
    FIRST,
    MIDDLE,
    LAST
}
