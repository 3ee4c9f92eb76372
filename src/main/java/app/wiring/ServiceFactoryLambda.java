/*
 * Supplies dependencies on demand. Each instance pairs an integer kind with a receiver object, and
 * invoke uses the kind to pick both how the receiver is cast and which class is requested from
 * Koin. Most kinds reach the Koin root scope through a KoinLazy receiver. Others go through a
 * view's or component's own Koin handle, or through the scope Koin's Android extension gives for a
 * fragment or activity. This class caches nothing, so each invoke repeats the lookup, and the
 * receiver's type must suit the kind or the cast fails.
 */
package app.wiring;

import app.sync.KoinLazy;

import mood.MoodManager;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.legacy.util.view.ContentEmptyOrErrorView;
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity;

import app.content.UserSessionManager;
import app.content.ContentSyncFacade;
import app.content.CourseSearchUseCase;
import app.content.TestScoringUseCase;
import app.content.ApiClientHolder;
import app.content.AccountSessionSource;

import app.question.BaseQuestionFragment;

import ui.sheet.ImageSheetView;
import ui.sheet.TextSheetView;


import app.content.UserSessionHolder;
import app.content.CoursesRepositoryHolder;
import app.content.ForumRepositories;
import app.content.MessageSender;
import app.content.UnitDownloadUseCase;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import config.AppConfig;
import org.koin.core.scope.Scope;
import logging.AppLogger;
import logging.CrashLogger;
import app.network.ApiCache;
import app.util3.AppUtils;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.component.KoinComponent;

/**
 * Zero-argument factory; {@code kind} selects which value is produced from {@code receiver}.
 * Most kinds resolve a dependency from the receiver's Koin root scope.
 */
public final class ServiceFactoryLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Any value not listed, such as 8, 23, a negative number or one
     * above 26, falls to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type depending on kind. It must be a KoinLazy for the plain root-scope
     * kinds, an ImageSheetView for 4, a TextSheetView for 5, a KoinComponent for 7, the named view
     * for 9 and 10, a BaseQuestionFragment for 11 and a ThemeChangeSnapshotActivity for the
     * default.
     */
    public final Object receiver;

    public ServiceFactoryLambda(int kind, Object receiver) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke() {
        // Each lookup passes a null qualifier and null parameters, so Koin returns the unqualified
        // definition for the requested class and fails if none is registered.
        switch (kind) {
            case 0:
                // Kinds 0 and 25 perform the same AppConfig lookup, and kinds 1, 2 and 6 the same
                // AppLogger lookup. Renumbering changes what existing kind values produce.
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 1:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 2:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 3:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiCache.class), null, null);
            case 4:
                // Kinds 4 and 7 resolve attachments.ImageLoader. Kind 5 resolves
                // the HTML text renderer (HtmlTextRenderer), a different class.
                return KoinComponent.DefaultImpls.getKoin((ImageSheetView) receiver).getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(app.attachments.ImageLoader.class), null, null);
            case 5:
                return KoinComponent.DefaultImpls.getKoin((TextSheetView) receiver).getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(app.attachments.HtmlTextRenderer.class), null, null);
            case 6:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 7:
                // Accepts any KoinComponent, so unlike kind 4 the receiver need not be an
                // ImageSheetView.
                return KoinComponent.DefaultImpls.getKoin((KoinComponent) receiver).getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(app.attachments.ImageLoader.class), null, null);
            case 9:
                // AttachmentView and ContentEmptyOrErrorView expose getKoin directly, so kinds 9
                // and 10 skip the KoinComponent default helper.
                return ((AttachmentView) receiver).getKoin
                        ().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 10:
                return ((ContentEmptyOrErrorView) receiver).getKoin
                        ().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 11:
                // Asks the scope that Koin's Android extension gives for the fragment, rather than
                // going to the root scope directly.
                return AndroidKoinScopeExtKt.getKoinScope((BaseQuestionFragment) receiver).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 12:
                // Kinds 12 through 22 each fetch a different class from the root scope through a
                // KoinLazy receiver, with none repeated.
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserSessionHolder.class), null, null);
            case 13:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CoursesRepositoryHolder.class), null, null);
            case 14:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ForumRepositories.class), null, null);
            case 15:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserSessionManager.class), null, null);
            case 16:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MessageSender.class), null, null);
            case 17:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContentSyncFacade.class), null, null);
            case 18:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CourseSearchUseCase.class), null, null);
            case 19:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TestScoringUseCase.class), null, null);
            case 20:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UnitDownloadUseCase.class), null, null);
            case 21:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiClientHolder.class), null, null);
            case 22:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountSessionSource.class), null, null);
            case 24:
                // CrashLogger is a separate class from the AppLogger that kinds 1, 2, 6, 9 and 10
                // return.
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
            case 25:
                return ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            // Also catches 8, 23 and every other unlisted kind, which then cast the receiver to
            // ThemeChangeSnapshotActivity. Any other receiver type throws ClassCastException.
            case 26: default:
                // Uses the activity's Koin scope, as kind 11 does for its fragment.
                return AndroidKoinScopeExtKt.getKoinScope((ThemeChangeSnapshotActivity) receiver).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type lets a caller write throw rethrow(e), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
