/*
 * MessageRepository turns message API calls into RxJava Observables. getMessages picks a request
 * function for the folder and passes it to request, which runs it through
 * domainManager.requestWith, unwraps each response with ResponseMapper.unwrapValue and puts both
 * subscription and delivery on the background scheduler. emitError delivers a failure to a
 * hand-built emitter only while it is still live, and observeFolder wraps a finished stream in an
 * ErrorResult for the screens.
 */
package app.messages;


import schedulers.SchedulerProvider;
import api.IxnoLorApi;
import cache.CacheStore;
import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import app.network.NetworkErrorMapper;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

import logging.AppLogger;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
    public final AppLogger log;
    public final SchedulerProvider schedulers;
    public final NetworkErrorMapper okHttpProvider;
    public final DomainSettings networkParameters;
    public final Context context;
    public final DomainManager domainManager;
    public final CacheStore json;

    public MessageRepository(AppLogger logger2, SchedulerProvider schedulerProvider, NetworkErrorMapper networkErrorMapper, DomainSettings domainSettings, Context context, DomainManager domainManager, HttpHeadersProvider downloadManager2, CacheStore cacheStore) {
        Intrinsics.checkNotNullParameter(logger2, "log");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        Intrinsics.checkNotNullParameter(networkErrorMapper, "okHttpProvider");
        Intrinsics.checkNotNullParameter(domainSettings, "networkParameters");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(domainManager, "domainManager");
        Intrinsics.checkNotNullParameter(downloadManager2, "headersProvider");
        Intrinsics.checkNotNullParameter(cacheStore, "json");
        this.log = logger2;
        this.schedulers = schedulerProvider;
        this.okHttpProvider = networkErrorMapper;
        this.networkParameters = domainSettings;
        this.context = context;
        this.domainManager = domainManager;
        this.json = cacheStore;
    }

    // Delivers the error unless the emitter is already disposed; failures while delivering are ignored.
    public static void emitError(ObservableEmitter emitter, Throwable th) {
        try {
            // Checking disposal first keeps an error from reaching a subscriber that has already
            // gone away.
            if (emitter.isDisposed()) {
                return;
            }
            // A throwable thrown while delivering is caught and dropped, so a caller of emitError
            // never sees it.
            emitter.onError(th);
        } catch (Throwable unused) {
        }
    }

    public final Observable getMessages(MessageFolder messageFolder) {
        Intrinsics.checkNotNullParameter(messageFolder, "folder");
        Observable observable;
        // all and inbox send the same request, and only sent uses a different one. Any other
        // folder throws.
        switch (messageFolder) {
            case all:
            case inbox:
                // The lambda receives the API instance as Object and casts it, so whatever
                // domainManager passes to it must be an IxnoLorApi.
                observable = request(api -> ((IxnoLorApi) api).getMessages());
                break;
            case sent:
                observable = request(api -> ((IxnoLorApi) api).getSentMessages());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return observable;
    }

    public final Observable request(Function1 function1) {
        // Every value that requestWith emits passes through ResponseMapper.unwrapValue, so
        // subscribers get the unwrapped value, not the raw response.
        Observable results = this.domainManager.requestWith(function1, false).map(ResponseMapper.unwrapValue);
        // The injected SchedulerProvider must be an AppSchedulers, or this cast throws
        // ClassCastException on every request.
        AppSchedulers appSchedulers = (AppSchedulers) this.schedulers;
        // Both subscription and delivery run on the background scheduler. Subscribers therefore
        // receive results off the main thread and must switch threads before touching views.
        return results.subscribeOn(appSchedulers.background()).observeOn(appSchedulers.background());
    }

    /** A stream as the screens bind it (see results.ErrorResult). */
    public static results.ErrorResult observeFolder(io.reactivex.rxjava3.core.Observable source) {
        // No scheduler is added here, so the stream keeps whatever threading it already had; a
        // stream from request already runs on the background scheduler.
        return new results.ErrorResult(source);
    }
}
