/*
 * Three shared InfiniteAdapter constants, created once when the class loads, from the values 11,
 * 12 and 13.
 */
package app.discussion;

import app.adapters.InfiniteAdapter;

public abstract class QualifierKeys {

    public static final InfiniteAdapter first = new InfiniteAdapter(11);
    public static final InfiniteAdapter second = new InfiniteAdapter(12);
    public static final InfiniteAdapter third = new InfiniteAdapter(13);
}
