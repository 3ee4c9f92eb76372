/*
 * Builds a table once, when the class loads, that gives each CompletionStatus ordinal a fixed case
 * number, so a switch can branch on the table entry instead of on the enum constant.
 */
package app.scorm;


// Ordinal lookup table used by switches over CompletionStatus.
public abstract class CompletionStatusMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$ui$units$types$scorm$ScormUnitViewModel$CompletionStatus;

    static {
        int[] is = new int[ScormUnitViewModel.CompletionStatus.values().length];
        // Ordinals not assigned here stay 0, and catching NoSuchFieldError leaves that slot at 0
        // instead of failing class initialization.
        try {
            is[ScormUnitViewModel.CompletionStatus.INCOMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ScormUnitViewModel.CompletionStatus.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ScormUnitViewModel.CompletionStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixnolor$android$core$application$ui$units$types$scorm$ScormUnitViewModel$CompletionStatus = is;
    }
}
