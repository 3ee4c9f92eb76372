package app.courselist;

import app.databinding.GuidelineTextBinding;
import app.ui.helpers.BaseBinder;
import app.ui.helpers.BinderConfig;

import binding.HeaderBindings;

import course.CategoryItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ViewBinding;

/**
 * Binds the text of a category header row.
 */
public final class CourseHeaderBinder extends BaseBinder {
    @Override
    public final void bind(ViewBinding viewBinding, Object o) {
        GuidelineTextBinding headerBinding = (GuidelineTextBinding) viewBinding;
        CategoryItem item = (CategoryItem) o;
        Intrinsics.checkNotNullParameter(headerBinding, "headerBinding");
        // The binding must not be null, but a null item is accepted and binds a null category.
        HeaderBindings.bindHeaderText(headerBinding, item != null ? item.category : null);
    }

    public CourseHeaderBinder(BinderConfig config, Function0 callback) {
        super(config, callback);
    }
}
