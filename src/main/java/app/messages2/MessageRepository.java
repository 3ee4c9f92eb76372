package app.messages2;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import Zd.ModuleLambda;
import app.network2.NetworkErrorMapper;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

import Qd.CacheStore;
import ge.DownloadManager2;
import logging.Logger2;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
    public final Logger2 log;
    public final SchedulerProvider schedulers;
    public final NetworkErrorMapper okHttpProvider;
    public final DomainSettings networkParameters;
    public final Context context;
    public final DomainManager domainManager;
    public final CacheStore json;

    public MessageRepository(Logger2 logger2, SchedulerProvider schedulerProvider, NetworkErrorMapper networkErrorMapper, DomainSettings domainSettings, Context context, DomainManager domainManager, DownloadManager2 downloadManager2, CacheStore cacheStore) {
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
    public static void emitError(ObservableEmitter iVar, Throwable th) {
        try {
            if (iVar.a()) {
                return;
            }
            iVar.b(th);
        } catch (Throwable unused) {
        }
    }

    public final io.reactivex.rxjava3.internal.operators.observable.h_2 getMessages(MessageFolder messageFolder) {
        Intrinsics.checkNotNullParameter(messageFolder, "folder");
        io.reactivex.rxjava3.internal.operators.observable.h_2 observable;
        // all and inbox send the same request, and only sent uses a different one. Any other
        // folder throws.
        switch (messageFolder) {
            case all:
            case inbox:
                observable = request(new ModuleLambda(6));
                break;
            case sent:
                observable = request(new ModuleLambda(7));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return observable;
    }

    public final io.reactivex.rxjava3.internal.operators.observable.h_2 request(Function1 function1) {
        Observable results = this.domainManager.call(function1, false).map(ResponseMapper.INSTANCE);
        AppSchedulers appSchedulers = (AppSchedulers) this.schedulers;
        // Both subscription and delivery run on the background scheduler. Subscribers therefore
        // receive results off the main thread and must switch threads before touching views.
        return results.subscribeOn(appSchedulers.background()).observeOn(appSchedulers.background());
    }
}
