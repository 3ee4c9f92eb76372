/*
 * Stores one unit's download record as a Realm object keyed by the unit id, which is the field
 * rank under the column unitId, and serves it through UnitDownloadState. Many interface accessors
 * read or write the same field under another name, so a write through one method shows up in
 * several getters. For example, setRefreshing, setPaused and setWifiOnly all write wifiOnly, which
 * isQueued and isRefreshing read back. The download status is kept as the enum constant's name and
 * decoded on each read.
 */
package app.data.realm;

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import app.model.UnitDownloadState;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link UnitDownloadState}; the download status is stored by its enum name.
 */
public class RealmUnitDownload extends RealmObject implements UnitDownloadState {
    /**
     * Read by getUrl, getUrl2 and getFileName; written by setUrl and setUrl2.
     */
    public String url;
    /**
     * Read by getLastModified and getUrlDeterminedTimeStamp; written by setDownloadId2 and
     * setUrlDeterminedTimeStamp.
     */
    public Long downloadId;
    /**
     * Serves as the interface's retry count: getRetryCount and setRetryCount both use this field.
     */
    public Integer progress;
    public String statusName;
    /**
     * Written by setPath, setLocalPath and setFilePath; read by getErrorMessage and getFilePath.
     */
    public String path;
    /**
     * Written by setLocalName, setFileName and setFileId; read by getLocalPath and getFileId.
     */
    public String localName;
    /**
     * Stored under the column supportsDownloadableContent; clearDownload sets it to TRUE, and
     * isSynced and getSupportsDownloadableContent read it.
     */
    @RealmField("supportsDownloadableContent")
    public Boolean downloadable;
    public boolean wifiOnly;
    /**
     * The interface's pinned flag: setPinned writes it and isPinned reads it.
     */
    public Boolean failed;
    /**
     * Stored under the column orderWithinCourse; setPriority and setOrderWithinCourse write the
     * same value.
     */
    @RealmField("orderWithinCourse")
    public int priority;
    /**
     * Read as the percent by getProgressPercent and getDownloadPercent; setDownloadPercent and
     * setRetryCount2 write it.
     */
    public int retryCount;
    /**
     * Written by setErrorMessage and setExtractedPath as well as setTitle, so the last of these
     * calls wins.
     */
    public String title;
    /**
     * Written by setLastModified, setSizeBytes, setLastRefreshTimeStamp and setUpdatedAt, and read
     * by getSizeBytes, getSizeBytes2, getLastRefreshTimeStamp and getLastSynced, so a refresh time
     * and a size overwrite each other.
     */
    public Long sizeBytes;
    /**
     * Read by isDownloading and getHasDeterminedUrl; written by setHasDeterminedUrl.
     */
    public boolean hidden;
    /**
     * Read by isCompleted and getContentAlreadyDownloaded; written by setContentAlreadyDownloaded.
     */
    public boolean retryable;
    /**
     * Read by isPaused and getRequiresPostProcessing; written by setRequiresPostProcessing, not by
     * setPaused.
     */
    public boolean cancelled;
    /**
     * Primary key, stored as the column unitId; getDownloadId, getUnitId, getStoredUnitId and
     * downloadKey all return it.
     */
    @PrimaryKey
    @RealmField("unitId")
    public int rank;
    public int groupId;
    /**
     * isDownloaded returns this flag, so touch, which clears it, makes isDownloaded false until
     * setStale(true).
     */
    public boolean stale;
    public boolean supportsUrlCaching;
    public String contentMetadataJson;
    public Boolean extracted;
    public long totalBytes;

    public RealmUnitDownload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setUrl2(String url) {
        this.url = url;
    }

