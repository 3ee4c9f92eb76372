/*
 * Library branches of app.search.DeferredProvider (an R8-merged lazy provider), moved here unchanged. Out of the
 * build: kotlin-reflect type and descriptor lazies (kinds 7-11, 13, 18, 19); Instabug rate-limit reset (3), ANR
 * thread-header regex (15), exit-info trace (25), network-diagnostics restart (27); OkHttp HTTP/2 ping (26).
 * Also kinds 16, 17, 23 and 24, the lazies of another version's holders (LogHolder, ProviderHolder,
 * RecentSearchesHolder, SessionHolder) that no file here has and nothing constructs.
 */
package app.search;

import app.sync.KoinLazy;
import app.sync.ProviderHolder;
import app.sync.SessionManager;
import reflectimpl.ClassifierHolder;
import reflectimpl.DescriptorSource;
import reflectimpl.KTypeImpl;
import reflectimpl.ParameterSource;
import reflectimpl.ProjectionSource;
import reflectimpl.TypeFactory;
import reflectimpl.TypeParameterDescriptor;
import reflectimpl.TypeSource;
import reflectimpl.TypeWrapper;
import diagnostics.DiagnosticsMessage;
import typecheck.TypeCheckerHolder;
import recents.RecentSearchesHolder;
import connections.StreamWriter;
import app.attachments.ImageLoader;
import basics.Unit;
import kotlin.collections.CollectionsKt;
import ilt.IltUnitHost;
import logdelegates.LogHolder;
import recipients.RecipientSelector;
import recipients.SelectRecipientsFragment;
import kotlin.reflect.KClass;
import resolution.ResolverUtils;
import org.koin.core.scope.Scope;
import typesources.KotlinTypeSource;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

/**
 * Each branch computes one deferred value from source, chosen by kind; branches that only cause
 * side effects return Unit.INSTANCE, so every kind still hands back a value.
 */
final class DeferredProviderLibrary {

