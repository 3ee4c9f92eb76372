package storage;

/** The app's files (app.core.FileUtil) as the start holds them. */
public interface FileDataSource {
}
