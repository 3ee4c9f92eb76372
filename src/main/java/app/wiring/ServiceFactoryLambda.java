package app.wiring;

import app.sync.KoinLazy;

import app.helpers.AppHelpers;
import kotlin.reflect.KClass;

import services.MoodManager;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.legacy.util.view.ContentEmptyOrErrorView;
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity;

import app.content.UserSessionManager;
import app.content.ContentSyncFacade;
import app.content.CourseSearchUseCase;
import app.content.TestScoringUseCase;
import app.content.ApiClientHolder;
import app.content.AccountSessionSource;

import question.BaseQuestionFragment;

import ui.sheet.ImageSheetView;
import ui.sheet.TextSheetView;

import viewer.ImagePreviewView;

import app.content.UserSessionHolder;
import app.content.CoursesRepositoryHolder;
import app.content.ForumRepositories;
import app.content.MessageSender;
import app.content.UnitDownloadUseCase;

import text.Strings;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.h_2;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;
import kotlin.reflect.jvm.internal.impl.load.java.u_2;
import kotlin.reflect.jvm.internal.impl.renderer.i;
import kotlin.reflect.jvm.internal.impl.types.O_2;

import runtime.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import collect.ListBuffer;
import config.AppConfig;
import deferred.Computation;
import org.koin.core.scope.Scope;
import executors.ExecutorProvider;
import extensions.KoinExtensions;
import logging.Logger2;
import logging.CrashLogger;
import cache.ApiCache;
import app.util3.AppUtils;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory; {@code kind} selects which value is produced from {@code receiver}.
 * Most kinds resolve a dependency from the receiver's Koin root scope.
 */
