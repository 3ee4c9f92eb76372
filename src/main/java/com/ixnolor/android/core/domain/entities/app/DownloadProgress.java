package com.ixnolor.android.core.domain.entities.app;

/**
 * A unit download's progress: its phase and the percent of the current phase (current, and the
 * value before it in previous).
 */
public final class DownloadProgress {

    /** The steps of a unit download, in order; the last four end it. */
    public enum Phase {
        STARTED(false),
        RETRIEVING_METADATA(false),
        RETRIEVING_URL(false),
        DOWNLOADING(true),
        POST_PROCESSING(true),
        COMPLETED(false),
        COMPLETED_METADATA_ONLY(false),
        ERROR_RECOVERABLE(false),
        ERROR_UNRECOVERABLE(false),
        STOPPED(false);

        private final boolean supportsProgress;

        Phase(boolean supportsProgress) {
            this.supportsProgress = supportsProgress;
        }

        /** Only the downloading and unpacking phases report a percent. */
        public final boolean getSupportsProgress() {
            return supportsProgress;
        }
    }

    public Phase phase;
    public int current;
    public int previous;
    /** The size of the downloaded content, in bytes. */
    public long totalBytes;

    public DownloadProgress(Phase phase, int current) {
        this.phase = phase;
        this.current = current;
    }

    public DownloadProgress() {
        this(Phase.STARTED, 0);
    }

    /** A new phase starts its percent from zero. */
    public final void setPhase(Phase phase) {
        if (this.phase != phase) {
            this.previous = 0;
            this.current = 0;
        }
        this.phase = phase;
    }

    @Override
    public String toString() {
        return phase + " " + current + "%";
    }
}
