/*
 * Handles each status a unit download publishes. The three untyped fields are cast to the
 * downloader, the stored unit record and the active download every time a value arrives. When the
 * phase turns to downloading or to post-processing, the matching status is written to the unit's
 * record through the downloader. Then the downloads' observers are told, but only while the
 * download runs. The last written phase is kept between calls, so one instance must serve a single
 * download.
 */
package handlers;

import app.data.realm.RealmUnitDownload;
import app.download.DownloadStatus;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * Kind 25: a unit download published its status. Observers of the downloads are told, and when
 * the download starts its file or its unpacking the unit's stored status follows.
 */
public final class CompletionHandler implements Consumer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    /**
     * Starts null, so the first downloading or post-processing phase always writes.
     */
    private DownloadProgress.Phase storedPhase;

    public CompletionHandler(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        UnitContentDownloader downloader = (UnitContentDownloader) first;
        RealmUnitDownload unit = (RealmUnitDownload) second;
        ActiveDownload download = (ActiveDownload) third;
        DownloadProgress.Phase phase = ((DownloadStatus) value).phase;
        // With the phases DOWNLOADING, DOWNLOADING, X, DOWNLOADING, POST_PROCESSING, only the
        // first and last cause a write. Other phases neither write nor reset the kept phase.
        if (phase != storedPhase && (phase == DownloadProgress.Phase.DOWNLOADING || phase == DownloadProgress.Phase.POST_PROCESSING)) {
            storedPhase = phase;
            UnitDownloadStatusEnum status = phase == DownloadProgress.Phase.DOWNLOADING ? UnitDownloadStatusEnum.downloading : UnitDownloadStatusEnum.post_processing;
            downloader.updateUnitStatus(unit, record -> {
                ((RealmUnitDownload) record).setStatus(status);
                // The record updater is a Kotlin function, so this Java lambda has to return Unit.
                return Unit.INSTANCE;
            });
        }
        if (download.isRunning()) {
            downloader.notifyDownloads();
        }
    }
}
