/*
 * Branches of app.ixnolor.rx.CallbackDispatcher (an R8-merged Rx callback) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates them (only UnifiedSearchAction creates the class, with kind 12).
 * accept's kind 10 forwards an error to an infinite list's errorHandler; apply's default finds the unit to resume in a
 * course's units page through its resumeState and unitSnapshots, which this version's UnitsFragment does not keep.
 * Out of the build.
 */
package app.ixnolor.rx;

import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter;
import app.units.UnitsFragment;
import app.unit.snapshot.UnitSnapshot;
import app.course.CompletedState;
import app.course.IdleState;
import app.course.NotAvailableState;
import app.course.StartedState;
import com.google.common.reflect.Outlines;
import java.util.Iterator;
import common.SearchState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

final class CallbackDispatcherVersion {
    public int kind;
    public Object target;

    public final void accept(Object obj) {
        switch (kind) {
            case 10:
                // Kind 10 forwards the error to the adapter's error handler.
                var error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Outlines.logAtPriority(((InfiniteAdapter) target).errorHandler, error, 6);
                return;

        }
    }

    public final Object apply(Object obj) {
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                var fragment = (UnitsFragment) target;

                Integer index = null;
                // Completed and started states reuse their stored index, which may be null.
                var resumeState = fragment.resumeState;
                if (resumeState instanceof CompletedState) {
                    var unitAndIndex = ((CompletedState) resumeState).unitAndIndex;
                    if (unitAndIndex != null) {
                        index = unitAndIndex.index;
                    }
                } else if (resumeState instanceof StartedState) {
                    var unitAndIndex = ((StartedState) resumeState).unitAndIndex;
                    if (unitAndIndex != null) {
                        index = unitAndIndex.index;
                    }
                } else if (Intrinsics.areEqual(resumeState, IdleState.INSTANCE) || resumeState instanceof NotAvailableState) {
                    var unitSnapshots = fragment.unitSnapshots;
                    if (unitSnapshots != null) {
                        Iterator it = ((List) unitSnapshots).iterator();
                        int idx = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                idx = -1;
                                break;
                            }

                            if (!((UnitSnapshot) ((Object) it.next())).isEnabled) {
                                break;
                            }
                            idx++;
                        }

                        Integer logicalIndex = Integer.valueOf(idx);
                        if (idx <= -1) {
                            logicalIndex = null;
                        }
                        index = logicalIndex;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return new SearchState(index);
        }
    }
}
