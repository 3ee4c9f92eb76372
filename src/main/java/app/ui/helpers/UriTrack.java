package app.ui.helpers;

import io.realm.a0_2;

/**
 * url must be non-null. Equality and hash use only url, and duration is left out.
 */
public final class UriTrack extends Track {
    public final String url;

    public UriTrack(String str) {
        yf.k_2.e(str, "url");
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
        return yf.k_2.a(this.url, uriTrack.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return a0_2.t(new StringBuilder("UriTrack(url="), this.url, ")");
    }
}
