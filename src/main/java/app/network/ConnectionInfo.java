/*
 * Captures the device's active network kind as a timestamped sample and converts it to and from
 * JSON. current asks the system ConnectivityManager, using NetworkCapabilities on API 29 and above
 * and the legacy NetworkInfo below that. fromJsonArray rebuilds a queue of samples from stored
 * objects with keys "t", "v" and an optional "name". toJson adds the carrier name to the object
 * built by the inherited buildJson.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.startup.CourseResumeState;

/**
 * Network type at a point in time: "WiFi", "Cellular", the mobile subtype name
 * (together with the carrier name) on older Android versions, or "no_connection".
 */
public final class ConnectionInfo extends BaseNetworkInfo {

    /** Network type label; stays null for other network types on older Android versions. */
    public String type;
    /**
     * Set only on pre-29 devices whose active network is mobile, or when parsed JSON has "name";
     * while null it is left out of toJson output.
     */
    public String carrierName;

    /**
     * Each element must be an object with a numeric "t" and a string "v". A missing key throws
     * JSONException and aborts the whole array, so no partial queue is returned. An empty array
     * yields an empty queue.
     */
    public static ConcurrentLinkedQueue<BaseNetworkInfo> fromJsonArray(JSONArray array)
            throws JSONException {
        ConcurrentLinkedQueue<BaseNetworkInfo> queue = new ConcurrentLinkedQueue<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ConnectionInfo connectionInfo = new ConnectionInfo();
            connectionInfo.time = obj.getDouble("t");
            connectionInfo.type = obj.getString("v");
            if (obj.has("name")) {
                connectionInfo.carrierName = obj.getString("name");
            }
            queue.add(connectionInfo);
        }
        return queue;
    }

    public static ConnectionInfo current(Context context) {
        ConnectionInfo info = new ConnectionInfo();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            info.type = "no_connection";
            return info;
        }
        // On API 29+, transport 0 is TRANSPORT_CELLULAR and 1 is TRANSPORT_WIFI. Cellular is
        // tested first, so a network reporting both is labelled "Cellular". Any other transport on
        // its own is reported as "no_connection".
        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.getActiveNetwork());
            if (networkCapabilities == null) {
                info.type = "no_connection";
            } else if (networkCapabilities.hasTransport(0)) {
                info.type = "Cellular";
            } else if (networkCapabilities.hasTransport(1)) {
                info.type = "WiFi";
            } else {
                info.type = "no_connection";
            }
            return info;
        }
        // On the legacy path, TYPE_WIFI (1) gives "WiFi", while TYPE_MOBILE (0) gives the subtype
        // name, for example "LTE", and also records the carrier.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            info.type = "no_connection";
        } else if (activeNetworkInfo.getType() == 1) {
            info.type = "WiFi";
        } else if (activeNetworkInfo.getType() == 0) {
            info.carrierName = CourseResumeState.getCarrierName(context);
            info.type = activeNetworkInfo.getSubtypeName();
        }
        return info;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The carrier name is added only when non-null, so Wi-Fi and API 29+ samples carry no
        // "name" key, which fromJsonArray treats as optional.
        JSONObject json = buildJson(type);
        if (carrierName != null) {
            json.put("name", carrierName);
        }
        return json;
    }
}
