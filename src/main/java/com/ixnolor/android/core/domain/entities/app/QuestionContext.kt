package com.ixnolor.android.core.domain.entities.app

/** Where a question is answered: in a test, or as the question that completes a unit. */
enum class QuestionContext {
    TEST,
    UNIT_COMPLETION
}
