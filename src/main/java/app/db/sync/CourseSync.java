package app.db.sync;

import app.courses.CourseStatusUtils;
import app.mapping.CourseMappers;

import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;

import courses.CourseDb;

import io.realm.RealmList;

/**
 * A stored course brought up to date with the server's copy (the course save, ActionDispatcher 12),
 * inside the write transaction.
 */
public final class CourseSync {
    private CourseSync() {
    }

    /**
     * The stored course takes the server's fields as a resent course does (mergeLocalState: the last
     * unit stays when the server names none), but keeps its own units: the caller merges those.
     */
    public static void updateFrom(CourseDb stored, CourseJson json) {
        RealmList units = stored.getRealmUnits();
        CourseStatusUtils.mergeLocalState(stored, CourseMappers.toCourseDb(json, null));
        stored.setRealmUnits(units);
    }

    /**
     * The course that is written in place of the stored one keeps what only this device knows: the
     * newest viewed time the server took, when it was last recomputed here, and the last unit when
     * the server names none.
     */
    public static void copyFields(CourseDb course, CourseDb stored) {
        course.setStoredProgress(stored.getStoredProgress());
        course.setSyncedAt(stored.getSyncedAt());
        if (course.getLastAccessedUnitId() == null) {
            course.setLastAccessedUnitId(stored.getLastAccessedUnitId());
        }
    }
}
