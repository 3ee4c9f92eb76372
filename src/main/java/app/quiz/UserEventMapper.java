/*
 * Pairs server data with a unit held in a SearchState. kind 0 ignores the unit entity it receives
 * and emits the stored SearchState. Any other kind turns each UserEventJson in a list into a
 * UserEventEntry tied to the TestReportUnit held in that state.
 */
package app.quiz;

import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventJson;

import java.util.ArrayList;
import java.util.List;

import app.model.UnitEntity;
import app.unit.TestReportUnit;
import kotlin.collections.CollectionsKt;
import events.UserEventEntry;
import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserEventMapper implements Function {
  public final SearchState searchState;
  public final int kind;

  public UserEventMapper(final SearchState searchState, final int kind) {
    this.kind = kind;
    this.searchState = searchState;
  }

  @Override
  public final Object apply(final Object obj) {
    Object input;
    switch (this.kind) {
      case 0:
        input = obj;
        Intrinsics.checkNotNullParameter((UnitEntity) input, "it");
        return this.searchState;

      default:
        input = obj;
        final List list = (List) input;
        Intrinsics.checkNotNullParameter(list, "it");
        final Iterable iterable = (Iterable) list;
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserEventJson json : (Iterable<UserEventJson>) iterable) {
          final SearchState state = this.searchState;
          Object value = state.value;
          // A SearchState with no value throws NullPointerException here, but only for a non-empty
          // list; an empty list gives an empty result without this check.
          Intrinsics.checkNotNull(value);
          // The held value must be a TestReportUnit, or the cast fails.
          final TestReportUnit unitTestReport = (TestReportUnit) value;
          final UserEventEntry entry = new UserEventEntry(json, unitTestReport);
          entries.add(entry);
        }
        return entries;
    }
  }
}
