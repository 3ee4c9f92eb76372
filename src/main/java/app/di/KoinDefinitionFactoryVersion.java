/*
 * Branches of app.di.KoinDefinitionFactory (R8-merged Koin definitions) that belong to another version of the app,
 * moved here unchanged: kinds 1 (util.impl.UserPreferences, read only by the left-out RecorderFunction), 16
 * (courselist.CourseListViewModel; this version's course list is kind 17) and 20 (adapters.InfiniteAdapter). They build
 * classes no file here has, and startup.StartupModules registers none of them. Out of the build.
 */
package app.di;

import adapters.InfiniteAdapter;
import com.ixnolor.android.core.application.util.impl.UserPreferences;
import courselist.CourseListViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class KoinDefinitionFactoryVersion {
    public int kind;

    public final Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o2;
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = ModuleExtKt.androidContext(scope);
                return new UserPreferences(context);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                DependencyHolder holder = Dependencies.holder;
                ContentSyncFacade contentSyncFacade = holder.getContentSyncFacade();
                MessageSender messageSender = holder.getMessageSender();
                NavigationController navigationController = (NavigationController) scope.get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
                return new CourseListViewModel(router, contentSyncFacade, messageSender, navigationController);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                AppLogger logger2 = (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                UserSessionManager userSessionManager = Dependencies.holder.getUserSessionManager();
                Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
                return new InfiniteAdapter(logger2, userSessionManager, router);
            }
        }
        return null;
    }
}
