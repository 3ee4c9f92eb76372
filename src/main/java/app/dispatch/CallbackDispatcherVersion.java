/*
 * The function branches of app.dispatch.CallbackDispatcher (an R8-merged callback), which belong to another version of
 * the app, moved here unchanged: nothing in this version creates the dispatcher for them (apply 1, a fill-the-gaps page
 * loading its gaps through another version's rxsingle.Results, appinfra.ApiClient/AppSchedulers,
 * fillgapsloading.FillGapsLoader and app.survey3.QuestionStateHolder; apply's default, a search screen's search event
 * carrying its pending-search flag, on searchui.SearchEvent/SearchViewModel/SearchFragmentBase). No file here has those
 * classes. This version creates the dispatcher only as a consumer (CourseViewModel, kind 10). Out of the build.
 */
package app.dispatch;

final class CallbackDispatcherVersion {
   public final int type;
   public final Object target;

   CallbackDispatcherVersion(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Type 1 maps a Unit signal to the fill-gaps text. Every other type builds a SearchEvent.
    */
   public Object apply(Object value) {
      Object target = this.target;
      switch(this.type) {
      case 1: {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit)value, "it");
         app.question.FillGapsBridge bridge = (app.question.FillGapsBridge)target;
         rxsingle.Results result;
         // With a question already set, the pending text is emitted as is and no load starts.
         if(bridge.question != null) {
            result = rxsingle.Results.just(bridge.pendingText);
         } else {
            app.survey3.QuestionStateHolder state = bridge.getQuestionState();
            String heading;
            String decoded;
            // A missing state or heading becomes "", which is still passed to the loader.
            if(state != null && (heading = ((app.data.realm.QuestionEntity)state.question).getHeading()) != null) {
               decoded = app.util.BaseUtils.base64Decode(heading);
            } else {
               decoded = "";
            }

            appinfra.ApiClient apiClient = bridge.fillGapsHelperFactory.apiClient;
            result = new fillgapsloading.FillGapsLoader(apiClient).load(decoded).subscribeOn(((appinfra.AppSchedulers)bridge.schedulers).io()).map(new app.instabug.InstabugTaskHandler(16, bridge, decoded, false));
         }

         return result;
      }
      default: {
         // The event carries the current pendingSearch flag. ActionDispatcher type 11 clears that
         // flag after consuming it.
         boolean pendingSearch = ((searchui.SearchViewModel)((kotlin.Lazy)((searchui.SearchFragmentBase)target).viewModelDelegate).getValue()).searchState.pendingSearch;
         return new searchui.SearchEvent(pendingSearch, false);
      }
      }
   }
}
