/*
 * Immutable request for a search refresh: a query plus how far to go to the server, with two
 * fields derived once from that choice in the constructor. Equality and hashing use only the query
 * and refreshFromServer. That is enough because the derived fields follow from refreshFromServer.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh;

import app.attachments.ToggleOption;

public final class RefreshParams extends ToggleOption {
    public final String query;
    public final ServerRefresh refreshFromServer;
    /** refreshFromServer, under the name the search screen's handlers read. */
    public final ServerRefresh serverRefresh;
    /** A refresh that goes to the server skips the kept results. */
    public final boolean forceRefresh;

    public RefreshParams(String query, ServerRefresh refreshFromServer) {
        // Both ToggleOption arguments are true for every refresh value other than NONE. This super
        // call runs before the null checks below.
        super(refreshFromServer != ServerRefresh.NONE, refreshFromServer != ServerRefresh.NONE);
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(refreshFromServer, "refreshFromServer");
        this.query = query;
        this.refreshFromServer = refreshFromServer;
        this.serverRefresh = refreshFromServer;
        // Example: FILES, ALL or COURSES_AND_UNITS gives true, so the search actions skip their
        // kept results. NONE gives false and lets a repeated query reuse them.
        this.forceRefresh = refreshFromServer != ServerRefresh.NONE;
    }

    /** For a refresh source whose values are typed only as objects. */
    public RefreshParams(String query, Object refreshFromServer) {
        // A value that is not a ServerRefresh fails here with ClassCastException.
        this(query, (ServerRefresh) refreshFromServer);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshParams)) {
            return false;
        }
        RefreshParams refreshParams = (RefreshParams) obj;
        if (!Intrinsics.areEqual(this.query, refreshParams.query) || this.refreshFromServer != refreshParams.refreshFromServer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.refreshFromServer.hashCode() + (this.query.hashCode() * 31);
    }

    public final String toString() {
        return "RefreshParams(query=" + this.query + ", refreshFromServer=" + this.refreshFromServer + ")";
    }
}
