/*
 * Counts, per code, how often tracked settings switch from on to off between StateSyncEvents, and
 * keeps the last seen value of each setting in the previous* fields. buildSnapshot combines these
 * transition counts with a copy of the event collector's counters when reproConfigurations.c() is
 * true, or with empty counters otherwise. A ResetEvent clears the transition counts and sets every
 * previous value back to true.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import lf.y_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class AnalyticsSnapshotCollector implements d7.e_2 {

  public final AnalyticsEventCollector holder;
  public final Y9.e_2 reproConfigurations;
  public final LinkedHashMap errorCodeCounts;
  public boolean previousStateA;
  public boolean previousStateB;
  public boolean previousStateC;
  public boolean previousReproSteps;

  public AnalyticsSnapshotCollector(AnalyticsEventCollector analyticsHolder, Y9.e_2 reproConfigurations) {
    Intrinsics.checkNotNullParameter(analyticsHolder, "analyticsHolder");
    Intrinsics.checkNotNullParameter(reproConfigurations, "reproConfigurations");
    this.holder = analyticsHolder;
    this.reproConfigurations = reproConfigurations;
    this.errorCodeCounts = new LinkedHashMap<>();
    // Because every previous value starts at true, a setting that is already off at the first sync
    // is counted once.
    this.previousStateA = true;
    this.previousStateB = true;
    this.previousStateC = true;
    this.previousReproSteps = true;
  }

  public final AnalyticsCounters buildSnapshot() {
    AnalyticsCounters counters;
    // Reads holder.counters at call time, so after a ResetEvent in the event collector the
    // snapshot starts from the new, zeroed object.
    if (reproConfigurations.c()) {
      AnalyticsCounters source = holder.counters;
      // Deep copy of the collected counters
      Map map = source.capturedErrorCodes;
      Map destination = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
      for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
        destination.put(entry.getKey(), new AtomicInteger(((AtomicInteger) entry.getValue()).get()));
      }
      LinkedHashMap errorCodes = y_2.e1(destination);

      counters = new AnalyticsCounters(
        new AtomicInteger(source.screenShotCaptureCount.get()),
        new AtomicInteger(source.screenShotDroppedCount.get()),
        errorCodes
      );
    } else {
      // When c() is false, the snapshot has zero screenshot counts and holds only the transition
      // codes merged below.
      counters = new AnalyticsCounters();
    }
    LinkedHashMap source2 = this.errorCodeCounts;
    Intrinsics.checkNotNullParameter(source2, "productsErrorCodes");
    // These are merged last, so a code present in both maps takes the transition counter. Those
    // entries are the same AtomicInteger objects that errorCodeCounts holds.
    counters.capturedErrorCodes.putAll(source2);
    return counters;
  }

  @Override
  public final void b(Object o) {
    AnalyticsEvent event = (AnalyticsEvent) o;
    Intrinsics.checkNotNullParameter(event, "event");
    if (event instanceof StateSyncEvent) {
      boolean isReproStepsFeatureEnabled = G3.c_2.u0("REPRO_STEPS");
      // The previous value is stored right after each check, so the next sync compares against
      // this one.
      recordTransition("587", isReproStepsFeatureEnabled, previousReproSteps);
      previousReproSteps = isReproStepsFeatureEnabled;

      Y9.e_2 reproConfigurationService = reproConfigurations;
      boolean stateA = reproConfigurationService.i();
      // Whether h() returns 1 decides which of the two codes gets counted, so the same setting is
      // tracked under two codes.
      recordTransition(
        reproConfigurationService.h() == 1 ? "5881" : "5882",
        stateA,
        previousStateA
      );
      previousStateA = stateA;

      // Transitions of B are counted only while A is on.
      if (stateA) {
        boolean stateB = reproConfigurationService.g();
        recordTransition(
          reproConfigurationService.h() == 1 ? "5861" : "5862",
          stateB,
          previousStateB
        );
      }
      // This runs even when A is off, so a B switch made while A is off is never counted. Example:
      // with A off, B goes from true to false and previousStateB becomes false; when A turns back
      // on with B still false, no count follows.
      previousStateB = reproConfigurationService.g();

      boolean stateC = reproConfigurationService.a();
      recordTransition(
        reproConfigurationService.h() == 1 ? "5851" : "5852",
        stateC,
        previousStateC
      );
      previousStateC = stateC;
    }
    // Restores the constructor's state, so the next sync again counts any setting that is already
    // off.
    if (event instanceof ResetEvent) {
      errorCodeCounts.clear();
      previousReproSteps = true;
      previousStateA = true;
      previousStateB = true;
      previousStateC = true;
    }
  }

  // Counts a code each time its state switches from enabled to disabled
  public final void recordTransition(
          String errorCode,
          boolean current,
          boolean previous
  ) {
    // Example: previous true and current false stores a counter and raises it to 1. A later sync
    // with false and false adds nothing. If the setting turns on and then off again, the count
    // becomes 2.
    if (!current && previous) {
      AtomicInteger counter = (AtomicInteger) errorCodeCounts.get(errorCode);
      if (counter == null) {
        counter = new AtomicInteger();
        errorCodeCounts.put(errorCode, counter);
      }
      counter.incrementAndGet();
    }
  }
}
