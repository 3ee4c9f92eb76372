/*
 * Holds the start-of-trace data for one UI trace: ids, timestamps, battery and power-save state,
 * orientation, name and screen title. Every field is final and set once in the constructor. equals
 * compares all eight fields. hashCode combines the same eight fields in declaration order, so
 * equal objects get equal hashes. toString prints them all.
 */
package ui.trace;

import io.realm.StringOutlines;

public final class UiTraceInitParams {
    /**
     * Compared first in equals and folded first in hashCode.
     */
    public final long traceId;

    /**
     * This is the timestamp of the trace in microseconds.
     */
    public final long timeStampMicros;

    /**
     * This is the start timestamp of the trace in microseconds.
     */
    public final long startTimeMicro;

    /**
     * This is the current battery level of the device at the time of capturing the trace.
     */
    public final int batteryLevel;

    /**
     * This is the current power save mode of the device at the time of capturing the trace.
     */
    public final Boolean isPowerSaveModeEnabled;

    /**
     * This is the current screen orientation of the device at the time of capturing the trace.
     */
    public final String screenOrientation;

    /**
     * Printed under the label "name=" in toString, not under its field name.
     */
    public final String traceName;

    public final String screenTitle;

    public UiTraceInitParams(long traceId, long timeStampMicros, long startTimeMicro, int batteryLevel, Boolean isPowerSaveModeEnabled, String screenOrientation, String traceName, String screenTitle) {
        this.traceId = traceId;
        this.timeStampMicros = timeStampMicros;
        this.startTimeMicro = startTimeMicro;
        this.batteryLevel = batteryLevel;
        this.isPowerSaveModeEnabled = isPowerSaveModeEnabled;
        this.screenOrientation = screenOrientation;
        this.traceName = traceName;
        this.screenTitle = screenTitle;
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be a
     * UiTraceInitParams with every field equal. The first mismatch returns false.
     */
    public final boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (!(paramObject instanceof UiTraceInitParams)) {
                return false;
            }

            UiTraceInitParams initParams = (UiTraceInitParams) paramObject;
            if (traceId != initParams.traceId) {
                return false;
            }

            if (timeStampMicros != initParams.timeStampMicros) {
                return false;
            }

            if (startTimeMicro != initParams.startTimeMicro) {
                return false;
            }

            if (batteryLevel != initParams.batteryLevel) {
                return false;
            }

            // Null-aware: two nulls are equal, while null and Boolean.FALSE are not.
            if (isPowerSaveModeEnabled == null ? initParams.isPowerSaveModeEnabled != null
                    : !isPowerSaveModeEnabled.equals(initParams.isPowerSaveModeEnabled)) {
                return false;
            }

            // The three strings are compared by calling equals on this object's values, so these
            // fields must be non-null here.
            if (!screenOrientation.equals(initParams.screenOrientation)) {
                return false;
            }

            if (!traceName.equals(initParams.traceName)) {
                return false;
            }

            if (!screenTitle.equals(initParams.screenTitle)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        long traceId = this.traceId;
        long timeStampMicros = this.timeStampMicros;
        long startTimeMicro = this.startTimeMicro;
        // Each long is folded to an int by XOR-ing its high and low halves. For example, traceId
        // 1L<<32 becomes (int)((1L<<32) ^ 1), which is 1.
        int result =
                (int) (traceId ^ (traceId >>> 32)) * 31 + (int) (timeStampMicros ^ (timeStampMicros >>> 32));
        result = (result * 31) + (int) (startTimeMicro ^ (startTimeMicro >>> 32));
        result = (result * 31) + batteryLevel;
        // A null power-save flag adds 0, which stays consistent with equals treating two nulls as
        // equal.
        result = (result * 31) + (isPowerSaveModeEnabled == null ? 0 : isPowerSaveModeEnabled.hashCode());
        // The string fields are folded with StringOutlines.hashStep and multiplier 31. Only the
        // first call is passed result*31; the next two are passed result as returned.
        result = StringOutlines.hashStep(screenOrientation, result * 31, 31);
        result = StringOutlines.hashStep(traceName, result, 31);
        return StringOutlines.hashStep(screenTitle, result, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UiTraceInitParams(traceId=");
        sb.append(traceId);
        sb.append(", timeStampMicros=");
        sb.append(timeStampMicros);
        sb.append(", startTimeMicro=");
        sb.append(startTimeMicro);
        sb.append(", batteryLevel=");
        sb.append(batteryLevel);
        sb.append(", isPowerSaveModeEnabled=");
        sb.append(isPowerSaveModeEnabled);
        sb.append(", screenOrientation=");
        sb.append(screenOrientation);
        sb.append(", name=");
        sb.append(traceName);
        sb.append(", screenTitle=");
        // The closing part is built by StringOutlines.finish with the fixed text ",
        // isUserDefined=false)". That flag names no field of this class, so it always prints
        // false.
        return StringOutlines.finish(sb, screenTitle, ", isUserDefined=false)");
    }
}
