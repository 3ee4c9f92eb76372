package app.api;

import app.messages.DomainSettings;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.Lazy;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import order.OrderHelper;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's check of an order question: POST questioncheck with the question's text gives the
 * ids of its answers in their right order (an OrderHelper), on the io scheduler.
 */
public final class QuestionApi {
    /** The app's OkHttp client (lazily built, with the session's headers). */
    public final Lazy client;

    public QuestionApi(Lazy client) {
        this.client = client;
    }

    public final Observable requestCheck(String questionText) {
        return Observable.fromCallable(() -> {
            DomainSettings settings = (DomainSettings) app.di.AppDependencies.koinInstance.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DomainSettings.class), null, null);
            HttpUrl url = HttpUrl.get(settings.getUrl()).newBuilder().addPathSegment("questioncheck").build();
            String body = new JSONObject().put("question", questionText).toString();
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build();
            try (Response response = ((OkHttpClient) client.getValue()).newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Question check failed: HTTP " + response.code());
                }
                JSONArray ids = new JSONObject(response.body().string()).getJSONArray("ids");
                ArrayList list = new ArrayList();
                for (int i = 0; i < ids.length(); i++) {
                    list.add(ids.getString(i));
                }
                return new OrderHelper(list);
            }
        }).subscribeOn(Schedulers.io());
    }
}
