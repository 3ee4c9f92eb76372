/*
 * Builds objects for a Koin container and combines pairs of plain values, with the work chosen by
 * the kind number given at construction. For container kinds, invoke casts its arguments to a Koin
 * Scope and a ParametersHolder and null-checks both. It then assembles the object from scope
 * lookups by class, use cases on Dependencies.holder, a KoinLazy value, or fields already stored
 * on AppDependencies.INSTANCE. The remaining kinds treat both arguments as values and return a
 * Pair's second part, an answered flag, a search term, a boolean combination, or a new Pair. Every
 * branch casts first, so callers must pass the types its kind expects.
 */
package app.di;

import schedulers.SchedulerProvider;
import app.sync.KoinLazy;

import discussion.reply.DiscussionReplyViewModel;

import app.discussion.DiscussionViewModel;


import webview.WebViewUtil;
import core.AudioRecorder;
import core.RecorderSettings;

import app.attachments.AndroidUtilImpl;

import android.app.Application;

import helpers.UiHelper;

import profile.ProfileViewModel;

import app.content.ContentSyncFacade;
import app.content.AccountSessionSource;

import app.admin.DomainStatisticsViewModel;
import app.admin.ProfileAndStats;

import fileviewer.FileViewerActionsViewModel;

import app.callback.Router;

import logging.CrashLogger;



import keyvalue.KeyValueStore;

import bootstrap.LocalServerBootstrap;

import localserver.LocalWebServerManager;

import config.AppConfig;

import app.terms.TermsViewModel;


import app.fileviewer.FileViewerViewModel;

import app.core.LocalBroadcaster;

import cache.CacheStore;

import app.alvonix.AlvoNixViewModel;
import app.alvonix.AlvoNixFragment;

import app.question.QuestionFillTheGapsFragment;

import app.unit.TestReportUnit;
import app.unit.TestReportFlags;


import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileViewModel;
import com.ixnolor.android.core.application.util.view.RecorderController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Koin definitions and small flow combiners, one per kind.
public final class FeatureDefinitions implements Function2 {
   /**
    * Picks the branch that invoke runs. It is final and set only in the constructor, so one
    * instance always does the same kind of work.
    */
   public final int kind;

   public FeatureDefinitions(final int value) {
      super();
      this.kind = value;
   }

