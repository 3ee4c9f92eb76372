/*
 * Holds three shared InfiniteAdapter constants, each built with its own integer argument.
 */
package app.scorm.keys;

import app.adapters.InfiniteAdapter;

public abstract class ScormKeys {
    public static final InfiniteAdapter loaderId = new InfiniteAdapter(16);
    public static final InfiniteAdapter reloadId = new InfiniteAdapter(17);
    public static final InfiniteAdapter closeId = new InfiniteAdapter(15);
}
