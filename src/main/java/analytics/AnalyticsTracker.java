package analytics;

/**
 * The analytics tracker the start resolves and keeps (stand-in: no analytics service is rebuilt,
 * and no caller sends it anything).
 */
public final class AnalyticsTracker implements fillgaps.FillGapsHelperFactory {
}
