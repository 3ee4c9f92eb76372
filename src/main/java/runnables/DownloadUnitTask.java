package runnables;

import app.data.realm.RealmUnitDownload;
import app.sync.tasks.DownloadRepository;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import database.RealmExecutor;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues a course's stored downloads with the downloader (kind 2, from the course screen once its
 * course is loaded): the course's download rows are the wanted set.
 */
public final class DownloadUnitTask implements Runnable {
    public final UnitContentDownloader downloader;
    public final int courseId;
    public final int kind;

    public DownloadUnitTask(UnitContentDownloader downloader, int courseId, int kind) {
        this.downloader = downloader;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public void run() {
        List stored = RealmExecutor.execute(realm -> realm.copyFromRealm(DownloadRepository.queryDownloads(realm).findAll()));
        ArrayList courseDownloads = new ArrayList();
        for (Object row : stored) {
            if (((RealmUnitDownload) row).getGroupId() == courseId) {
                courseDownloads.add(row);
            }
        }
        downloader.enqueueUnits(courseDownloads);
    }
}
