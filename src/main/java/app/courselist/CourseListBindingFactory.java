/*
 * Binds the course list screen's root view to FragmentCourseListBinding. It acts as a Kotlin
 * function reference to that binding's bind method, so it can be passed wherever a one-argument
 * function from View to binding is expected. invoke looks up each required view in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws NullPointerException
 * naming the first missing view. The sort buttons are resolved inside sortView and wrapped in
 * their own SortButtonsBinding before the outer lookups continue.
 */
package app.courselist;

import com.ixnolor.android.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentCourseListBinding;
import app.databinding.SortButtonsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.util.common.AppHelpers;

import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout;

public final class CourseListBindingFactory extends FunctionReferenceImpl implements Function1 {

   /**
    * Shared instance; the leading 1 is the arity for the single View argument, the class, name and
    * JVM signature describe the referenced bind method, and the trailing 0 fills
    * FunctionReferenceImpl's flags slot.
    */
   public static final CourseListBindingFactory BINDER = new CourseListBindingFactory(1, FragmentCourseListBinding.class, "bind",
           "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentCourseListBinding;", 0);

   public CourseListBindingFactory(int p1, Class klass, String name, String sign, int arity) {
      super(p1, klass, name, sign, arity);
   }

   @Override
   public final Object invoke(Object p1) {
      View view = (View) p1;
      Intrinsics.checkNotNullParameter(view, "p0");
      // missingId is set to the id about to be looked up, so a failed lookup already names the
      // missing view; missingSortId follows the same pattern inside sortView.
      int missingId = R.id.toolbarContainer;
      FrameLayout toolbarContainer = (FrameLayout) AppHelpers.findDescendantView(view, R.id.toolbarContainer);
      // A failure after all sort buttons are found leaves this block through break lookup, which
      // skips the sortView-based throw and reports missingId from the root's resources.
      lookup: {
         if (toolbarContainer != null) {
            missingId = R.id.sortView;
            View sortView = AppHelpers.findDescendantView(view, R.id.sortView);
            if (sortView != null) {
               MaxWidthFrameLayout sortLayout = (MaxWidthFrameLayout) sortView;
               int missingSortId = R.id.sortByCategory;
               Button first = (Button) AppHelpers.findDescendantView(sortView, R.id.sortByCategory);
               if (first != null) {
                  missingSortId = R.id.sortByDate;
                  Button second = (Button) AppHelpers.findDescendantView(sortView, R.id.sortByDate);
                  if (second != null) {
                     missingSortId = R.id.sortButtons;
                     // The sortButtons container only has to exist; it is not stored.
                     if ((LinearLayout) AppHelpers.findDescendantView(sortView, R.id.sortButtons) != null) {
                        missingSortId = R.id.sortByName;
                        Button third = (Button) AppHelpers.findDescendantView(sortView, R.id.sortByName);
                        if (third != null) {
                           missingSortId = R.id.sortByStatus;
                           Button fourth = (Button) AppHelpers.findDescendantView(sortView, R.id.sortByStatus);
                           if (fourth != null) {
                              // sortLayout fills both the root slot and the container slot of the
                              // sort binding.
                              SortButtonsBinding sortButtons = new SortButtonsBinding(sortLayout, sortLayout, first, second, third, fourth);
                              FrameLayout contentFrame = (FrameLayout) AppHelpers.findDescendantView(view, R.id.overlayLayout);
                              if (contentFrame != null) {
                                 // The progress bar has to exist but is not stored in the binding.
                                 if ((ProgressBar) AppHelpers.findDescendantView(view, R.id.pointsProgress) != null) {
                                    RecyclerView coursesList = (RecyclerView) AppHelpers.findDescendantView(view, R.id.coursesList);
                                    if (coursesList != null) {
                                       SwipeRefreshLayout refresh = (SwipeRefreshLayout) AppHelpers.findDescendantView(view,
                                               R.id.swipeRefreshLayout);
                                       if (refresh != null) {
                                          ToolbarTop toolbar = (ToolbarTop) AppHelpers.findDescendantView(view, R.id.toolbar);
                                          if (toolbar != null) {
                                             // The root view is cast to FrameLayout, so the
                                             // inflated layout's root must be one.
                                             return new FragmentCourseListBinding((FrameLayout) view, toolbarContainer, sortButtons,
                                                     contentFrame, coursesList, refresh, toolbar);
                                          }
                                          missingId = R.id.toolbar;
                                          break lookup;
                                       }
                                       missingId = R.id.swipeRefreshLayout;
                                       break lookup;
                                    }
                                    missingId = R.id.coursesList;
                                    break lookup;
                                 }
                                 missingId = R.id.pointsProgress;
                                 break lookup;
                              }
                              missingId = R.id.overlayLayout;
                              break lookup;
                           }
                        }
                     }
                  }
               }
               // Reached only when a view inside sortView is missing; the nested ifs fall through
               // here with missingSortId naming it, so a missing sortByDate reports that id,
               // resolved through sortView's resources.
               String resourceName = sortView.getResources().getResourceName(missingSortId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }
      }

      // Reached through break lookup, or when toolbarContainer or sortView itself is missing; in
      // that case missingId still holds toolbarContainer or the sortView id set before its lookup.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
