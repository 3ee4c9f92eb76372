/*
 * Unit completion methods, from automatic and browse to upload, plus unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitCompletionMethod {
    automatic, browse, checkbox, question, time, upload, unknown
}
