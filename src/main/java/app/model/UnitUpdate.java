/*
 * A change reported for a unit: its id, timestamp, version, update status, reply type, display
 * name, attempt count, score, last sync time, attachments and a UnitSummaryBlock of details.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;

import java.util.ArrayList;

public interface UnitUpdate {
    UnitSummaryBlock getDetails();

    Integer getVersion();

    long getTimestamp();

    int getId();

    UnitUpdateAssignmentReplyType getAssignmentReplyType();

    UnitUpdateStatus getUpdateStatus();

    String getDisplayName();

    int getAttemptCount();

    Long getLastSyncTime();

    ArrayList getAttachments();

    Float getScore();
}
