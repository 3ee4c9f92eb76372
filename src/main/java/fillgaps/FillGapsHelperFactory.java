package fillgaps;

/**
 * What the fill-the-gaps pages get from the app's container as their helper factory; the container
 * hands out analytics.AnalyticsTracker under this name.
 */
public interface FillGapsHelperFactory {
}
