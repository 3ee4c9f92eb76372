/*
 * A mutable holder for one weak reference, which starts out null.
 */
package app.attachments;

import java.lang.ref.WeakReference;

public final class ViewRef {
    public WeakReference ref;
}
