/*
 * Branches of app.di2.ServiceDefinitions (R8-merged Koin definitions) that belong to another version of the app, moved
 * here unchanged: kinds 0 (courses.CourseListViewModel; this version's course list is app.di.KoinDefinitionFactory 17), 5
 * (infinite.InfiniteAdapter) and 19 (attachment.AttachmentViewModel). They build classes no file here has, and
 * startup.StartupModules registers none of them. Out of the build.
 */
package app.di2;

import app.di.Dependencies;
import infinite.InfiniteAdapter;
import courses.CourseListViewModel;
import attachment.AttachmentViewModel;

/**
 * Builds one object per call, chosen by the kind field, which must be set before invoke runs. For
 * kinds 0, 5 and 19, invoke casts its two arguments to the Koin scope and parameter holder and
 * checks both are non-null. It then resolves the constructor arguments from that scope and returns
 * a new instance. Any other kind returns null.
 */
final class ServiceDefinitionsVersion {
    public int kind;

    /**
     * The casts happen inside each branch, so an unmatched kind never touches o or o2 and falls
     * through to null.
     */
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                // Throws if either argument is null; the parameter holder is checked but never
                // read.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Needs only one scope lookup, the media service connector; it fails if the scope
                // has no such definition.
                final CourseListViewModel viewModel = new CourseListViewModel(
                  (MediaServiceConnector) scope.get(Reflection.getOrCreateKotlinClass(MediaServiceConnector.class), null, null)
                );
                return viewModel;
            }
            //InfiniteAdapter
            case 5: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The logger, router and capture factory come from the scope in this order. The
                // scoring use case comes from the shared Dependencies.holder rather than from
                // Koin.
                final InfiniteAdapter viewModel = new InfiniteAdapter(
                  (AppLogger) scope.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null),
                  (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
                  (MediaCaptureFactory) scope.get(Reflection.getOrCreateKotlinClass(MediaCaptureFactory.class), null, null),
                  Dependencies.holder.testScoringUseCase()
                );
                return viewModel;
            }
            //attachment.AttachmentViewModel
            case 19: {
                Scope scope = (Scope) o;
                ParametersHolder parametersHolder = (ParametersHolder) o2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Built from two scope lookups: the local broadcaster, then the attachment
                // uploader.
                final AttachmentViewModel attachmentViewModel = new attachment.AttachmentViewModel(
                  (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null),
                  (AttachmentUploader) scope.get(Reflection.getOrCreateKotlinClass(AttachmentUploader.class), null, null)
                );
                return attachmentViewModel;
            }
        }
        // Reached for every kind other than 0, 5 and 19.
        return null;
    }
}
