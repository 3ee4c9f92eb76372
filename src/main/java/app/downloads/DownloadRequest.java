package app.downloads;

import java.util.Collections;
import java.util.Map;

/** Where a unit's content is fetched from: its URL, and what came with it (kept as the content's metadata). */
public final class DownloadRequest {
    public final String url;
    public final Map extras;

    public DownloadRequest(String url, Map extras) {
        this.url = url;
        this.extras = extras != null ? extras : Collections.emptyMap();
    }

    @Override
    public String toString() {
        return "DownloadRequest(" + url + ")";
    }
}
