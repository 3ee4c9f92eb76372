package config;

import app.data.realm.RealmUnitDownload;
import app.downloads.DownloadRequest;
import app.model.UnitEntity;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import common.Clock;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import app.di.ModuleLambda;

/**
 * Steps of a unit download, by kind. 26: the unit's content URL was found; it is kept on the
 * download, which then fetches it. 27: the download failed; it leaves the list and the unit waits
 * to be tried again, or for good when the failure can't be mended by trying again.
 */
public final class LoggerConfig implements Consumer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LoggerConfig(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 26: {
                ActiveDownload download = (ActiveDownload) first;
                DownloadRequest request = (DownloadRequest) value;
                download.o = request;
                download.z = true;
                download.s = (long) Clock.nowSeconds();
                ActiveDownload.a(download, (ObservableEmitter) third, request.url);
                return;
            }
            default: {
                UnitContentDownloader downloader = (UnitContentDownloader) first;
                ActiveDownload download = (ActiveDownload) second;
                RealmUnitDownload unit = (RealmUnitDownload) third;
                downloader.logger.logError("\u26d4 FAILED -> " + download + ": " + value, "UnitContentDownloader");
                DownloadProgress.Phase phase = download.progress.phase;
                downloader.removeActiveDownload(unit.getUnitId());
                // A stopped download keeps the status its stop wrote.
                if (phase != DownloadProgress.Phase.STOPPED) {
                    downloader.updateUnitStatus(unit, new ModuleLambda(phase == DownloadProgress.Phase.ERROR_UNRECOVERABLE ? 16 : 17));
                }
            }
        }
    }
}
