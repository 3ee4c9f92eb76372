/*
 * One class acts as both an RxJava Consumer and Function, picking its behaviour from the type code
 * and casting target to match. As a consumer, type 8 advances a test fragment on true, and other
 * types store search results on a view model. As a function, it pairs the stored list with
 * incoming units.
 */
package app.dispatch;

import java.util.List;
import io.reactivex.rxjava3.functions.Function;

public final class ActionDispatcher implements Function, io.reactivex.rxjava3.functions.Consumer {

   public final int type;
   public Object target;

   public ActionDispatcher(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      switch(this.type) {
      case 8: {
         Boolean canAchieve = (Boolean)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canAchieve, "canAchieveMinimumRequiredScore");
         if(canAchieve) {
            ((app.unit.viewmodel.TestFragment)this.target).onNextOrFinish();
         }
         return;
      }
      // Any type other than 8 lands here, so target must then be the search view model or the cast
      // throws.
      default: {
         search.ui.CourseAndUnitResults results = (search.ui.CourseAndUnitResults)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "it");
         ((search.ui.UnifiedSearchViewModel)this.target).courseAndUnitResults = results;
         return;
      }
      }
   }

   @Override
   public Object apply(Object value) {
      switch(this.type) {
      default: {
         List units = (List)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(units, "units");
         List previous = (List)this.target;
         kotlin.jvm.internal.Intrinsics.checkNotNull(previous);
         // The stored list comes first and the new units second.
         return new kotlin.Pair(previous, units);
      }
      }
   }

}
