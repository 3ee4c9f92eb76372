package app.sync;

import java.util.Comparator;

import search.ui.UnitSearchResult;

/**
 * R8-merged comparator lambda, written from its caller: kind 5 orders unit search results by
 * their unit's name, with the given text comparator.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Comparator<String> names;

    public SortComparator(int kind, Comparator<String> names) {
        this.kind = kind;
        this.names = names;
    }

    @Override
    public int compare(Object first, Object second) {
        return names.compare(((UnitSearchResult) first).unit.name, ((UnitSearchResult) second).unit.name);
    }
}
