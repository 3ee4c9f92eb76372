/*
 * Collects several no-argument actions of the course list fragment in one Function0 class, chosen
 * by the type code given at construction. Code 2 posts code 0 to the main thread, and code 0
 * reapplies the sort only when it differs from the last sort seen. Code 1 inflates a category
 * header binding, and the default code builds the header binder around it.
 */
package app.courselist;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.cache.ChatsCacheUtils;
import app.databinding.GuidelineTextBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.AppUtils;
import com.ixnolor.android.application.R;

public final class CourseListInitAction implements Function0 {

   public final int type;
   public final CourseListFragment owner;

   public CourseListInitAction(CourseListFragment onSortChanged, int type) {
      super();
      this.type = type;
      this.owner = onSortChanged;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      CourseListFragment owner = this.owner;
      switch (this.type) {
         case 0:
            // lastSort is updated after every run, so a sort is applied and the list scrolled to
            // the top once per change; any error from the scroll is ignored.
            if (owner.lastSort != owner.getViewModel().sortSubject.getValue()) {
               owner.applySort();

               try {
                  ChatsCacheUtils.smoothScrollToTop(owner.getBinding().coursesList);
               } catch (Throwable e) {
               }
            }

            owner.lastSort = owner.getViewModel().sortSubject.getValue();
            return unit;
         case 1: {
            // Inflated without a parent, so the returned header binding is detached.
            return GuidelineTextBinding.bind(LayoutInflater.from(owner.getContext()).inflate(R.layout.item_course_list_header, null, false));
         }
         case 2: {

            try {
               RecyclerView coursesList = owner.getBinding().coursesList;
               CourseListInitAction onSortChanged = new CourseListInitAction(owner, 0);
               // Posted rather than run directly, so applySort and the scroll run on the main
               // thread; if the binding lookup fails, nothing is posted and the error is
               // swallowed.
               AppUtils.runOnMainThread(new DispatchAction(coursesList, 23, onSortChanged));
            } catch (Throwable e) {
            }

            return unit;
         }
         default: {
            CourseListAdapter courseListAdapter = owner.adapter;
            CourseListInitAction onCreated = new CourseListInitAction(owner, 1);
            // The binder receives the adapter and a code-1 action as its source of header
            // bindings.
            return new CourseHeaderBinder(courseListAdapter, onCreated);
         }
      }
   }
}
