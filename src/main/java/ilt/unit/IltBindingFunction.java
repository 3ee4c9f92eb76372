/*
 * Function reference, shared as BINDER, that binds a FragmentUnitIltBinding from an inflated root
 * view. invoke looks up each required child by id in a fixed order and records the id it is about
 * to check. The first missing view stops the chain, and its resource name goes into a
 * NullPointerException message. The binding is built only when every lookup succeeds, with the
 * root cast to FrameLayout.
 */
package ilt.unit;

import app.R;
import app.databinding.FragmentUnitIltBinding;

import app.util.common.AppHelpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IltBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single View parameter. The name and signature strings describe the
     * referenced bind method for Kotlin reflection; they play no part in the lookups.
     */
    public static final IltBindingFunction BINDER = new IltBindingFunction(1, FragmentUnitIltBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentUnitIltBinding;", 0);

    public IltBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here under the parameter name p0, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view being checked, so after a failed lookup it names the missing
        // one. For example, if recycler_view is absent, id is recycler_view when control falls
        // through to the throw.
        int id = R.id.back_button;
        // The back button and the register button are only checked for presence; neither is passed
        // to the binding constructor.
        if ((AppCompatImageView) AppHelpers.findDescendantView(view, R.id.back_button) != null) {
            id = R.id.content_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) AppHelpers.findDescendantView(view, R.id.content_scroll_view);
            if (scrollView != null) {
                id = R.id.main_visible_area_container;
                LinearLayout container = (LinearLayout) AppHelpers.findDescendantView(view, R.id.main_visible_area_container);
                if (container != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) AppHelpers.findDescendantView(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.recycler_view_title;
                        AppCompatTextView titleView = (AppCompatTextView) AppHelpers.findDescendantView(view, R.id.recycler_view_title);
                        if (titleView != null) {
                            id = R.id.register_button;
                            if ((AppCompatTextView) AppHelpers.findDescendantView(view, R.id.register_button) != null) {
                                id = R.id.register_for_course_text_container;
                                AppCompatTextView courseTextView = (AppCompatTextView) AppHelpers.findDescendantView(view, R.id.register_for_course_text_container);
                                if (courseTextView != null) {
                                    id = R.id.register_for_started_course_text_container;
                                    AppCompatTextView startedCourseTextView = (AppCompatTextView) AppHelpers.findDescendantView(view, R.id.register_for_started_course_text_container);
                                    if (startedCourseTextView != null) {
                                        // The root must be a FrameLayout; any other type throws
                                        // ClassCastException here instead of the missing-view
                                        // error.
                                        return new FragmentUnitIltBinding((FrameLayout) view, scrollView, container, recyclerView, titleView, courseTextView, startedCourseTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only after a lookup returned null. getResourceName turns the
        // recorded id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
