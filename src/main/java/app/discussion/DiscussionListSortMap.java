/*
 * Builds a lookup table that turns a DiscussionListSort ordinal into a small case number (Recent
 * 1, MostActiveEver 2, MostRecentlyActive 3) for switch statements.
 */
package app.discussion;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;

public abstract class DiscussionListSortMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$app$settings$DiscussionListSort;

    static {
        // Sized to the enum's current constant count; each slot not assigned below stays 0. A
        // NoSuchFieldError from a missing constant is swallowed, so its slot also stays 0.
        int[] map = new int[DiscussionListSort.values().length];
        try {
            map[DiscussionListSort.Recent.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DiscussionListSort.MostActiveEver.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DiscussionListSort.MostRecentlyActive.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixnolor$android$core$application$app$settings$DiscussionListSort = map;
    }
}
