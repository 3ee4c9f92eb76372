package ui.trace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for the data recorded when a UI trace ends. Equality and hash both cover all four
 * fields.
 */
public final class UiTraceEndParams {

    /**
     * This is the class name of the Activity that the trace is being performed on.
     */
    public final String activityClassName;

    /**
     * This is the name of the module that the trace is being performed on.
     * It can be null.
     */
    public final String moduleName;

    /**
     * This is the refresh rate of the screen.
     */
    public final int refreshRate;

    /**
     * This is the elapsed time in microseconds
     */
    public final long elapsedTimeMicro;

    public UiTraceEndParams(int refreshRate, long elapsedTimeMicro, String activityClassName, String moduleName) {
        this.activityClassName = activityClassName;
        this.moduleName = moduleName;
        this.refreshRate = refreshRate;
        this.elapsedTimeMicro = elapsedTimeMicro;
    }

    @Override
    public final boolean equals(Object paramObject) {
        // The same reference counts as equal without any field comparison.
        if (this != paramObject) {
            if (!(paramObject instanceof UiTraceEndParams)) {
                return false;
            }

            UiTraceEndParams endParams = (UiTraceEndParams) paramObject;
            String activityClassName = endParams.activityClassName;
            if (!Intrinsics.areEqual(this.activityClassName, activityClassName)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.moduleName, endParams.moduleName)) {
                return false;
            }

            if (this.refreshRate != endParams.refreshRate) {
                return false;
            }

            if (this.elapsedTimeMicro != endParams.elapsedTimeMicro) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the usual multiply-by-31 chain, in the same order that equals
        // checks them. A null moduleName contributes 0.
        int hashCode = this.activityClassName.hashCode();
        String moduleName = this.moduleName;
        int moduleNameHashCode = moduleName == null ? 0 : moduleName.hashCode();
        int result = (hashCode * 31) + moduleNameHashCode;
        result = (result * 31) + refreshRate;
        long elapsedTimeMicro = this.elapsedTimeMicro;
        // The long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
        // For example, 0x1_00000002 gives 3.
        return (result * 31) + (int) (elapsedTimeMicro ^ (elapsedTimeMicro >>> 32));
    }

    @Override
    public final String toString() {
        return "UiTraceEndParams(activityClassName=" + activityClassName + ", moduleName=" + moduleName + ", refreshRate=" + refreshRate + ", elapsedTimeMicro=" + elapsedTimeMicro + ")";
    }
}
