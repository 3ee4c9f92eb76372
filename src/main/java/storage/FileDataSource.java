package storage;

/** The app's files (app.core3.FileUtil) as the start holds them. */
public interface FileDataSource {
}
