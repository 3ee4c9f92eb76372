/*
 * Builds a table when the class loads that gives each of six UnitCompletionStatus constants a case
 * number from 1 to 6, for switches that branch on the table entry rather than on the constant.
 */
package app.scorm;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

// Ordinal lookup table used by switches over UnitCompletionStatus.
public abstract class UnitCompletionStatusMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$unit$UnitCompletionStatus;

    static {
        // The table has one slot per constant from values(), and any slot not assigned below keeps
        // 0. A missing constant's NoSuchFieldError is caught, so initialization still completes.
        int[] is = new int[UnitCompletionStatus.values().length];
        try {
            is[UnitCompletionStatus.completed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UnitCompletionStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UnitCompletionStatus.incomplete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UnitCompletionStatus.pending.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UnitCompletionStatus.not_attempted.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[UnitCompletionStatus.unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixnolor$android$core$domain$entities$unit$UnitCompletionStatus = is;
    }
}
