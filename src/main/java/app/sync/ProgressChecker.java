package app.sync;

/**
 * Told how far a long job has got ({@code done} of {@code total}); answers Boolean.TRUE to stop it
 * (ZipExtractor stops extracting).
 */
public interface ProgressChecker {
    Object check(long done, long total);
}
