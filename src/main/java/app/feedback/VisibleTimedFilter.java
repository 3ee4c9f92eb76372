/*
 * Predicate over MediaItem that returns true only for items that are visible and have a duration
 * above zero; INSTANCE is the shared one-argument instance.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleTimedFilter extends Lambda implements Function1 {

    public static final VisibleTimedFilter INSTANCE = new VisibleTimedFilter(1);

    public VisibleTimedFilter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        Intrinsics.checkNotNullParameter(mediaItem, "it");
        return Boolean.valueOf(mediaItem.isVisible() && mediaItem.getDuration() > 0);
    }
}
