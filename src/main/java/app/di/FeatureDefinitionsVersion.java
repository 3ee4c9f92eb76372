/*
 * Branches of app.di.FeatureDefinitions (R8-merged Koin definitions and two-value functions) that belong to another
 * version of the app, moved here unchanged: kinds 2 (recipients.RecipientsListViewModel; this version's recipients
 * list is app.di2.ServiceDefinitions 25) and 7 (webview.WebViewViewModel; the self-contained page's is SelfContainedWebViewModel),
 * which build classes no file here has and startup.StartupModules does not register, and the default, a dialog button
 * handler reading CourseDetailsFragment.defaultConfig, which nothing here creates. Out of the build.
 */
package app.di;

import recipients.RecipientsListViewModel;
import app.dialog.AlertDialogFragment;
import app.ui.DialogButton;
import webview.WebViewViewModel;
import app.coursedetails.CourseDetailsFragment;
import kotlin.Unit;

final class FeatureDefinitionsVersion {
    public int kind;

    public final Object invoke(Object o, Object o2) {
      final Scope scope;
      final ParametersHolder parametersHolder;
      return switch (this.kind) {
         case 2 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");

            final RecipientsListViewModel listViewModel = new RecipientsListViewModel(
               (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
               Dependencies.holder.forumRepositories()
            );
            yield listViewModel;
         }
         case 7 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final WebViewUtil repository = (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null);
            // Here the Application is requested from scope by its class. The constructor takes
            // repository, schedulers, then application, which differs from the order of the
            // fetches above.
            final Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            final SchedulerProvider schedulers = (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
            final WebViewViewModel viewModel = new WebViewViewModel(
               repository,
               schedulers,
               application
            );
            yield viewModel;
         }
         default -> {
            final AlertDialogFragment dialog = (AlertDialogFragment) o;
            final DialogButton button = (DialogButton) o2;
            var defaultConfig = CourseDetailsFragment.defaultConfig;
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(button, "button");
            // Every dialog and button pair yields the same kf.n_2.a.
            yield Unit.INSTANCE;
         }
      };
    }
}
