package com.ixnolor.android.core.domain.entities.unit

/**
 * In the order AnswerValidator's switch on the ordinal checks them: the marked choices, the server's
 * order check, the keywords of a text (two types), the pairs, the keys' order, never right, always right.
 */
enum class QuestionType {
    MultipleOne, Order, FreeText, ExtendedFreeText, DragAndDrop, Match, Random, LikertScale
}
