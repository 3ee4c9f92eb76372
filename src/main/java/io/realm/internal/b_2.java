package io.realm.internal;

import subjects.ValueRelay;

/**
 * R8-merged holder (decision 6), written from its callers. Kind 18 is the unified search's query
 * state: {@code b} the query the course and unit search last ran for, {@code c} the relay that
 * publishes every query, {@code e} the query the file search last ran for.
 */
public final class b_2 {
    public final int kind;
    public Object b;
    public Object c;
    public Object e;

    public b_2(int kind) {
        this.kind = kind;
        this.b = "";
        this.c = new ValueRelay<>("");
        this.e = "";
    }
}
