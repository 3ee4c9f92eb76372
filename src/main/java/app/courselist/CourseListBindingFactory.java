package app.courselist;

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

/**
 * Function form of FragmentCourseListBinding.bind. Every required view is checked, and the first
 * one missing is named in a NullPointerException.
 */
public final class CourseListBindingFactory extends FunctionReferenceImpl implements Function1 {

   /**
    * Shared instance with arity 1, matching the single View argument.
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
      // Each id is stored before its lookup, so a failure reports the view being looked up.
      int missingId = 2131362123;
      FrameLayout toolbarContainer = (FrameLayout) AppHelpers.findDescendantView(view, 2131362123);
      // Failures outside the sort panel leave this block and reach the single throw at the end.
      lookup: {
         if (toolbarContainer != null) {
            missingId = 2131362769;
            View sortView = AppHelpers.findDescendantView(view, 2131362769);
            if (sortView != null) {
               MaxWidthFrameLayout sortLayout = (MaxWidthFrameLayout) sortView;
               // Sort buttons are searched inside sortView, and a missing one is reported through
               // sortView's resources.
               int missingSortId = 2131363080;
               Button first = (Button) AppHelpers.findDescendantView(sortView, 2131363080);
               if (first != null) {
                  missingSortId = 2131363081;
                  Button second = (Button) AppHelpers.findDescendantView(sortView, 2131363081);
                  if (second != null) {
                     missingSortId = 2131363082;
                     // This LinearLayout is required but not kept in the binding.
                     if ((LinearLayout) AppHelpers.findDescendantView(sortView, 2131363082) != null) {
                        missingSortId = 2131363083;
                        Button third = (Button) AppHelpers.findDescendantView(sortView, 2131363083);
                        if (third != null) {
                           missingSortId = 2131363087;
                           Button fourth = (Button) AppHelpers.findDescendantView(sortView, 2131363087);
                           if (fourth != null) {
                              // The sort panel is passed twice, once as root and once as
                              // container.
                              SortButtonsBinding sortButtons = new SortButtonsBinding(sortLayout, sortLayout, first, second, third, fourth);
                              FrameLayout contentFrame = (FrameLayout) AppHelpers.findDescendantView(view, 2131362869);
                              if (contentFrame != null) {
                                 // The progress bar is required but not kept in the binding.
                                 if ((ProgressBar) AppHelpers.findDescendantView(view, 2131362958) != null) {
                                    RecyclerView coursesList = (RecyclerView) AppHelpers.findDescendantView(view, 2131362982);
                                    if (coursesList != null) {
                                       SwipeRefreshLayout refresh = (SwipeRefreshLayout) AppHelpers.findDescendantView(view,
                                               2131363160);
                                       if (refresh != null) {
                                          ToolbarTop toolbar = (ToolbarTop) AppHelpers.findDescendantView(view, 2131363326);
                                          if (toolbar != null) {
                                             return new FragmentCourseListBinding((FrameLayout) view, toolbarContainer, sortButtons,
                                                     contentFrame, coursesList, refresh, toolbar);
                                          }
                                          missingId = 2131363326;
                                          break lookup;
                                       }
                                       missingId = 2131363160;
                                       break lookup;
                                    }
                                    missingId = 2131362982;
                                    break lookup;
                                 }
                                 missingId = 2131362958;
                                 break lookup;
                              }
                              missingId = 2131362869;
                              break lookup;
                           }
                        }
                     }
                  }
               }
               // Reached only when a sort-panel child is missing; missingSortId then holds its id.
               String resourceName = sortView.getResources().getResourceName(missingSortId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }
      }

      // Reached when the toolbar container or sort panel is missing, or through break lookup.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
