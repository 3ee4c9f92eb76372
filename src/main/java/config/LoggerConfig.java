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
import app.model.AccessActive;
import app.sync.CourseAccessChecker;
import app.sync.tasks.UnitRealmSubscription;
import app.unit.UnitTypes;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitDownloadCheck;
import io.reactivex.rxjava3.core.Observable;
import session.model.CourseHolder;

/**
 * Steps of a unit download, by kind. 2 (opening a unit): an open unit with downloadable content
 * passes on once its content is on the phone. 26: the unit's content URL was found; it is kept on the
 * download, which then fetches it. 27: the download failed; it leaves the list and the unit waits
 * to be tried again, or for good when the failure can't be mended by trying again.
 */
public final class LoggerConfig implements Consumer, io.reactivex.rxjava3.functions.Function {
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
    public Object apply(Object status) {
        CourseAccessChecker checker = (CourseAccessChecker) first;
        UnitEntity unit = (UnitEntity) ((CourseHolder) third).value;
        if (unit == null || status != AccessActive.ACTIVE || !UnitTypes.isDownloadable(unit)) {
            return Observable.just(status);
        }
        // The download rows are watched by a live query, which needs a looper: it is made on the main thread.
        return Observable.create(new UnitRealmSubscription(checker.unitContentDownloader.downloadDatabase, unit.getId()))
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(UnitDownloadCheck.COMPLETED_PREDICATE)
                .filter(done -> (Boolean) done)
                .take(1)
                .map(done -> status);
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 26: {
                ActiveDownload download = (ActiveDownload) first;
                DownloadRequest request = (DownloadRequest) value;
                download.urlRequest = request;
                download.urlDetermined = true;
                download.urlDeterminedAt = (long) Clock.nowSeconds();
                ActiveDownload.downloadFile(download, (ObservableEmitter) third, request.url);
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
