package app.interceptor;

import java.io.IOException;
import java.util.Map;

import app.network.NetworkErrorMapper;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request of the app's HTTP client in with the stored session's headers (kind 3, on a
 * NetworkErrorMapper). A header the request sets itself is kept, and a request tagged
 * "SKIP_REQUEST_AUTH" goes out as it is.
 */
public final class Interceptor implements okhttp3.Interceptor {
    public final int kind;
    public final Object owner;

    public Interceptor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("SKIP_REQUEST_AUTH".equals(request.tag(Object.class))) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        Map<String, String> headers = ((NetworkErrorMapper) owner).headersProvider.buildHeaders();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (request.header(header.getKey()) == null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
