package app.feedback;

public final class VisibleTimedFilter extends yf.m_2 implements xf.b_2 {

    public static final VisibleTimedFilter INSTANCE = new VisibleTimedFilter(1);

    public VisibleTimedFilter(int i) {
        super(i);
    }

    @Override
    public final Object c(Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        yf.k_2.e(mediaItem, "it");
        // Keeps only items that are visible and have a positive duration, so a zero-length visible
        // item is rejected.
        return Boolean.valueOf(mediaItem.isVisible() && mediaItem.getDuration() > 0);
    }
}
