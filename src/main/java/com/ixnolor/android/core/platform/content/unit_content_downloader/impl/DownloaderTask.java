package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.data.realm.RealmUnitDownload;
import app.sync.tasks.DownloadRepository;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import database.RealmExecutor;
import io.realm.Realm;
import kotlin.Unit;

/**
 * The downloader's work on its io scheduler (R8 merged these tasks: the callers also name them
 * ContentAction and ScheduleCleanupTask). 0: downloads go on after a pause. 2: the network is back;
 * the downloads it cut off or that failed and will retry are queued again and go on. 1: signed out, every download stops and the downloaded content and its records are
 * deleted. 4: the network is lost, running downloads stop and wait for it (will retry). 6: running
 * downloads stop and go back to the queue. 8: at start, downloads cut off while running are queued
 * again.
 */
public final class DownloaderTask implements Runnable {
    public final int kind;
    public final UnitContentDownloader downloader;

    public DownloaderTask(UnitContentDownloader downloader, int kind) {
        this.kind = kind;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        UnitContentDownloader downloader = this.downloader;
        switch (kind) {
            case 1:
                downloader.stopActiveDownloads(downloader.activeDownloads.size(), UnitDownloadStatusEnum.not_downloaded);
                RealmExecutor.execute((Realm realm) -> {
                    for (Object row : new java.util.ArrayList<>(DownloadRepository.queryDownloads(realm).findAll())) {
                        io.realm.RealmObject.deleteFromRealm((RealmUnitDownload) row);
                    }
                    return Unit.INSTANCE;
                });
                downloader.fileUtils.deleteFile(downloader.folderName);
                return;
            case 4:
                downloader.stopActiveDownloads(downloader.activeDownloads.size(), UnitDownloadStatusEnum.paused_with_error_will_retry);
                return;
            case 6:
                downloader.stopActiveDownloads(downloader.activeDownloads.size(), UnitDownloadStatusEnum.queued);
                downloader.cleanupScheduled = false;
                return;
            case 2:
            case 8:
                RealmExecutor.execute((Realm realm) -> {
                    for (Object row : DownloadRepository.queryDownloads(realm).findAll()) {
                        RealmUnitDownload download = (RealmUnitDownload) row;
                        if (kind == 2 ? download.getStatus() == UnitDownloadStatusEnum.paused_with_error_will_retry
                                : download.getStatus() == UnitDownloadStatusEnum.downloading || download.getStatus() == UnitDownloadStatusEnum.post_processing) {
                            download.setStatus(UnitDownloadStatusEnum.queued);
                        }
                    }
                    return Unit.INSTANCE;
                });
                downloader.updateDownloads();
                return;
            default:
                downloader.updateDownloads();
        }
    }
}
