/*
 * Routes each incoming analytics event by its runtime type onto the AnalyticsCounters held in the
 * counters field. Error events raise a per-code counter, screenshot events raise the capture or
 * drop count, and a ResetEvent swaps in a fresh counters object. Readers such as
 * AnalyticsSnapshotCollector must read the field again after a reset to see the new object.
 */
package analytics;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventCollector implements d7.e_2 {

  public AnalyticsCounters counters;

  @Override
  public final void b(Object o) {
    AnalyticsEvent event = (AnalyticsEvent) o;
    Intrinsics.checkNotNullParameter(event, "event");
    if (event instanceof ErrorEvent) {
      AnalyticsCounters counters = this.counters;
      ErrorEvent errorEvent = (ErrorEvent) event;
      String errorCode = errorEvent.errorCode;
      // Error code 583 is additionally reported as an unknown exception
      if (errorCode.equals("583")) {
        Throwable throwable = errorEvent.throwable;
        Vg.k_2.e("Unknown exception happened", 0,
          throwable == null ? new Ad.c_2("An error happened due to unknown exception", null) : throwable);
      }
      Map capturedErrorCodes = counters.capturedErrorCodes;
      // The first occurrence of a code stores a counter at 0, which the increment below raises to
      // 1; a code seen three times ends at 3.
      if (!capturedErrorCodes.containsKey(errorCode)) {
        capturedErrorCodes.put(errorCode, new AtomicInteger());
      }
      AtomicInteger count = (AtomicInteger) capturedErrorCodes.get(errorCode);
      if (count != null) {
        count.incrementAndGet();
      }
    } else if (event instanceof ScreenshotCapturedEvent) {
      counters.screenShotCaptureCount.incrementAndGet();
    } else if (event instanceof ScreenshotDroppedEvent) {
      counters.screenShotDroppedCount.incrementAndGet();
    } else if (event instanceof ResetEvent) {
      // Replaces the object instead of zeroing it, so anything still holding the old reference
      // keeps the old totals.
      counters = new AnalyticsCounters();
    } else {
      ka.c_2.N("IBG-Core", "CommonAnalyticsCollector tracks all relevant events");
    }
  }
}