    /**
     * Writes sizeBytes, so the value comes back from getSizeBytes; getLastModified reads
     * downloadId instead.
     */
    @Override
    public final void setLastModified(Long downloadId) {
        setSizeBytes(downloadId);
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setDownloadable(Boolean downloadable) {
        this.downloadable = downloadable;
    }

    @Override
    public final Integer getRetryCount() {
        return getProgress();
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    @Override
    public final String getLocalPath() {
        return getLocalName();
    }

    @Override
    public final boolean isDownloaded() {
        return isStale();
    }

    public void setFailed(Boolean failed) {
        this.failed = failed;
    }

    public void setDownloadId2(Long downloadId) {
        this.downloadId = downloadId;
    }

    public void setRetryCount2(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSizeBytes(Long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final Long getLastModified() {
        return getDownloadId2();
    }

    /**
     * Only sets downloadable to TRUE, after which isSynced returns TRUE; no other field is reset.
     */
    @Override
    public final void clearDownload() {
        setDownloadable(Boolean.TRUE);
    }

    /**
     * Writes wifiOnly, which isQueued and isRefreshing read; isPaused reads cancelled, so it does
     * not reflect this call.
     */
    @Override
    public final void setPaused(boolean paused) {
        setWifiOnly(paused);
    }

    @Override
    public final Boolean isPinned() {
        return getFailed();
    }

    @Override
    public final int getProgressPercent() {
        return getRetryCount2();
    }

    @Override
    public final boolean isCompleted() {
        return isRetryable();
    }

    /**
     * Reads path, the field that setLocalPath and setFilePath write; setErrorMessage writes title
     * instead.
     */
    @Override
    public final String getErrorMessage() {
        return getPath();
    }

    @Override
    public final Long getSizeBytes() {
        return getSizeBytes2();
    }

    /**
     * Decodes the stored name with Enum.valueOf. A null name becomes the empty string, and any
     * text that is not an exact constant name, case included, makes valueOf throw; the throwable
     * is swallowed and null is returned. For example, the text "null" left by setStatus(null)
     * reads back as null.
     */
    @Override
    public final UnitDownloadStatusEnum getStatus() {
        UnitDownloadStatusEnum decoded = null;
        try {
            String name = getStatusName();
            decoded = UnitDownloadStatusEnum.valueOf(name != null ? name : "");
        } catch (Throwable th) {
        }
        return decoded;
    }

    @Override
    public final String getUrl() {
        return getUrl2();
    }

    @Override
    public final void setUrl(String url) {
        setUrl2(url);
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Narrows the stored long with an int cast, so only values within int range come back
     * unchanged.
     */
    @Override
    public final int getTotalBytes() {
        return (int) totalBytes;
    }

    @Override
    public final int getGroupId() {
        return readGroupId();
    }

    public String getUrl2() {
        return url;
    }

    /**
     * Reads url, whereas setFileName writes localName.
     */
    @Override
    public final String getFileName() {
        return getUrl2();
    }

    public Integer getProgress() {
        return progress;
    }

    public String getPath() {
        return path;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * Writes path; getLocalPath reads localName, which setFileName and setFileId write.
     */
    @Override
    public final void setLocalPath(String localPath) {
        setPath(localPath);
    }

    public int readGroupId() {
        return groupId;
    }

    @Override
    public final void setErrorMessage(String errorMessage) {
        setTitle(errorMessage);
    }

    @Override
    public final boolean isQueued() {
        return isWifiOnly();
    }

    public Boolean getDownloadable() {
        return downloadable;
    }

    @Override
    public final boolean isPaused() {
        return isCancelled2();
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    @Override
    public final void setFileName(String fileName) {
        setLocalName(fileName);
    }

    public Boolean getFailed() {
        return failed;
    }

    public Long getDownloadId2() {
        return downloadId;
    }

    public int getPriority() {
        return priority;
    }

    public int getRetryCount2() {
        return retryCount;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * String.valueOf stores the constant's name, or the four-letter text "null" when status is
     * null.
     */
    @Override
    public final void setStatus(UnitDownloadStatusEnum status) {
        setStatusName(String.valueOf(status));
    }

    public boolean isCancelled2() {
        return cancelled;
    }

    @Override
    public final void setPinned(Boolean pinned) {
        setFailed(pinned);
    }

    public boolean isRetryable() {
        return retryable;
    }

    @Override
    public final void setRetryCount(Integer retryCount) {
        setProgress(retryCount);
    }

    public int getRank() {
        return rank;
    }

    @Override
    public final boolean isDownloading() {
        return isHidden();
    }

    @Override
    public final int getDownloadId() {
        return getRank();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public final Boolean isSynced() {
        return getDownloadable();
    }

    public Long getSizeBytes2() {
        return sizeBytes;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStale(boolean stale) {
        this.stale = stale;
    }

    public boolean isStale() {
        return stale;
    }

    // The download record's fields under the names its copy (AppHelpers.copyUnitFields) and the
    // downloader use.

    @Override
    public final int getUnitId() {
        return rank;
    }

    /**
     * Writes the primary key field that every id getter here returns.
     */
    public final void setUnitId(int unitId) {
        this.rank = unitId;
    }

    /** The unit id that keys the unit's download. */
    public final int downloadKey() {
        return rank;
    }

    @Override
    public final int getStoredUnitId() {
        return rank;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final Boolean getSupportsDownloadableContent() {
        return downloadable;
    }

    public final void setSupportsDownloadableContent(Boolean supports) {
        this.downloadable = supports;
    }

    @Override
    public final int getOrderWithinCourse() {
        return priority;
    }

    public final void setOrderWithinCourse(int order) {
        this.priority = order;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public final int getDownloadPercent() {
        return retryCount;
    }

    public final void setDownloadPercent(int percent) {
        this.retryCount = percent;
    }

    @Override
    public final String getContentMetadataJson() {
        return contentMetadataJson;
    }

    public final void setContentMetadataJson(String json) {
        this.contentMetadataJson = json;
    }

    /** Where a SCORM package was unpacked (compared with the unit's launch file). */
    @Override
    public final void setExtractedPath(String path) {
        setTitle(path);
    }

    @Override
    public final void setExtracted(Boolean extracted) {
        this.extracted = extracted;
    }

    @Override
    public final String getFileId() {
        return localName;
    }

    public final void setFileId(String fileId) {
        this.localName = fileId;
    }

    @Override
    public final String getFilePath() {
        return path;
    }

    @Override
    public final void setFilePath(String filePath) {
        this.path = filePath;
    }

    @Override
    public final Long getUrlDeterminedTimeStamp() {
        return downloadId;
    }

    public final void setUrlDeterminedTimeStamp(Long time) {
        this.downloadId = time;
    }

    @Override
    public final Long getLastRefreshTimeStamp() {
        return sizeBytes;
    }

    public final void setLastRefreshTimeStamp(Long time) {
        this.sizeBytes = time;
    }

    @Override
    public final Long getLastSynced() {
        return sizeBytes;
    }

    @Override
    public final boolean getHasDeterminedUrl() {
        return hidden;
    }

    public final void setHasDeterminedUrl(boolean determined) {
        this.hidden = determined;
    }

    @Override
    public final boolean getContentAlreadyDownloaded() {
        return retryable;
    }

    public final void setContentAlreadyDownloaded(boolean downloaded) {
        this.retryable = downloaded;
    }

    @Override
    public final boolean getRequiresPostProcessing() {
        return cancelled;
    }

    public final void setRequiresPostProcessing(boolean requires) {
        this.cancelled = requires;
    }

    @Override
    public final boolean getSupportsUrlCaching() {
        return supportsUrlCaching;
    }

    public final void setSupportsUrlCaching(boolean supports) {
        this.supportsUrlCaching = supports;
    }

    @Override
    public final boolean isRefreshing() {
        return wifiOnly;
    }

    public final void setRefreshing(boolean refreshing) {
        this.wifiOnly = refreshing;
    }

    /**
     * Same effect as setStatus; both end in statusName.
     */
    @Override
    public final void setDownloadStatus(UnitDownloadStatusEnum status) {
        setStatus(status);
    }

    @Override
    public final void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * The long is boxed into sizeBytes, overwriting any size or refresh time stored there.
     */
    @Override
    public final void setUpdatedAt(long time) {
        this.sizeBytes = time;
    }

    /** The content was fetched again: it is no longer stale. */
    @Override
    public final void touch() {
        this.stale = false;
    }

    /**
     * Writes the same field as setContentMetadataJson.
     */
    @Override
    public final void setMetadata(String json) {
        this.contentMetadataJson = json;
    }
}
