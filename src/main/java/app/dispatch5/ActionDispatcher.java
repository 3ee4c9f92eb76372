package app.dispatch5;

import java.util.List;
import io.reactivex.rxjava3.functions.Function;

/**
 * Routes by `type` like CallbackDispatcher. `target` is not final, and the no-argument form leaves
 * it null with type 7.
 */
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
         // False does nothing. Only a reachable minimum score moves the test on.
         if(canAchieve) {
            ((app.unit.viewmodel.TestFragment)this.target).onNextOrFinish();
         }
         return;
      }
      case 11: {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((searchui.SearchEvent)value, "it");
         ((searchui.SearchViewModel)((kotlin.Lazy)((searchui.SearchFragmentBase)this.target).viewModelDelegate).getValue()).searchState.pendingSearch = false;
         return;
      }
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
      case 1: {
         List units = (List)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(units, "units");
         List previous = (List)this.target;
         kotlin.jvm.internal.Intrinsics.checkNotNull(previous);
         // Pairs the previous list held as target with the new units. A null target fails
         // checkNotNull.
         return new kotlin.Pair(previous, units);
      }
      default: {
         app.units.CourseViewModel viewModel = ((app.ui.completion.CourseCompletionRulesFragment)this.target).viewModel;
         if(viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         interaction.InteractionState interactionState = viewModel.state.interactionState;
         long currentTimeMillis = System.currentTimeMillis();
         // allow at most one interaction every 7 seconds
         boolean canInteract;
         // Lets through at most one interaction per 7 s, counted from the last allowed one. If the
         // last allowed time is 10,000, then at 17,000 the difference is 7,000, which is not over
         // the limit, so it is denied; at 17,001 it is allowed. Denied attempts do not push the
         // window forward. The same state object is modified and returned.
         if(currentTimeMillis - viewModel.lastInteractionTime > 7000) {
            viewModel.lastInteractionTime = currentTimeMillis;
            canInteract = true;
         } else {
            canInteract = false;
         }

         interactionState.canInteract = canInteract;
         return interactionState;
      }
      }
   }

}
