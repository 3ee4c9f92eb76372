/*
 * Binds a category header row by casting the binding to the guideline text layout and the item to
 * a category, then handing the category text to the shared header-text helper.
 */
package app.courselist;

import app.databinding.GuidelineTextBinding;
import app.ui.helpers.BaseBinder;
import app.ui.helpers.HeaderProvider;

import app.wire.WireDecoder;

import course.CategoryItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class CourseHeaderBinder extends BaseBinder {
    @Override
    public final void bind(ViewBinding viewBinding, Object o) {
        GuidelineTextBinding headerBinding = (GuidelineTextBinding) viewBinding;
        CategoryItem item = (CategoryItem) o;
        Intrinsics.checkNotNullParameter(headerBinding, "headerBinding");
        // A null item yields a null category instead of failing the bind.
        WireDecoder.bindHeaderText(headerBinding, item != null ? item.category : null);
    }

    public CourseHeaderBinder(HeaderProvider config, Function0 callback) {
        super(config, callback);
    }
}
