/*
 * Branches of app.dispatch.ActionDispatcher (an R8-merged callback) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the dispatcher with these kinds (accept 11, a search screen clearing
 * its pending search, on searchui.SearchEvent/SearchViewModel/SearchFragmentBase; apply's default, the completion rules
 * screen's seven-second interaction throttle, on interaction.InteractionState and CourseViewModel members this version's
 * course screen doesn't have). Out of the build.
 */
package app.dispatch;

final class ActionDispatcherVersion {
   public final int type;
   public Object target;

   ActionDispatcherVersion(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   public void accept(Object value) {
      switch(this.type) {
      case 11: {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((searchui.SearchEvent)value, "it");
         ((searchui.SearchViewModel)((kotlin.Lazy)((searchui.SearchFragmentBase)this.target).viewModelDelegate).getValue()).searchState.pendingSearch = false;
         return;
      }
      }
   }

   public Object apply(Object value) {
      switch(this.type) {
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
