package io.realm.internal;

import subjects.ValueRelay;

/**
 * R8-merged holder, written from its callers. Kind 18 is the unified search's query
 * state: {@code lastQuery} the query the course and unit search last ran for, {@code queries} the
 * relay that publishes every query, {@code lastFileQuery} the query the file search last ran for.
 */
public final class SearchQueryState {
    public final int kind;
    public Object lastQuery;
    public Object queries;
    public Object lastFileQuery;

    public SearchQueryState(int kind) {
        this.kind = kind;
        this.lastQuery = "";
        this.queries = new ValueRelay<>("");
        this.lastFileQuery = "";
    }
}
