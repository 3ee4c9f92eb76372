package app.wire;

import app.databinding.GuidelineTextBinding;
import app.model.QuestionDetails;

import com.google.common.reflect.Outlines;

import io.realm.RealmModel;

import course.Category;

/**
 * Static helpers R8 merged into one class.
 */
public final class WireDecoder {
    private WireDecoder() {
    }

    /** Shows a category's name in a list section header; a null category leaves it empty. */
    public static void bindHeaderText(GuidelineTextBinding binding, Category category) {
        binding.value.setText(category != null ? category.name : "");
    }

    /** A colour as CSS writes it: "#RRGGBB" (the alpha is left out). */
    public static String toHexColorString(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** A colour state list holding this one colour for every state. */
    public static android.content.res.ColorStateList toColorStateList(int color) {
        return android.content.res.ColorStateList.valueOf(color);
    }

    /** A question that later writes to the stored one do not touch (a unit's copy takes these). */
    public static QuestionDetails toQuestionModel(QuestionDetails question, Object unused) {
        return question instanceof RealmModel ? (QuestionDetails) Outlines.detachedCopy((RealmModel) question, null) : question;
    }
}
