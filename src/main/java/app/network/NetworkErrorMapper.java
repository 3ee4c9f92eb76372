/*
 * Turns failed network calls into ApiResult values carrying a typed error, and holds the shared
 * OkHttpClient. mapError classifies any Throwable; for a Retrofit HttpException with a response it
 * delegates to buildErrorResponse. That method reads the error body, parses it as
 * ApiBaseResponseJson and wraps its category and message in an ApiErrorException. The JSON parser,
 * loggers and network monitor are fetched through KoinLazy lookups at call time rather than held
 * in fields.
 */
package app.network;

import kotlin.LazyKt;
import api.ApiErrorException;
import api.ApiResult;
import api.ExceptionError;
import api.OfflineError;
import api.ParseError;
import api.UnknownError;
import config.AppConfig;
import com.ixnolor.android.core.platform.network.util.HttpHeadersProvider;
import json.JsonParser;
import logging.AppLogger;
import app.messages.DomainSettings;
import app.messages.NetworkMonitor;
import cache.CacheStore;
import app.sync.KoinLazy;

import com.google.common.reflect.Outlines;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiBaseResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import java.net.UnknownHostException;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorMapper {
    public final AppConfig config;
    public final HttpHeadersProvider headersProvider;
    public final Lazy lazyJson;
    /** The client that fetches unit content files (the same client). */
    public final Lazy lazyClient;
    /** The client the server's answer checks go through (the same client). */
    public final Lazy client;
    public final DomainSettings networkParameters;

    public NetworkErrorMapper(AppLogger log, AppConfig config, HttpHeadersProvider headersProvider, DomainSettings networkParameters) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(headersProvider, "headersProvider");
        Intrinsics.checkNotNullParameter(networkParameters, "networkParameters");
        this.config = config;
        this.headersProvider = headersProvider;
        this.networkParameters = networkParameters;
        // lazyJson, lazyClient and client are one Lazy, so a single redirect-following client is
        // built on first access and shared by all three.
        this.lazyJson = LazyKt.lazy(new ClientFactory(this, 0));
        this.lazyClient = this.lazyJson;
        this.client = this.lazyJson;
        LazyKt.lazy(new ClientFactory(this, 1));
    }

    public final ApiResult buildErrorResponse(ResponseBody responseBody, int i, Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        String str;
        // ResponseBody.string reads and closes the whole body, so it can be consumed only once; a
        // null body is handled the same way as an unreadable one.
        try {
            str = responseBody != null ? responseBody.string() : null;
        } catch (IOException unreadable) {
            // An error body that can't be read counts as an empty one.
            str = null;
        }
        CacheStore simpleJson = (CacheStore) new KoinLazy(9).koinLazy.getValue();
        ApiBaseResponseJson apiBaseResponseJson = null;
        // Null, empty or unparseable bodies all leave apiBaseResponseJson null; a parse failure is
        // logged at priority 6 rather than thrown.
        if (str != null) {
            if (str.length() > 0) {
                try {
                    apiBaseResponseJson = ((JsonParser) simpleJson).fromJson(ApiBaseResponseJson.class, str);
                } catch (Throwable th) {
                    Outlines.logAtPriority((AppLogger) new KoinLazy(10).koinLazy.getValue(), th, 6);
                    apiBaseResponseJson = null;
                }
            }
        }
        ApiErrorJson apiErrorJson = new ApiErrorJson();
        // Category stays unknown when there is no parsed body, no error object, or an error
        // without a category; an empty 500 body, for example, yields unknown with a null message.
        ApiErrorCategory aPIErrorCategory = ApiErrorCategory.unknown;
        if (apiBaseResponseJson != null) {
            ApiErrorJson retrySeconds = apiBaseResponseJson.error;
            // The instanceof test also rejects a null error, so only an error object that is
            // present is read.
            if (!(retrySeconds instanceof ApiErrorJson)) {
                retrySeconds = null;
            }
            if (retrySeconds != null) {
                aPIErrorCategory = retrySeconds.category;
                if (aPIErrorCategory == null) {
                    aPIErrorCategory = ApiErrorCategory.unknown;
                }
            }
        }
        Intrinsics.checkNotNullParameter(aPIErrorCategory, "<set-?>");
        apiErrorJson.category = aPIErrorCategory;
        String message = null;
        if (apiBaseResponseJson != null) {
            ApiErrorJson retrySeconds2 = apiBaseResponseJson.error;
            if (!(retrySeconds2 instanceof ApiErrorJson)) {
                retrySeconds2 = null;
            }
            if (retrySeconds2 != null) {
                message = retrySeconds2.message;
            }
        }
        apiErrorJson.message = message;
        // The raw body text, or null, is logged before returning.
        Outlines.logError((AppLogger) new KoinLazy(12).koinLazy.getValue(), "⛔ API Error - " + str);
        // The result has no data; the exception carries the HTTP status i, the built error and the
        // request URL as text.
        return new ApiResult(null, new ApiErrorException(i, apiErrorJson, request.url().toString()), request);
    }

    public final ApiResult mapError(Throwable th, Request request) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        Outlines.logAtPriority((AppLogger) new KoinLazy(13).koinLazy.getValue(), th, 6);
        if (th instanceof HttpException) {
            // An HttpException without a Retrofit response is wrapped as a generic ExceptionError.
            retrofit2.Response response = ((HttpException) th).response();
            if (response == null) {
                return new ApiResult(null, new ExceptionError(th), request);
            }
            Response raw = response.raw();
            // Code and request come from the raw OkHttp response, so the request passed in is not
            // used on this path.
            return buildErrorResponse(response.errorBody(), raw.code(), raw.request());
        } else if (!(th instanceof JsonDataException) && !(th instanceof JsonEncodingException)) {
            // UnknownHostException counts as offline only when the network monitor reports no
            // connection. While online it falls to the IOException branch below, because
            // UnknownHostException is an IOException, so this test must come first.
            if ((th instanceof UnknownHostException)
                    && !((NetworkMonitor) (ApiCache) new KoinLazy(14).koinLazy.getValue()).isOnline()) {
                return new ApiResult(null, OfflineError.INSTANCE, request);
            } else if (th instanceof IOException) {
                return new ApiResult(null, new ExceptionError(th), request);
            } else {
                // Any other throwable that is not an IOException, such as a RuntimeException,
                // becomes the shared UnknownError.
                return new ApiResult(null, UnknownError.INSTANCE, request);
            }
        } else {
            return new ApiResult(null, new ParseError(), request);
        }
    }
}
