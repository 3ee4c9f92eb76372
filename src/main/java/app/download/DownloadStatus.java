package app.download;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;

/** What a unit download last published: its phase and percent, as the unit rows show them. */
public final class DownloadStatus {
    public final DownloadProgress.Phase phase;
    public final int progress;

    public DownloadStatus(DownloadProgress.Phase phase, int progress) {
        this.phase = phase;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "DownloadStatus(" + phase + ", " + progress + ")";
    }
}
