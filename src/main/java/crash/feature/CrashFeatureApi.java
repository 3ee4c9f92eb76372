/*
 * Builds and sends network requests for crash reports, crash state logs, and feature-request
 * comments and timelines. Two lazily created shared instances differ only in how their
 * NetworkManager is obtained, and the instance methods send through that manager. Each method
 * fills a BaseRealm builder with endpoint, method, headers and parameters, then builds a Request.
 * buildStateLogsRequest returns the built request, while the others hand it to the manager with a
 * handler or callback adapter. Crash reports go through the manager's same-thread call, and
 * feature-request calls go through its "FEATURES_REQUEST" path.
 */
package crash.feature;

import app.search.ConfigMap;

import app.util.AppUtils;

import hub.HubState;

import session.model.KeyValueEntry;

import diagnostics.InfiniteListAction;

import android.util.Log;

import com.instabug.library.f_2;
import com.instabug.library.networkv2.NetworkManager;

import request.BaseRealm;
import request.Request;
import request.RequestCallbacks;
import request.RequestParameter;

import helpers.ListHelper;

import app.core.CoreUtils;

import comments.Dependencies;

import handlers.SessionHandler;

import logging.InstabugLog;

import crash.model.Crash;

import timeline.TimelineCallback;

import callbacks.RequestCallbackAdapter;

import settings.CrashSettings;

import settingsprovider.CrashSettingsProvider;

import attributestore.UserAttributesStore;

