/*
 * Library branch of app.sync.CourseAccessMapper (an R8-merged class), moved here unchanged. Out of the build:
 * Realm's OsObjectSchemaInfo.Builder (addPersistedProperty, addPersistedLinkProperty, build), used only by the
 * generated Realm proxies; the Realm stand-in is built instead.
 */
package app.sync;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.functions.Function;
import app.messages.NetworkMonitor;
import app.model.AccessActive;
import app.model.Course;
import app.model.TimingInfo;
import app.data.realm.UnitDetailsDb;
import app.data.realm.UnitUpdateDb;
import app.quiz.QuizRepository;
import io.reactivex.rxjava3.core.Observable;
import app.callback.TaggedCallback;
import app.sync.state.UnitsUpdateFlag;
import app.sync.state.UnitsUpdateList;
import app.sync.tasks.RealmDeleteAction;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;
import app.util.CollectionExtensions;
import kotlin.collections.CollectionsKt;
import session.model.CourseHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects native column keys for one table's schema: each add method writes one key into the
 * output array at index and advances it, and build wraps them with the table name in an
 * OsObjectSchemaInfo.
 */
final class CourseAccessMapperLibrary {

    /**
     * Holds a long[] with one slot per add call; a fourth add into a three-slot array throws
     * ArrayIndexOutOfBoundsException.
     */
    private Object output;
    /**
     * Next free slot in output; build sets it to -1.
     */
    private int index;
    private int baseCount;
    /**
     * Table name handed to the OsObjectSchemaInfo constructor.
     */
    private Object target;
    private Object units;

    public void addPersistedLinkProperty(String columnName, String tableName, RealmFieldType columnType, String linkTableName) {
        long columnKey = Property.nativeCreatePersistedLinkProperty(tableName, columnName, Property.a(columnType, false), linkTableName);
          ((long[]) output)[index++] = columnKey;  }

    public OsObjectSchemaInfo build() {
        // build leaves both counters at -1, so calling it a second time fails here.
        if (index == -1 || baseCount == -1) {
            throw new IllegalStateException("'OsObjectSchemaInfo.build()' has been called before on this object.");
        }
        OsObjectSchemaInfo result = new OsObjectSchemaInfo((String) target);
        // The units array goes along with the collected keys into the new schema info.
        OsObjectSchemaInfo.a(result.a, (long[]) output, (long[])units);
        index = -1;
        baseCount = -1;
        return result;
    }

    public void addPersistedProperty(String columnName, String tableName, RealmFieldType columnType, boolean nullable, boolean indexed, boolean required) {
        // Unlike addPersistedSimpleProperty, the caller picks nullable and indexed, and the
        // required flag is folded into the type code.
        long columnKey = Property.nativeCreatePersistedProperty(tableName, columnName, Property.a(columnType, required), nullable, indexed);
        ((long[]) output)[index++] = columnKey;
    }

    public void addPersistedSimpleProperty(String columnName, String tableName, RealmFieldType columnType) {
        long columnKey = Property.nativeCreatePersistedProperty(tableName, columnName, Property.a(columnType, false), false, false);
        ((long[]) output)[index++] = columnKey;
    }
}
