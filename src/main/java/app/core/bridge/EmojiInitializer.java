/*
 * Starts emoji metadata loading in the background on a pool that has at most one worker thread.
 * The constructor's mode decides whether the caller's Context or its application Context is kept.
 */
package app.core.bridge;

import app.core.TaskRunnable;

import android.content.Context;

import emoji.LoaderThreadFactory;
import emoji.MetadataLoader;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements MetadataLoader {
    public final Context context;

    /**
     * Mode 1 stores the application Context, which is not tied to a single Activity. Any other
     * mode keeps the given Context as is.
     */
    public EmojiInitializer(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final void load(InstabugUtils loadSucess2Listener) {
        LoaderThreadFactory threadFactory = new LoaderThreadFactory("EmojiCompatInitializer", 0);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L,
                TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // Core size 0 plus core timeout lets the lone worker exit after 15 idle seconds, so the
        // pool holds no thread once loading is over.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new TaskRunnable(
                this, loadSucess2Listener, threadPoolExecutor, 11));
    }
}