    public final Object invoke() {
        // source is cast to a different type in each branch, so a kind paired with the wrong
        // source fails with ClassCastException the first time the value is asked for.
        switch (this.kind) {
            case 16:
                KClass logDelegateClass = Reflection.getOrCreateKotlinClass(logdelegates.LogDelegate.class);
                // Resolves a LogDelegate for the holder with no qualifier and no parameters.
                return ResolverUtils.resolve((LogHolder) source, null, logDelegateClass, null);
            case 17:
                return ((sources.ResolverSource) ((ProviderHolder) source).resolver).get();
            case 23:
                return (List) ((RecentSearchesHolder) source).results.getValue();
            case 24:
                // Looks Logger2 up in the Koin root scope reached from the session holder, again
                // with null qualifier and parameters.
                return ((Scope) injection.KoinAccessor.getKoin((sessions.SessionHolder) source).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(unitservices.Logger2.class), null, null);
            case 3:
                // Both fields are lazies, so reading them here creates them if needed before the
                // counter goes back to 0 and the flag to false.
                resets.ResetHolder holder = (resets.ResetHolder) source;
                ((AtomicLong) holder.counter.getValue()).set(0L);
                ((AtomicBoolean) holder.flag.getValue()).set(false);
                return Unit.INSTANCE;
            case 7:
                return TypeFactory.create(((TypeSource) source).getType());
            case 8:
                return new ClassifierHolder((ProjectionSource) source);
            case 9:
                return new TypeWrapper((DescriptorSource) source);
            case 10:
                return new reflectimpl.DescriptorTypeWrapper((ParameterSource) source);
            case 11:
                List upperBounds = ((TypeParameterDescriptor) source).descriptor.getUpperBounds();
                // Throws NullPointerException naming descriptor.upperBounds when the descriptor
                // gives null.
                Intrinsics.checkNotNullExpressionValue(upperBounds, "descriptor.upperBounds");
                Iterable<KotlinType> iterable = upperBounds;
                // Presizes the list to the bound count; collectionSizeOrDefault falls back to 10
                // only when the iterable is not a Collection.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (KotlinType type : iterable) {
                    // Each bound becomes one KTypeImpl in the same order, with the second argument
                    // left null.
                    arrayList.add(new KTypeImpl(type, null));
                }
                return arrayList;
            case 13:
                // Adds one term per entry, so the result does not depend on map order, an empty
                // map gives 0, and int overflow simply wraps.
                int hashCode = 0;
                for (Map.Entry entry : ((Map<?, ?>) source).entrySet()) {
                    String str = (String) entry.getKey();
                    Object obj = entry.getValue();
                    // Each term is the value's hash XOR 127 times the key's hash, with primitive
                    // and object arrays hashed by content through Arrays.hashCode. Example: key
                    // "a" (hash 97) with Integer 1 gives 1 ^ 12319 = 12318. A null key or value
                    // throws NullPointerException.
                    hashCode += (obj instanceof boolean[] ? Arrays.hashCode((boolean[]) obj) : obj instanceof char[] ? Arrays.hashCode((char[]) obj) : obj instanceof byte[] ? Arrays.hashCode((byte[]) obj) : obj instanceof short[] ? Arrays.hashCode((short[]) obj) : obj instanceof int[] ? Arrays.hashCode((int[]) obj) : obj instanceof float[] ? Arrays.hashCode((float[]) obj) : obj instanceof long[] ? Arrays.hashCode((long[]) obj) : obj instanceof double[] ? Arrays.hashCode((double[]) obj) : obj instanceof Object[] ? Arrays.hashCode((Object[]) obj) : obj.hashCode()) ^ (str.hashCode() * 127);
                }
                return Integer.valueOf(hashCode);
            case 15:
                // For the text "main" prio=5 tid=1 Runnable, group 1 is main, group 2 is 5, group
                // 3 is 1 and group 4 is Runnable; parts that are absent leave their groups null.
                Pattern compile = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0);

                Intrinsics.checkNotNullExpressionValue(compile, "compile(this, flags)");

                Matcher matcher = compile.matcher(((DiagnosticsMessage) source).text);
                // The boolean from find() is not kept, so callers get the matcher as find() left
                // it; when nothing matched, its group methods throw IllegalStateException.
                matcher.find();
                return matcher;
            case 18:
                return (KotlinTypeSource) ((Function1) ((TypeCheckerHolder) source).function).invoke(kotlin.reflect.jvm.internal.impl.types.checker.f_2.a);
            case 19:
                typeentries.TypeEntry entry2 = (typeentries.TypeEntry) source;
                // Looks the entry's key up in its owner and resolves what comes back.
                return entry2.owner.lookup(entry2.key).resolve();
            case 25:
                // Hands back the recorded trace stream, which the platform gives as null when the
                // exit has no trace.
                return ((ApplicationExitInfo) source).getTraceInputStream();
            case 26:
                StreamWriter writer = (StreamWriter) source;

                // Serves as a null check: a null writer throws NullPointerException before any
                // write.
                writer.getClass();

                try {
                    writer.output.writePing(2, 0, false);
                } catch (IOException e) {
                    // A failed ping goes to writer.fail instead of propagating, so invoke still
                    // returns Unit.INSTANCE.
                    writer.fail(e);
                }

                return Unit.INSTANCE;
            case 27:
                diagnosticsnet.NetworkDiagnostics networkDiagnostics = (diagnosticsnet.NetworkDiagnostics) source;

                Future pending = networkDiagnostics.pending;
                if (pending != null) {
                    // cancel(false) stops a task that has not started but lets one already running
                    // finish.
                    pending.cancel(false);
                }
                // Cleared before restart() so the field is null while restart runs.
                networkDiagnostics.pending = null;
                networkDiagnostics.restart();
                return Unit.INSTANCE;
        }
    }
}
