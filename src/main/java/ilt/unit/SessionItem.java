/*
 * Immutable state with a position and a title; FragmentClickListener treats it, like ButtonItem,
 * as a state that can start an action.
 */
package ilt.unit;

import app.util.common.IgnoreListChecker;

public final class SessionItem extends IgnoreListChecker {
    public final int position;
    public final String title;

    public SessionItem(int position, String title) {
        super(0);
        this.position = position;
        this.title = title;
    }
}
