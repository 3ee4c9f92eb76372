package com.ixnolor.android.core.domain.entities.unit

enum class QuestionType {
    MultipleOne, Order, Match, DragAndDrop, FreeText, ExtendedFreeText, LikertScale, Random
}
