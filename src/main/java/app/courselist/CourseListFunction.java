/*
 * Groups several callbacks of the course list fragment in one Function1 class, choosing the
 * behavior by the type code given at construction. Code 0 screens a tapped course, and code 1
 * reloads courses on a Unit event. Code 2 shows the chosen sort in the sort buttons and the
 * toolbar subtitle, code 3 pushes a new course list into the adapter on a background coroutine,
 * and any other code passes an access status to MultiPurposeTask.
 */
package app.courselist;

import android.widget.Button;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import app.databinding.SortButtonsBinding;
import app.dialog.AlertDialogState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import app.navigation.AccessStatusFormatter;
import app.dialog.AlertDialogs;
import app.worker.MultiPurposeTask;
import com.ixnolor.android.application.R;

import com.ixnolor.android.core.application.app.settings.CourseListSort;

import course.CourseItem;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CourseListFunction implements Function1 {

   public final int type;
   public final CourseListFragment owner;

   public CourseListFunction(CourseListFragment owner, int type) {
      super();
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1) {
      boolean result = false;
      Unit unit = Unit.INSTANCE;
      CourseListFragment owner = this.owner;
      switch (this.type) {
         case 0: {
            CourseItem it = (CourseItem) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // A locked course shows an alert and yields false; any other course yields true.
            if (it.locked) {
               AlertDialogState dialogState = (AlertDialogState) ((Lazy) owner.dialogState).getValue();
               String message = owner.getString(R.string.course_bookmarked_message);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               AlertDialogs.showAlert(dialogState, message);
            } else {
               result = true;
            }
            return result;
         }
         case 1: {
            Unit event = (Unit) p1;
            Intrinsics.checkNotNullParameter(event, "it");
            // Both flags are passed as true, and the reload's return value becomes this callback's
            // result.
            return CourseListFragment.loadCourses(owner, true, true);
         }
         case 2: {
            CourseListSort sort = (CourseListSort) p1;
            Intrinsics.checkNotNullParameter(sort, "it");
            // All four buttons are cleared first, so only the button of the new sort stays
            // selected after the switch below.
            SortButtonsBinding sortButtons = owner.getBinding().sortButtons;
            sortButtons.sortByName.setSelected(false);
            sortButtons.sortByDate.setSelected(false);
            sortButtons.sortByStatus.setSelected(false);
            sortButtons.sortByCategory.setSelected(false);
            // The category header decoration is removed for every sort except CATEGORY; this
            // callback never adds it, so for CATEGORY it is left as it was.
            if (sort != CourseListSort.CATEGORY) {
               owner.getBinding().coursesList.removeItemDecoration(owner.headerDecoration.getValue());
            }

            switch (sort) {
               case STATUS:
                  owner.getBinding().sortButtons.sortByStatus.setSelected(true);
                  owner.getBinding().toolbar.setSubtitle(owner.getString(R.string.sort_by_status));
                  break;
               case CATEGORY:
                  owner.getBinding().sortButtons.sortByCategory.setSelected(true);
                  owner.getBinding().toolbar.setSubtitle(owner.getString(R.string.sort_by_category));
                  break;
               case NAME:
                  owner.getBinding().sortButtons.sortByName.setSelected(true);
                  owner.getBinding().toolbar.setSubtitle(owner.getString(R.string.sort_by_name));
                  break;
               case DATE:
                  owner.getBinding().sortButtons.sortByDate.setSelected(true);
                  owner.getBinding().toolbar.setSubtitle(owner.getString(R.string.sort_by_date));
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }
            return unit;
         }
         case 3: {
            List courses = (List) p1;
            Intrinsics.checkNotNullParameter(courses, "courses");
            // result becomes the category flag given to UpdateCoursesBlock: true only while the
            // view model's current sort is CATEGORY.
            if (owner.getViewModel().sortSubject.getValue() == CourseListSort.CATEGORY) {
               result = true;
            }
            CourseListAdapter adapter = owner.adapter;
            adapter.getClass();
            // The block receives the adapter both directly and as a weak reference.
            WeakReference reference = new WeakReference<>(adapter);
            // Cancel the previous update before starting a new one
            Job previousJob = adapter.loadJob;
            if (previousJob != null) {
               previousJob.cancel(null);
            }
            UpdateCoursesBlock block = new UpdateCoursesBlock(adapter, courses, result, reference, null);
            // Launched on the adapter's scope with default start, so it is scheduled at once on
            // the default dispatcher; the new job replaces the old one in loadJob, so the next
            // call can cancel it.
            adapter.loadJob = BuildersKt.launch(adapter.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return unit;
         }
         default: {
            AccessStatusAndCourse status = (AccessStatusAndCourse) p1;
            Intrinsics.checkNotNullParameter(status, "it");
            // The formatter and dialog state are taken lazily from the fragment, and only the
            // argument's unit access status is used.
            new MultiPurposeTask((AccessStatusFormatter) ((Lazy) owner.statusFormatter).getValue(),
                    (AlertDialogState) ((Lazy) owner.dialogState).getValue()).updateStatus(status.unitAccessStatus);
            return unit;
         }
      }
   }
}
