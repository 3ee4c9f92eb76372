package app.wire;

import app.databinding.GuidelineTextBinding;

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
}
