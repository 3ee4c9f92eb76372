/*
 * Answers, for a list of session ids, whether each session's data is ready. Every id starts as
 * ready in a shared map of ReadinessState, and each registered probe then runs a ProbeTask on its
 * own executor against that map. Probes are awaited one after another, and a failing probe is
 * reported rather than thrown. The states are finally flattened into an id-to-Boolean map in input
 * order.
 */
package session.readiness;

import probes.ProbeTask;
import probes.ReadinessProbe;

import app.session.DataReadinessCheck;

import app.database.migrations.DatabaseMigrations;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Result;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/** Registry of readiness probes that are asked whether session data is ready. */
public final class SessionReadinessChecker implements DataReadinessCheck {

    public final Set listeners;

    public SessionReadinessChecker(){
        // Weak keys let probes drop out once nothing else references them; synchronization guards
        // concurrent registration.
        Set set = DesugarCollections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(Collecti\u2026etFromMap(WeakHashMap()))");
        this.listeners = set;
    }

    @Override
    public final Map isDataReady(List sessionIds) {
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        // The map is sized for the number of ids and never below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionIds, 10));
        Map readiness = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object sessionId : sessionIds) {
            ReadinessState state = new ReadinessState();
            state.ready = true;
            readiness.put(sessionId, state);
        }

        Set set = listeners;
        // Iterating a synchronized set needs its own lock held, or a concurrent add could break
        // the loop.
        synchronized (set) {
            for (ReadinessProbe listener : (Set<ReadinessProbe>) listeners) {
                listener.getClass();
                Object result;
                try {
                    // get() blocks until this probe finishes, so the next probe sees its changes;
                    // any thrown error, including the executor's wrapper, becomes a failure
                    // Result.
                    result = listener.executor.submit(new ProbeTask(listener, readiness)).get();
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (failure != null) {
                    DatabaseMigrations.reportError(failure);
                }
            }
        }

        // Duplicate ids collapse into one entry, so the output can be smaller than the input list.
        Map output = new LinkedHashMap<>(
                MapsKt.mapCapacity(readiness.size()));
        for (Map.Entry entry : (Set<Map.Entry>) readiness.entrySet()) {
            output.put(entry.getKey(), ((ReadinessState) entry.getValue()).ready);
        }
        return output;
    }
}
