/*
 * Holds the mutable counters that one analytics period shares: screenshot captures, screenshot
 * drops, and a map from each error-code string to its count. The fields are final, but
 * AnalyticsEventCollector increments their contents in place and AnalyticsSnapshotCollector copies
 * them.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsCounters {

  public final AtomicInteger screenShotCaptureCount;
  public final AtomicInteger screenShotDroppedCount;
  public final Map capturedErrorCodes;

  public AnalyticsCounters(AtomicInteger _screenShotCaptureCount, AtomicInteger _screenShotDroppedCount, Map _capturedErrorCodes) {
    Intrinsics.checkNotNullParameter(_screenShotCaptureCount, "_screenShotCaptureCount");
    Intrinsics.checkNotNullParameter(_screenShotDroppedCount, "_screenShotDroppedCount");
    Intrinsics.checkNotNullParameter(_capturedErrorCodes, "_capturedErrorCodes");
    this.screenShotCaptureCount = _screenShotCaptureCount;
    this.screenShotDroppedCount = _screenShotDroppedCount;
    this.capturedErrorCodes = _capturedErrorCodes;
  }

  /**
   * Starts both counts at zero with an empty insertion-ordered map, so error codes keep the order
   * in which they were first seen.
   */
  public AnalyticsCounters() {
    this(new AtomicInteger(), new AtomicInteger(), new LinkedHashMap());
  }
}
