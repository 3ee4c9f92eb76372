package app.download;

import android.content.Context;

import config.AppConfig;

/** The app's context and settings, for the file work of the session. */
public final class FileStorage {
    public final Context context;
    public final AppConfig config;

    public FileStorage(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }
}
