/*
 * A mutable record of one unit's download. It holds the URL, file name, local, file and extracted
 * paths, status enum, progress, sizes, retry count and error message. It also holds pin, pause and
 * sync flags, and timestamps for last modification, URL determination, refresh and sync. Callers
 * read the state through getters and the is-flags, and record changes through the setters, touch
 * and setUpdatedAt.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;

public interface UnitDownloadState {
    void setLastModified(Long lastModified);

    Integer getRetryCount();

    String getLocalPath();

    boolean isDownloaded();

    Long getLastModified();

    void clearDownload();

    void setPaused(boolean paused);

    Boolean isPinned();

    int getProgressPercent();

    boolean isCompleted();

    String getErrorMessage();

    Long getSizeBytes();

    UnitDownloadStatusEnum getStatus();

    String getUrl();

    void setUrl(String url);

    int getTotalBytes();

    int getGroupId();

    String getFileName();

    void setLocalPath(String localPath);

    void setErrorMessage(String message);

    boolean isDownloading();

    boolean isPaused();

    void setFileName(String fileName);

    void setStatus(UnitDownloadStatusEnum status);

    void setPinned(Boolean pinned);

    void setRetryCount(Integer retryCount);

    boolean isQueued();

    int getDownloadId();

    Boolean isSynced();

    int getUnitId();

    int getStoredUnitId();

    Boolean getSupportsDownloadableContent();

    int getOrderWithinCourse();

    int getPriority();

    int getDownloadPercent();

    String getContentMetadataJson();

    String getFileId();

    String getFilePath();

    void setFilePath(String filePath);

    Long getUrlDeterminedTimeStamp();

    Long getLastRefreshTimeStamp();

    Long getLastSynced();

    boolean getHasDeterminedUrl();

    boolean getContentAlreadyDownloaded();

    boolean getRequiresPostProcessing();

    boolean getSupportsUrlCaching();

    boolean isRefreshing();

    boolean isStale();

    /**
     * setStatus and setDownloadStatus both take a UnitDownloadStatusEnum, and the interface fixes
     * no relation between them, so check the implementation before picking one.
     */
    void setDownloadStatus(UnitDownloadStatusEnum status);

    /**
     * This setter takes a long, while getTotalBytes returns an int and getSizeBytes returns a
     * boxed Long.
     */
    void setTotalBytes(long totalBytes);

    void setUpdatedAt(long time);

    void touch();

    void setMetadata(String json);

    void setExtractedPath(String path);

    void setExtracted(Boolean extracted);
}
