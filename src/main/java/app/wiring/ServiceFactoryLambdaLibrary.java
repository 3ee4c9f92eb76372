/*
 * Library branches of app.wiring.ServiceFactoryLambda (an R8-merged lambda), moved here unchanged. Out of the
 * build: Instabug executor lookup (kind 8); kotlin-reflect JvmBuiltins, Jsr305 settings description and
 * descriptor renderer (kinds 27, 28, default).
 */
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
import logging.AppLogger;
import logging.CrashLogger;
import cache.ApiCache;
import app.util3.AppUtils;
import kotlin.jvm.functions.Function0;

/**
 * Pairs a receiver with a kind number, and create switches on kind to build a value from that
 * receiver. Each branch casts receiver to its own type, so kind and receiver must match. Any kind
 * without a case takes the default branch, which casts to i.
 */
final class ServiceFactoryLambdaLibrary {
    public final int kind;
    public final Object receiver;

    public ServiceFactoryLambdaLibrary(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    public final Object create() {
        switch (this.kind) {
            // Kind 23 returns whatever b() on the receiver gives.
            case 23:
                return ((O_2) receiver).b();
            // Kind 8 looks up an executor in the receiver's registry under its key prefix plus
            // "CaptorExecutor". For example, prefix "x." gives the key "x.CaptorExecutor".
            case 8: {
                ExecutorProvider self = (ExecutorProvider) receiver;
                return (ScheduledExecutorService) self.registry.lookup(self.getKeyPrefix().concat("CaptorExecutor"));
            }
            // Kind 27 runs the receiver's pending computation f once and then clears f. A later
            // call with f already cleared throws AssertionError rather than computing again.
            case 27: {
                j_2 self = (j_2) receiver;
                Computation factory = self.f;
                if (factory == null) {
                    throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                }
                h_2 value = (h_2) factory.compute();
                self.f = null;
                return value;
            }
            // Kind 28 lists description strings. The first is a's description, then
            // "under-migration:" plus b's description when b is set, then one "@K:D" per map entry
            // with key K and level description D. The buffer passes through
            // AppHelpers.closeIfEmpty before becoming a String array.
            case 28: {
                ListBuffer result = AppHelpers.createBuffer();
                u_2 self = (u_2) receiver;
                result.add(self.a.getDescription());
                ReportLevel migration = self.b;
                if (migration != null) {
                    result.add("under-migration:" + migration.getDescription());
                }
                for (Map.Entry entry : (Set<Map.Entry>) self.c.entrySet()) {
                    result.add("@" + entry.getKey() + ":" + ((ReportLevel) entry.getValue()).getDescription());
                }
                return AppHelpers.closeIfEmpty(result).toArray(new String[0]);
            }
            // Any other kind builds a fresh m_2. Each of its instance fields holding an l_2 in the
            // source gets a new l_2, made from that value's a and the copy. Fields of other types
            // keep what the m_2 constructor gave them.
            default: {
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
                            // setAccessible lets private fields be read and written. An
                            // IllegalAccessException is rethrown through
                            // ServiceFactoryLambda.rethrow.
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
                                field.set(copy, new kotlin.reflect.jvm.internal.impl.renderer.l_2(initial, copy));
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw ServiceFactoryLambda.rethrow(e);
                }
                // c on the shared c_2.w instance runs only once every field is copied. Setting a
                // to true comes after it, and the copy is then returned wrapped in a new i.
                self.c(copy);
                copy.a = true;
                return new i(copy);
            }
        }
    }
}
