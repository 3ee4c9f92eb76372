/*
 * Identifies an audio track by a URL string, which must not be null. Equality and hashing use only
 * the URL, so a duration set on one instance does not make it differ from another with the same
 * URL.
 */
package app.ui.helpers;

import io.realm.StringOutlines;
import kotlin.jvm.internal.Intrinsics;

public final class UriTrack extends Track {
    public final String url;

    public UriTrack(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriTrack)) {
            return false;
        }
        UriTrack uriTrack = (UriTrack) obj;
        return Intrinsics.areEqual(this.url, uriTrack.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringOutlines.finish(new StringBuilder("UriTrack(url="), this.url, ")");
    }
}
