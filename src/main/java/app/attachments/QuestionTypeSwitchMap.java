/*
 * Maps each question type to a fixed case number by ordinal so a switch can branch on an int:
 * MultipleOne 1, Order 2, Match 3, DragAndDrop 4, FreeText 5, ExtendedFreeText 6, LikertScale 7,
 * Random 8.
 */
package app.attachments;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

public abstract class QuestionTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$unit$QuestionType;

    static {
        // Sized to the enum's current length so every ordinal is a valid index. A type that is not
        // mapped below keeps 0, as does one whose constant is absent and raises an ignored
        // NoSuchFieldError.
        int[] map = new int[QuestionType.values().length];
        try {
            map[QuestionType.MultipleOne.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.Order.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.Match.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.DragAndDrop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.FreeText.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.ExtendedFreeText.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.LikertScale.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[QuestionType.Random.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$domain$entities$unit$QuestionType = map;
    }
}
