/*
 * Keeps one service together with the base URL it was built for, shared by every request and
 * guarded by getApi's lock. request turns each call into a stream that does not end in an error:
 * success and failure both arrive as one item.
 */
package api;

import schedulers.SchedulerProvider;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.core.LocalBroadcaster;
import app.messages.DomainSettings;
import app.network.NetworkErrorMapper;
import config.AppConfig;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app's API client: Retrofit on the OkHttp client of NetworkErrorMapper, for the school
 * domain the settings hold (rebuilt when it changes). Each request emits one pair of the failed
 * request (null on success) and its ApiResult, on the io scheduler.
 */
public final class CourseProfileSource {
    public final AppLogger log;
    public final AppConfig config;
    public final DomainSettings networkParameters;
    public final NetworkErrorMapper okHttpProvider;
    public final SchedulerProvider schedulers;
    public final LocalBroadcaster eventBus;
    private String baseUrl;
    private IxnoLorApi api;

    public CourseProfileSource(AppLogger log, AppConfig config, DomainSettings networkParameters, NetworkErrorMapper okHttpProvider, SchedulerProvider schedulers, LocalBroadcaster eventBus) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(networkParameters, "networkParameters");
        Intrinsics.checkNotNullParameter(okHttpProvider, "okHttpProvider");
        this.log = log;
        this.config = config;
        this.networkParameters = networkParameters;
        this.okHttpProvider = okHttpProvider;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
    }

    /**
     * Synchronized because request runs this on io threads; without it two calls could build at
     * once and leave api and baseUrl out of step.
     */
    public final synchronized IxnoLorApi getApi() {
        // Read on each call, so a changed domain setting takes effect at the next request.
        String url = networkParameters.getUrl();
        if (api == null || !url.equals(baseUrl)) {
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client((OkHttpClient) okHttpProvider.lazyJson.getValue())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(new ApiCallAdapterFactory(log, okHttpProvider))
                    .build()
                    .create(IxnoLorApi.class);
            // Recorded only after create succeeds, so a failed build leaves baseUrl as it was and
            // the next call tries again.
            baseUrl = url;
        }
        return api;
    }

    public final Observable request(Function1 call) {
        // defer delays getApi until subscription, so each subscriber gets the service for the URL
        // current then. An ApiResult error already carries its request and passes as it is; any
        // other error is wrapped with a null request.
        return Observable.defer(() -> (Observable) call.invoke(getApi()))
                .map(value -> new Pair(null, new ApiResult(value, null)))
                .onErrorReturn(error -> error instanceof ApiResult
                        ? new Pair(((ApiResult) error).request, error)
                        : new Pair(null, new ApiResult(null, (Throwable) error)))
                .subscribeOn(schedulers.io());
    }
}
