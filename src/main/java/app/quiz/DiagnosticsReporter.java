/*
 * Gathers diagnostics from a fixed list of sources and posts them to the diagnostics endpoint. The
 * no-argument constructor builds the source list, and apply returns that list for each Unit it
 * receives. The static sendDiagnostics asks each source for a pair of request parameter and flag.
 * It then sends one POST unless every flag is true.
 */
package app.quiz;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.r_2;

import io.realm.StringOutlines;

import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import kotlin.Pair;
import kotlin.Unit;
import cache.InstanceCache;
import callbacks.DiagnosticsCallback;
import kotlin.collections.CollectionsKt;
import diagnostics.DiagnosticsSource;
import network.Endpoints;
import network.NetworkRequest;
import network.RequestBuilder;
import network.RequestParameter;
import nonfatal.NonFatalsSyncer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import sdk.SdkDiagnostics;
import sessions.SessionDiagnostics;

public final class DiagnosticsReporter implements Function {
  public final List collectors;

  public DiagnosticsReporter(final List collectors) {
    this.collectors = collectors;
  }

  public static void sendDiagnostics(final List list, final r_2 callback) throws JSONException {
    // collect() is called once on each source, in list order, even when nothing ends up being
    // sent.
    final ArrayList eventsAndErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    final Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      eventsAndErrors.add(((DiagnosticsSource) iterator.next()).collect());
    }

    final ArrayList parameters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventsAndErrors, 10));
    for (final Pair pair : (ArrayList<Pair>) eventsAndErrors) {
      Intrinsics.checkNotNullParameter(pair, "<this>");
      parameters.add((RequestParameter) pair.first);
    }

    if (!eventsAndErrors.isEmpty()) {
      final Iterator it2 = eventsAndErrors.iterator();
      Pair pair2;
      // Nothing is sent while every source reports true.
      do {
        if (!it2.hasNext()) {
          return;
        }
        pair2 = (Pair) it2.next();
        Intrinsics.checkNotNullParameter(pair2, "<this>");
      } while ((Boolean) pair2.getSecond());
      // Once any flag is false, the request carries every source's parameter, not only the flagged
      // ones: for (p1,true), (p2,false), (p3,true) the loop stops at p2, and p1, p2 and p3 are all
      // added.
      final RequestBuilder build = new RequestBuilder();
      build.url = StringOutlines.finish(
          new StringBuilder(),
          Endpoints.baseUrl,
          "/diagnostics");
      build.method = "POST";
      final Iterator it3 = parameters.iterator();
      while (it3.hasNext()) {
        build.addParameter((RequestParameter) it3.next());
      }

      // Uuid, token and default parameters are switched off, so the collected parameters are what
      // the request carries.
      build.includeUuid = false;
      build.includeToken = false;
      build.skipDefaultParameters = true;
      final NetworkRequest request = build.build();
      final NetworkManager networkManager = new NetworkManager();
      final List bodyParameters = DesugarCollections.unmodifiableList(request.requestBodyParameters);
      Intrinsics.checkNotNullExpressionValue(bodyParameters, "request.requestBodyParameters");
      // The request is made through doRequestOnSameThread, and the callback gets a read-only view
      // of the body parameters.
      networkManager.doRequestOnSameThread(1, request, new DiagnosticsCallback(callback, 21, bodyParameters));
    }
  }

  @Override
  public Object apply(final Object obj) {
    // The Unit input only triggers the emission; the same list object is returned each time.
    Intrinsics.checkNotNullParameter((Unit) obj, "it");
    return this.collectors;
  }

  public DiagnosticsReporter() {
    HashMap instances = InstanceCache.instances;
    NonFatalsSyncer syncer;
    // Locking on the class keeps two constructors from each creating and caching their own syncer.
    synchronized (InstanceCache.class) {
      Object cached = InstanceCache.get("NonFatalsRequestParamMapper");
      if (cached == null) {
        cached = new NonFatalsSyncer();
        // The syncer is cached behind a WeakReference, so the cache alone does not keep it alive
        // and a later constructor may create a new one.
        InstanceCache.instances.put("NonFatalsRequestParamMapper", new WeakReference<>(cached));
      }
      syncer = (NonFatalsSyncer) cached;
    }
    this.collectors = CollectionsKt.listOf(new DiagnosticsSource[]{
        syncer,
        SessionDiagnostics.instance.source(),
        SdkDiagnostics.instance.source()});
  }
}
