/*
 * A Function1 that ignores its argument and runs one of three actions on a UnitSyncManager, chosen
 * by the step fixed at construction, then returns Unit. Step 0 starts the session. Step 1 resets
 * the message preferences, queues a downloader task and deletes the temporary file. Any other
 * value marks the manager suspended and cancels downloads.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

import app.core.FileUtil;
import kotlin.Unit;
import schedulers.AppSchedulers;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloaderTask;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;

public final class SignOutAction
implements Function1 {
    public final int step;
    public final UnitSyncManager session;

    public SignOutAction(UnitSyncManager session, int step) {
        this.step = step;
        this.session = session;
    }

    @Override
    public final Object invoke(Object object) {
        switch (step) {
            case 0:
                session.startSession();
                return Unit.INSTANCE;
            case 1: {
                UnitSyncManager manager = session;
                // Pushes 0 into the messages repository's preferences subject before the download
                // work is queued.
                manager.messagesRepository.preferences.onNext(0);
                UnitContentDownloader unitContentDownloader = manager.unitContentDownloader;
                ((AppSchedulers) unitContentDownloader.schedulers).io()
                        .scheduleDirect(new DownloaderTask(unitContentDownloader, 1));
                FileUtil fileUtil = manager.fileUtil;
                fileUtil.deleteFile("temp");
                return Unit.INSTANCE;
            }
            default: {
                UnitSyncManager manager = session;
                // The flag is set before the cancel call, so suspended is already true while
                // cancel runs.
                manager.suspended = true;
                manager.unitContentDownloader.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