import attributelocator.UserAttributesLocator;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashFeatureApi {
  public static CrashFeatureApi instance;
  public static CrashFeatureApi secondaryInstance;

  public NetworkManager networkManager;

  /**
   * Created on the first call with a new NetworkManager, then returned unchanged on every later
   * call.
   */
  public static CrashFeatureApi getInstance() {
    if (instance == null) {
      CrashFeatureApi api = new CrashFeatureApi();
      api.networkManager = new NetworkManager();
      instance = api;
    }

    return instance;
  }

  /**
   * Cached separately from instance; its manager comes from NetworkManager.newInstance() rather
   * than the constructor.
   */
  public static CrashFeatureApi getSecondaryInstance() {
    if (secondaryInstance == null) {
      CrashFeatureApi api = new CrashFeatureApi();
      api.networkManager = NetworkManager.newInstance();
      secondaryInstance = api;
    }

    return secondaryInstance;
  }

  /**
   * Posts one crash to "/crashes", or to "/crashes/non_fatal" when it is handled. The outcome
   * reaches the listener through a SessionHandler that also holds the crash and the secondary
   * flag.
   */
  public void reportCrash(
      final Crash crash,
      final RequestCallbacks reportCompletionListener,
      final boolean isSecondaryInstance)
      throws JSONException {

    String crashMessage = crash.message;
    InstabugLog.debug("IBG-CR", "Reporting crash with crash message: " + crashMessage);

    String url = crash.handled ? "/crashes/non_fatal" : "/crashes";
    BaseRealm requestBuilder = new BaseRealm();
    requestBuilder.endpoint = url;
    requestBuilder.method = "POST";

    AppUtils.initEncryptedPrefs(requestBuilder, crash.state);

    HubState hub = crash.hubState;
    // crash.hubState is read without a null check, so it must be set. Its id is sent twice, once
    // as the "id" header and once as the "id" parameter.
    if (hub.id != null) {
      requestBuilder.addHeader(new RequestParameter(hub.id, "id"));
    }

    if (crash.state != null) {
      // Session items are filtered by the crash settings' excluded fields and passed to e_2.u
      // together with the stored user attributes. Each entry of the returned map becomes a
      // parameter named by its key.
      ArrayList sessionItems =
          crash.state.getFilteredItems(((CrashSettings) CrashSettingsProvider.getSettings()).excludedFields);
      Map<String, Object> extraUserParams =
          com.google.common.reflect.e_2.u(((UserAttributesStore) UserAttributesLocator.getStore()).getAttributes(), sessionItems);
      for (Map.Entry<String, Object> attribute : extraUserParams.entrySet()) {
        String key = attribute.getKey();
        Object value = attribute.getValue();

        requestBuilder.addParameter(new RequestParameter(value, key));
      }
    }

    // reported_at is sent only when there is no state, the state forces it, or the state's cache
    // timestamp is 0.
    if (crash.state == null
        || crash.state.forceReportedAt
        || crash.state.cacheTimestamp == 0) {
      try {
        // For example, "1700" parses to 1700 and is sent, while null or "0" adds nothing. A
        // non-numeric string is reported through InfiniteListAction, and the request goes on
        // without the field.
        long reportedAtSec = crash.reportedAt != null ? Long.parseLong(crash.reportedAt) : 0;
        if (reportedAtSec != 0) {
          requestBuilder.addParameter(new RequestParameter(reportedAtSec, "reported_at"));
        }
      } catch (Exception e) {
        InfiniteListAction.reportError("Failed to update reported_at in crash reporting request.", 0, e);
      }
    }

    if (crash.message != null) {
      ListHelper.putParameter("title", crash.message, requestBuilder);
    }
    Boolean handled = crash.handled;
    // handled is always sent, unlike the optional fields around it.
    requestBuilder.addParameter(new RequestParameter(handled, "handled"));

    if (crash.threadsDetails != null) {
      ListHelper.putParameter("threads_details", crash.threadsDetails, requestBuilder);
    }

    if (crash.groupingString != null) {
      // Parsing turns grouping_string into a nested JSON object rather than a string. Malformed
      // text throws JSONException out of reportCrash before any request is sent.
      JSONObject groupingString = new JSONObject(crash.groupingString);
      requestBuilder.addParameter(new RequestParameter(groupingString, "grouping_string"));
    }

    if (crash.level != null) {
      Integer severity = crash.level.getSeverity();
      requestBuilder.addParameter(new RequestParameter(severity, "level"));
    }

    if (hub.id != null) {
      ListHelper.putParameter("id", hub.id, requestBuilder);
    }

    // attachmentList must be non-null. The count is added only for a non-empty list; three items
    // give attachments_count 3.
    ArrayList attachments = crash.attachmentList.items;

    if (attachments != null && attachments.size() > 0) {
      Integer attachmentsCount = crash.attachmentList.items.size();
      requestBuilder.addParameter(new RequestParameter(attachmentsCount, "attachments_count"));
    }

    Request request = requestBuilder.build();

    SessionHandler handler =
        new SessionHandler(
            6,
            reportCompletionListener,
            crash,
            isSecondaryInstance);
    networkManager.doRequestOnSameThread(1, request, handler);
  }

  /**
   * Builds the state-logs request for a crash without sending it. The crash token goes into the
   * path, and a null token yields "/crashes//state_logs".
   */
  public static Request buildStateLogsRequest(Crash crash) {
    BaseRealm requestBuilder = new BaseRealm();
    requestBuilder.endpoint = "/crashes/:crash_token/state_logs".replaceAll(":crash_token", crash.token == null ? "" : crash.token);
    requestBuilder.method = "POST";

    AppUtils.initEncryptedPrefs(requestBuilder, crash.state);

    if (crash.state != null) {
      // Each log item with a non-null key becomes a parameter. A null value is sent as an empty
      // string, and keyless items are skipped.
      ArrayList<KeyValueEntry> sessionParams = crash.state.getLogItems(true);
      if (sessionParams.size() > 0) {
        for (KeyValueEntry entry : sessionParams) {
          if (entry.key != null) {
            requestBuilder.addParameter(
                new RequestParameter(entry.value == null ? "" : entry.value, entry.key));
          }
        }
      }
    }
    return requestBuilder.build();
  }

  /**
   * Posts a comment on a feature request. When the device is offline, the listener's onError gets
   * an IllegalStateException at once and nothing is sent.
   */
  public void addComment(Dependencies commentDependencies, ConfigMap listener) {
    InstabugLog.debug("IBG-FR", "Adding comment...");
    BaseRealm requestBuilder = new BaseRealm();
    requestBuilder.endpoint = "/feature_reqs/:feature_req_id/comment";

    // The feature id replaces the placeholder, so id 42 gives "/feature_reqs/42/comment".
    requestBuilder.endpoint =
        requestBuilder.endpoint.replaceAll(
            ":feature_req_id", String.valueOf(commentDependencies.featureId));
    requestBuilder.method = "POST";

    requestBuilder.addParameter(
        new RequestParameter(commentDependencies.body, "body"));
    requestBuilder.addParameter(
        new RequestParameter(commentDependencies.createdAt, "created_at"));
    String s = commentDependencies.name;
    // Name and email are sent only when they have non-whitespace content; "  " is skipped.
    if (s != null && !s.trim().isEmpty()) {
      requestBuilder.addParameter(new RequestParameter(commentDependencies.name, "name"));
    }

    String str = commentDependencies.email;
    if (str != null && !str.trim().isEmpty()) {
      ListHelper.putParameter("email", str, requestBuilder);
    }

    requestBuilder.addParameter(
        new RequestParameter(CoreUtils.getPushToken(), "push_token"));

    requestBuilder.addHeader(
        new RequestParameter("application/vnd.instabug.v1", "Accept"));
    requestBuilder.addHeader(
        new RequestParameter("1", "version"));
    requestBuilder.addParameter(new RequestParameter("true", "all"));

    Log.d("", requestBuilder.toString());

    if (NetworkManager.isOnline()) {
      Request request = requestBuilder.build();
      f_2 co = new f_2(14, listener);
      networkManager.doRequest("FEATURES_REQUEST", 1, request, co);
    } else {
      listener.onError(new IllegalStateException("No valid internet connection"));
    }
  }

  /**
   * Fetches one feature request's timeline with GET, using the same Accept and version headers and
   * "all" parameter as addComment. Unlike addComment, it sends without an online check, and the
   * result reaches the callback through a RequestCallbackAdapter.
   */
  public void getFeatureRequestTimeline(long featureRequestId, TimelineCallback callback) {
    InstabugLog.debug("IBG-FR", "Getting feature-request with id " + featureRequestId);
    BaseRealm requestBuilder = new BaseRealm();
    requestBuilder.endpoint = "/feature_reqs/:feature_req_id/timeline";

    requestBuilder.endpoint =
        requestBuilder.endpoint.replaceAll(
            ":feature_req_id", String.valueOf(featureRequestId));
    requestBuilder.method = "GET";

    requestBuilder.addHeader(
        new RequestParameter("application/vnd.instabug.v1", "Accept"));
    requestBuilder.addHeader(
        new RequestParameter("1", "version"));
    requestBuilder.addParameter(new RequestParameter("true", "all"));

    Request request = requestBuilder.build();
    RequestCallbackAdapter co = new RequestCallbackAdapter(12, callback);
    networkManager.doRequest("FEATURES_REQUEST", 1, request, co);
  }
}
