package runnables;

import app.data.realm.RealmUnitDownload;
import app.model.UnitEntity;
import app.sync.Consumer;
import app.sync.tasks.DownloadRepository;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import courses.CourseDb;
import database.RealmExecutor;
import database.UnitWriteTask;
import kotlin.collections.CollectionsKt;
import tasks.UnitQuery;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues a whole course with the downloader (kind 2, from the course screen once its course is
 * loaded): each stored unit of the course without a download row gets one (as a unit opened does),
 * and the course's download rows are the wanted set.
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
        CourseDb course = (CourseDb) CollectionsKt.firstOrNull((List) RealmExecutor.execute(new UnitQuery(downloader.courseDatabase, courseId, 1)));
        for (Object unit : course != null ? course.getUnits() : new ArrayList()) {
            if (downloader.downloadDatabase.findById(((UnitEntity) unit).getId()).isEmpty()) {
                RealmExecutor.execute(new UnitWriteTask(new Consumer(10, downloader.createUnitStatus(course, (UnitEntity) unit)), 0));
            }
        }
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