   /**
    * Kinds 0 to 16 that have a case of their own act as container factories and receive (Scope,
    * ParametersHolder). Kinds 17 to 22 and the default branch receive plain values instead. A
    * mismatched argument type fails with ClassCastException at the first cast, before any null
    * check runs.
    */
   @Override
   public final Object invoke(Object o, Object o2) {
      // Fetched up front for every kind, but only kinds 9 and 15 read from it, and both return a
      // field stored on this shared object.
      AppDependencies dependencies = AppDependencies.INSTANCE;
      final Scope scope;
      final ParametersHolder parametersHolder;
      // Each branch yields the result of this switch expression. Any kind outside 0 to 23 lands in
      // default (kind 23's branch), as do kinds 2 and 7.
      return switch (this.kind) {
         case 0 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            // The string passed with each argument only labels the exception thrown when that
            // argument is null. These two checks open every container branch before any lookup.
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");

            // Each lookup passes no qualifier and no parameters, so Koin resolves the unqualified
            // definition of that class and throws if none exists. The forum repositories bypass
            // the scope and come from Dependencies.holder.
            final DiscussionViewModel params = new DiscussionViewModel(
               (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
               (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null),
               (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
               Dependencies.holder.forumRepositories()
            );
            yield params;
         }
         case 1 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");

            // Needs only the router and the forum repositories, a subset of what kind 0 passes to
            // DiscussionViewModel.
            final DiscussionReplyViewModel replyViewModel = new DiscussionReplyViewModel(
               (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
               Dependencies.holder.forumRepositories()
            );
            yield replyViewModel;
         }
         case 3 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // The logger and router come from the scope, and the content sync facade and user
            // session manager come from Dependencies.holder. The AccountSessionSource is the
            // koinLazy value of a KoinLazy of kind 26 created on each call. That value is cast, so
            // any other type throws ClassCastException here.
            final ProfileViewModel profileViewModel = new ProfileViewModel(
               (CrashLogger) scope.get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null),
               (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null),
               Dependencies.holder.contentSyncFacade(),
               (AccountSessionSource) new KoinLazy(26).koinLazy.getValue(),
               Dependencies.holder.userSessionManager()
            );
            yield profileViewModel;
         }
         case 4 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            final ContentSyncFacade useCase = Dependencies.holder.contentSyncFacade();
            // The view model is built with no arguments and then filled field by field, so these
            // two checks are what stop a null router or use case from being stored.
            Intrinsics.checkNotNullParameter(router, "router");
            Intrinsics.checkNotNullParameter(useCase, "useCase");
            final DomainStatisticsViewModel statisticsViewModel = new DomainStatisticsViewModel();
            statisticsViewModel.navigator = router;
            statisticsViewModel.dataSource = useCase;
            // loading is set to true on every new instance before it is returned; kind 5 sets no
            // such flag.
            statisticsViewModel.loading = true;
            yield statisticsViewModel;
         }
         case 5 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            final ContentSyncFacade useCase = Dependencies.holder.contentSyncFacade();
            Intrinsics.checkNotNullParameter(router, "router");
            Intrinsics.checkNotNullParameter(useCase, "useCase");
            // Same field-by-field assembly as kind 4, but it stores into router and useCase and
            // sets no loading flag.
            final AlvoNixViewModel usersViewModel = new AlvoNixViewModel();
            usersViewModel.router = router;
            usersViewModel.useCase = useCase;
            yield usersViewModel;
         }
         case 6 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            final ContentSyncFacade useCase = Dependencies.holder.contentSyncFacade();
            // The use case goes first and the router second. Unlike kinds 4 and 5, these values
            // get no explicit null check before the constructor.
            final DomainUserProfileViewModel profileViewModel = new DomainUserProfileViewModel(
               useCase,
               router
            );
            yield profileViewModel;
         }
         case 8 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // All three collaborators are resolved from the scope by class; nothing here comes
            // from Dependencies.holder.
            final RecorderController recorderController = new RecorderController(
               (AudioRecorder) scope.get(Reflection.getOrCreateKotlinClass(AudioRecorder.class), null, null),
               (RecorderSettings) scope.get(Reflection.getOrCreateKotlinClass(RecorderSettings.class), null, null),
               (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null)
            );
            yield recorderController;
         }
         case 9 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            // The scope is checked under the name $this$single but not read afterwards. The store
            // comes from AppDependencies, so that field must be assigned before the container
            // first asks for it.
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");

            // The shared keyValueStore is returned as is; a null field goes to Intrinsics.throwUninitializedPropertyAccessException and then
            // throw null, so null is never yielded.
            final KeyValueStore store = dependencies.keyValueStore;
            if (store == null) {
               Intrinsics.throwUninitializedPropertyAccessException("keyValueStore");
               throw null;
            }
            yield store;
         }
         case 10 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // Both the web server manager and the app config are resolved from the scope, so their
            // definitions must exist when this one is first resolved.
            final LocalServerBootstrap bootstrap = new LocalServerBootstrap(
               (LocalWebServerManager) scope.get(Reflection.getOrCreateKotlinClass(LocalWebServerManager.class), null, null),
               (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null)
            );
            yield bootstrap;
         }
         case 11 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // Combines two scope lookups, one of them the Android Application, with the user
            // session manager from Dependencies.holder.
            final TermsViewModel termsViewModel = new TermsViewModel(
               (WebViewUtil) scope.get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null),
               (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
               Dependencies.holder.userSessionManager()
            );
            yield termsViewModel;
         }
         case 12 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // Takes only a LocalBroadcaster from the scope; kind 16 wraps the same type in an
            // AndroidUtilImpl.
            final FileViewerActionsViewModel viewModel = new FileViewerActionsViewModel(
               (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null)
            );
            yield viewModel;
         }
         case 13 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // Needs no collaborators, so the scope and holder are only null-checked.
            final FileViewerViewModel viewViewModel = new FileViewerViewModel();
            yield viewViewModel;
         }
         case 14 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final UiHelper uiHelper = new UiHelper(
               (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null)
            );
            yield uiHelper;
         }
         case 15 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            // As in kind 9, the value is an existing AppDependencies field rather than a new
            // object, so it must be set before first use.
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");

            // A CacheStore is served from the field named jsonSerialization, and that name is what
            // Intrinsics.throwUninitializedPropertyAccessException receives when the field is null.
            final CacheStore preferences = dependencies.cacheStore;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("jsonSerialization");
               throw null;
            }
            yield preferences;
         }
         case 16 -> {
            scope = (Scope) o;
            parametersHolder = (ParametersHolder) o2;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            final AndroidUtilImpl utilImpl = new AndroidUtilImpl(
              (LocalBroadcaster) scope.get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null)
            );

            yield utilImpl;
         }
         case 17 -> {
            // From here on, the two arguments are plain values, not a Scope and a
            // ParametersHolder.
            final Pair pair = (Pair) o;
            // Unboxing to int requires a non-null Integer, even though the result depends only on
            // the pair.
            int position = (Integer) o2;
            Intrinsics.checkNotNullParameter(pair, "option");
            // Returns the pair's second component as a String. A pair of (3, "Maths") gives
            // "Maths", a null second component gives null, and a non-String one throws
            // ClassCastException.
            yield (String) pair.getSecond();
         }
         case 18 -> {
            final Unit unit = (Unit) o;
            final ProfileAndStats profileAndStats = (ProfileAndStats) o2;
            Intrinsics.checkNotNullParameter(unit, "<unused var>");
            Intrinsics.checkNotNullParameter(profileAndStats, "<destruct>");
            // The first argument only has to be non-null. The answer is read through the profile,
            // then its flags, then isAnswered.
            final TestReportUnit profile = profileAndStats.profile;
            Boolean answered;
            boolean resolved;
            if (profile != null) {
               TestReportFlags testReportFlags = profile.getFlags();
               if (testReportFlags != null) {
                  answered = testReportFlags.isAnswered();
                  if (answered != null) {
                     // A flag of TRUE yields true and FALSE yields false. A null profile, null
                     // flags or null isAnswered all fall through to the false below.
                     resolved = answered;
                     yield resolved;
                  }
               }
            }

            resolved = false;
            yield resolved;
         }
         case 19 -> {
            final Unit unit = (Unit) o;
            final String searchTerm = (String) o2;
            Intrinsics.checkNotNullParameter(unit, "<unused var>");
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            // The Unit argument only has to be non-null, and the search term comes back unchanged,
            // so "algebra" in gives "algebra" out. Kind 20 behaves identically.
            yield searchTerm;
         }
         case 20 -> {
            final Unit unit = (Unit) o;
            final String searchTerm = (String) o2;
            Intrinsics.checkNotNullParameter(unit, "<unused var>");
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            yield searchTerm;
         }
         case 21 -> {
            boolean first = (Boolean) o;
            boolean second = (Boolean) o2;
            // True only when the first value is false and the second is true. (false, true) gives
            // true, while (true, true), (false, false) and (true, false) give false. Both
            // arguments are unboxed, so a null one throws NullPointerException.
            yield second && !first;
         }
         case 22 -> {
            Integer number = (Integer) o;
            String refresh = (String) o2;
            Intrinsics.checkNotNullParameter(refresh, "refresh");
            // number stays boxed, so a null is passed into the Pair instead of failing here. The
            // order is number first, then refresh.
            yield new Pair(number, refresh);
         }
         default -> {
            ((Boolean) o).booleanValue();
            final Pair pair = (Pair) o2;
            Intrinsics.checkNotNullParameter(pair, "pair");
            // The same Pair object is returned, not a copy.
            yield pair;
         }
      };
   }
}