public final class ServiceFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object receiver;

    /**
     * The receiver's runtime type must match what kind expects; a mismatched pair fails with
     * ClassCastException only when create runs.
     */
    public ServiceFactoryLambda(int kind, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object create() {
        // Kinds 0 to 28 are listed. Any other value, negative included, falls to the default
        // branch, which needs an i receiver.
        switch (kind) {
            case 0:
                // Kinds 0 and 25 perform the same AppConfig lookup, and kinds 1, 2 and 6 the same
                // Logger2 lookup. Renumbering changes what existing kind values produce.
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 1:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
            case 2:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
            case 3:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiCache.class), null, null);
            case 4:
                // Kinds 4 and 7 resolve attachments.ImageLoader. Kind 5 resolves
                // services.ImageLoader, a different class with the same simple name.
                return ((Scope) KoinExtensions.getKoin((ImageSheetView) receiver).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(attachments.ImageLoader.class), null, null);
            case 5:
                return ((Scope) KoinExtensions.getKoin((TextSheetView) receiver).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(services.ImageLoader.class), null, null);
            case 6:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
            case 7:
                return ((Scope) KoinExtensions.getKoin((ImagePreviewView) receiver).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(attachments.ImageLoader.class), null, null);
            case 8: {
                ExecutorProvider self = (ExecutorProvider) receiver;
                // The key is the receiver's prefix followed by "CaptorExecutor". A null prefix
                // throws NullPointerException, and a registry entry of another type fails the
                // cast.
                return (ScheduledExecutorService) self.registry.lookup(self.getKeyPrefix().concat("CaptorExecutor"));
            }
            case 9:
                return ((Scope) ((AttachmentView) receiver).getKoin
                        ().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
            case 10:
                return ((Scope) ((ContentEmptyOrErrorView) receiver).getKoin
                        ().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
            case 11:
                // Kinds 11 and 26 resolve through AppUtils.getKoinScope instead of the Koin root
                // scope used by the other lookups.
                return AppUtils.getKoinScope((BaseQuestionFragment) receiver).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 12:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UserSessionHolder.class), null, null);
            case 13:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CoursesRepositoryHolder.class), null, null);
            case 14:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ForumRepositories.class), null, null);
            case 15:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UserSessionManager.class), null, null);
            case 16:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MessageSender.class), null, null);
            case 17:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ContentSyncFacade.class), null, null);
            case 18:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CourseSearchUseCase.class), null, null);
            case 19:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TestScoringUseCase.class), null, null);
            case 20:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UnitDownloadUseCase.class), null, null);
            case 21:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiClientHolder.class), null, null);
            case 22:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AccountSessionSource.class), null, null);
            case 23:
                return ((O_2) receiver).b();
            case 24:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
            case 25:
                return ((Scope) ((KoinLazy) receiver).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 26:
                return AppUtils.getKoinScope((ThemeChangeSnapshotActivity) receiver).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            case 27: {
                j_2 self = (j_2) receiver;
                Computation factory = self.f;
                // f is cleared after the first successful compute, so a second call lands here.
                if (factory == null) {
                    throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                }
                h_2 value = (h_2) factory.compute();
                // Cleared only after compute returns; if compute throws, f is kept and a later
                // call runs it again.
                self.f = null;
                return value;
            }
            case 28: {
                // Entries in order: the description of a, then an "under-migration:" entry when b
                // is set, then one "@key:description" per entry of c in its iteration order. Key x
                // with level description y gives "@x:y".
                ListBuffer result = AppHelpers.createBuffer();
                u_2 self = (u_2) receiver;
                result.add(self.a.getDescription());
                ReportLevel migration = self.b;
                if (migration != null) {
                    result.add("under-migration:" + migration.getDescription());
                }
                for (Map.Entry entry : (Set<Map.Entry>) self.c.entrySet()) {
                    // Each value of c must be a ReportLevel, or the cast throws
                    // ClassCastException.
                    result.add("@" + entry.getKey() + ":" + ((ReportLevel) entry.getValue()).getDescription());
                }
                return AppHelpers.closeIfEmpty(result).toArray(new String[0]);
            }
            default: {
                // Builds an i around a copy of the source's m_2. Only fields holding an l_2 are
                // carried over, each as a new l_2 with the source's a value bound to the copy.
                // Other fields keep the copy's constructor values, and the source is only read.
                kotlin.reflect.jvm.internal.impl.renderer.c_2 self = kotlin.reflect.jvm.internal
                        .impl.renderer.c_2.w;
                i self_ = (i) receiver;
                kotlin.reflect.jvm.internal.impl.renderer.m_2 source = self_.a;
                kotlin.reflect.jvm.internal.impl.renderer.m_2 copy = new kotlin.reflect.jvm.internal.impl.renderer.m_2();
                Field[] declaredFields = kotlin.reflect.jvm.internal.impl.renderer.m_2.class.getDeclaredFields();
                try {
                    for (Field field : declaredFields) {
                        // Only instance fields are copied (8 is the static modifier bit)
                        if ((field.getModifiers() & 8) == 0) {
                            // Needed for non-public fields; without it field.get and field.set
                            // throw IllegalAccessException.
                            field.setAccessible(true);
                            Object value = field.get(source);
                            kotlin.reflect.jvm.internal.impl.renderer.l_2 property;
                            if (value instanceof kotlin.reflect.jvm.internal.impl.renderer.l_2) {
                                property = (kotlin.reflect.jvm.internal.impl.renderer.l_2) value;
                            } else {
                                property = null;
                            }
                            if (property != null) {
                                // The name lookups below do not affect the copy
                                String name = field.getName();
                                Strings.startsWith(name, "is", false);
                                KClass ownerClass = Reflection.getOrCreateKotlinClass(kotlin.reflect.jvm.internal.impl.renderer.m_2.class);
                                field.getName();
                                String fieldName = field.getName();
                                if (fieldName.length() > 0) {
                                    char upperFirst = Character.toUpperCase(fieldName.charAt(0));
                                    String rest = fieldName.substring(1);
                                    new StringBuilder().append(upperFirst).append(rest);
                                }
                                ((ClassReference) ownerClass).getName();
                                Object initial = property.a;
                                // A fresh l_2 is bound to copy, so the copy shares no l_2 object
                                // with the source.
                                field.set(copy, new kotlin.reflect.jvm.internal.impl.renderer.l_2(initial, copy));
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    // Rethrown as the same IllegalAccessException, not wrapped.
                    throw rethrow(e);
                }
                // The copy goes through c_2.w.c before its a flag is set to true.
                self.c(copy);
                copy.a = true;
                return new i(copy);
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type only lets callers write throw rethrow(e). This line always throws, and
        // the erased cast leaves the exception's type unchanged.
        throw (T) thrown;
    }
}
