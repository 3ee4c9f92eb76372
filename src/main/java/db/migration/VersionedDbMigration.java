/*
 * Implements every concrete schema step in one class, picked by an integer selector. migrate runs
 * that selector's SQL, getVersion maps it to a DB version, and the constructor picks what lazily
 * builds the step below it. Selectors 0 to 8 map to versions 10 to 18, 9 to 13 map to 3 to 7, 14
 * maps to 8 and all others map to 9, so selector order is not version order. Most steps catch
 * their own failure, log it under a hard-coded version and rethrow it. Selector 8, selector 14 and
 * unmatched selectors delegate to step objects through runStep, while selector 0 just lets errors
 * escape.
 */
package db.migration;

import kotlin.LazyKt;
import app.util.common.EditorProvider;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.Result;

import kotlin.Unit;

import kotlin.reflect.jvm.internal.impl.resolve.constants.n_2;

import kotlin.jvm.internal.Intrinsics;

import app.core.bridge.InstabugUtils;


import log.InstabugLog;

public final class VersionedDbMigration extends DbMigration {
    // Lazily created migration for the preceding version.
    public final EditorProvider previous;
    // Selects which schema step this instance runs; getVersion() maps it to the DB version.
    public final int version;
    /**
     * Every statement of migrate, and of the step objects it creates, runs on this handle. Nothing
     * here opens a transaction, so statements that ran earlier in a failed step stay applied
     * unless a caller's transaction rolls them back.
     */
    public final SQLiteDatabase database;

    /**
     * In every branch, version is set to Result unchanged, and db must be non-null or
     * checkNotNullParameter throws. Branches differ only in which function lazily builds the
     * previous step, and that function runs at the first getPrevious call, not here.
     */
    public VersionedDbMigration(SQLiteDatabase db, int Result) {
        switch (Result) {
            case 1:
                this.version = 1;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                // Selectors 1 to 7 and 9 to 13 pass MigrationFactory the kind selector minus one;
                // for example, selector 4 passes kind 3.
                this.previous = LazyKt.lazy(new MigrationFactory(0, this));
                break;
            case 2:
                this.version = 2;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(1, this));
                break;
            case 3:
                this.version = 3;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(2, this));
                break;
            case 4:
                this.version = 4;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(3, this));
                break;
            case 5:
                this.version = 5;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(4, this));
                break;
            case 6:
                this.version = 6;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(5, this));
                break;
            case 7:
                this.version = 7;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(6, this));
                break;
            case 8:
                this.version = 8;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                // Selector 8 (DB version 18) takes its previous step from MigrationStep kind 1,
                // which builds selector 7 (DB version 17) on the same database.
                this.previous = LazyKt.lazy(new MigrationStep(this, 1));
                break;
            case 9:
                this.version = 9;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(8, this));
                break;
            case 10:
                this.version = 10;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(9, this));
                break;
            case 11:
                this.version = 11;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(10, this));
                break;
            case 12:
                this.version = 12;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(11, this));
                break;
            case 13:
                this.version = 13;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationFactory(12, this));
                break;
            case 14:
                this.version = 14;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                // Selector 14 uses MigrationStepV8 with kind 1 here and kind 0 in migrate;
                // selector 15 pairs MigrationStepV9 the same way.
                this.previous = LazyKt.lazy(new MigrationStepV8(this, 1));
                break;
            case 15:
                this.version = 15;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                this.previous = LazyKt.lazy(new MigrationStepV9(this, 1));
                break;
            default:
                this.version = Result;
                Intrinsics.checkNotNullParameter(db, "db");
                this.database = db;
                // Selector 0 and any selector outside 1 to 15 land here, keeping the value as
                // given, with n_2 and 29 supplying the previous step.
                this.previous = LazyKt.lazy(new n_2(29, this));
                break;
        }
    }

    @Override
    public final void migrate() {
        try {
            // result stays Unit.INSTANCE unless a statement throws. Each guarded case below then
            // pulls the exception out of the Result.Failure, logs it with a DB version written as
            // a literal, and rethrows it.
            Object result = Unit.INSTANCE;
            SQLiteDatabase database = this.database;
            switch (this.version) {
                case 0:
                    // Selector 0 (DB version 10) has no guard of its own, so a failure skips the
                    // log and reaches the outer catch directly.
                    database.execSQL("ALTER TABLE session_table ADD COLUMN rating_dialog_detection  TEXT DEFAULT NULL");
                    return;
                case 1: {
                    try {
                        // The three ALTERs run one by one. If the second fails, session_random_id
                        // stays added, and a rerun then fails on that duplicate column.
                        database.execSQL("Alter Table session_table ADD COLUMN  session_random_id  INTEGER DEFAULT -1 ");
                        database.execSQL("ALTER TABLE session_table ADD COLUMN  locale  TEXT DEFAULT NULL ");
                        database.execSQL("ALTER TABLE session_table ADD COLUMN  screen_size  TEXT DEFAULT NULL ");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        // The literal 11 equals getVersion for selector 1 but is not read from it,
                        // so both must change together. The same holds for the literal in each
                        // guarded case.
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(11)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 2: {
                    try {
                        // IF NOT EXISTS makes this step do nothing when the table is already
                        // there, even if its columns differ.
                        database.execSQL("CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(12)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 3: {
                    try {
                        // SQLite's ADD COLUMN has no IF NOT EXISTS form, so running this step on a
                        // table that already has sr_enabled throws, and the error is logged as
                        // version 13.
                        database.execSQL("ALTER TABLE session_table ADD COLUMN sr_enabled  INTEGER DEFAULT 1");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(13)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 4: {
                    try {
                        // Existing bug rows read connection_error as NULL after this.
                        database.execSQL("ALTER TABLE bugs_table ADD COLUMN connection_error TEXT DEFAULT NULL");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(14)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 5: {
                    try {
                        // ON CONFLICT IGNORE on features_flags_key makes an insert with an
                        // existing key skip silently instead of failing.
                        database.execSQL("CREATE TABLE IF NOT EXISTS features_flags ( features_flags_id INTEGER PRIMARY KEY  AUTOINCREMENT ,features_flags_key TEXT NOT NULL,features_flags_value TEXT NULL , UNIQUE (features_flags_key) ON CONFLICT IGNORE);");
                        // This table holds one flags row per session_serial. The cascade removes
                        // that row with its session only when the connection has foreign-key
                        // enforcement on, which SQLite leaves off by default.
                        database.execSQL("CREATE TABLE IF NOT EXISTS session_features_flags_table ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,session_serial INTEGER UNIQUE ,features_flags_array TEXT, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE);");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        // If the second CREATE fails, features_flags stays created.
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(15)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 6: {
                    try {
                        database.execSQL("ALTER TABLE bugs_table ADD COLUMN actionable_consent TEXT DEFAULT NULL");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(16)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 7: {
                    try {
                        // Old bugs get initial_frustrating_experience_id 0 and a NULL backend id.
                        // If the first ALTER succeeds and the second fails, the first column
                        // remains.
                        database.execSQL("ALTER TABLE bugs_table ADD COLUMN initial_frustrating_experience_id INTEGER DEFAULT 0");
                        database.execSQL("ALTER TABLE bugs_table ADD COLUMN backend_frustrating_experience_id TEXT DEFAULT NULL");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(17)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 8:
                    // MigrationStep kind 0 runs under runStep, which logs with getVersion() (18)
                    // rather than a literal.
                    runStep(new MigrationStep(this, 0));
                    return;
                case 9: {
                    try {
                        // This table leaves out connection_error, actionable_consent and both
                        // frustrating-experience columns, which DB versions 14, 16 and 17 add by
                        // ALTER.
                        database.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        // Selector 9 maps to DB version 3, the lowest version any selector here
                        // maps to.
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(3)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 10: {
                    try {
                        // The table has no primary key, so duplicate id values are allowed.
                        // Selector 13 later drops and recreates this same table.
                        database.execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(4)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 11: {
                    try {
                        // Rows in non_fatal_occurrence are cleared before non_fatal is rebuilt. If
                        // non_fatal_occurrence does not exist, the DELETE throws, nothing is
                        // dropped, and the error is logged as version 5.
                        database.execSQL("DELETE FROM non_fatal_occurrence");
                        database.execSQL("DROP TABLE IF EXISTS non_fatal");
                        // The rebuilt table adds priority, defaulting to 0, and every old
                        // non_fatal row is gone.
                        database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,declaring_class TEXT,file_name TEXT,method_name TEXT,message TEXT,stackTrace TEXT,line_number INTEGER,priority INTEGER DEFAULT 0)");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(5)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 12: {
                    try {
                        // terminations_table has no primary key either, and id is a plain INTEGER.
                        database.execSQL("CREATE TABLE IF NOT EXISTS terminations_table ( id INTEGER,temporary_server_token TEXT,termination_state TEXT,state TEXT,uuid TEXT DEFAULT NULL)");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(6)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 13: {
                    try {
                        // Dropping first means any stored fatal hangs are deleted. The recreated
                        // table has the same columns as the one selector 10 creates.
                        database.execSQL("DROP TABLE IF EXISTS fatal_hangs_table");
                        database.execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)");
                        // Creates session_table without the columns that DB versions 10, 11, 13
                        // and 18 add by ALTER. If the table already exists, nothing changes and it
                        // keeps its old columns.
                        database.execSQL("CREATE TABLE IF NOT EXISTS session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT,foreground_start_time INTEGER,background_start_time INTEGER,nano_start_time INTEGER,duration INTEGER,user_attributes TEXT,user_events TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,users_page_enabled INTEGER,v2_session_sent INTEGER,sync_status TEXT,production_usage TEXT,stitching_state TEXT )");
                        // Created after session_table, which its foreign key names; the UNIQUE
                        // session_serial allows one experiment row per session.
                        database.execSQL("CREATE TABLE IF NOT EXISTS session_experiment_table ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array TEXT,session_serial INTEGER UNIQUE ,experiments_dropped_count INTEGER, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE )");
                    } catch (Throwable th) {
                        result = InstabugUtils.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(7)}, 1)), error);
                        throw error;
                    }
                    return;
                }
                case 14:
                    // Selector 14 delegates to MigrationStepV8 kind 0 under runStep, so its
                    // failures are logged as version 8.
                    runStep(new MigrationStepV8(this, 0));
                    return;
                default:
                    // Selector 15 and any other unmatched selector delegate to MigrationStepV9
                    // kind 0, logged as version 9.
                    runStep(new MigrationStepV9(this, 0));
                    return;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable as is; a failure already logged in a case is not
            // logged again here.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final DbMigration getPrevious() {
        // Every branch reads the same lazy value. The first call runs the factory chosen in the
        // constructor, and later calls return that same object. A result that is not a DbMigration
        // throws ClassCastException, while null ends rollbackTo's recursion. For example, starting
        // at selector 8, rollbackTo(17) gets selector 7, whose version 17 is not above 17, so only
        // version 18 migrates.
        switch (this.version) {
            case 0:
                return (DbMigration) this.previous.getValue();
            case 1:
                return (DbMigration) this.previous.getValue();
            case 2:
                return (DbMigration) this.previous.getValue();
            case 3:
                return (DbMigration) this.previous.getValue();
            case 4:
                return (DbMigration) this.previous.getValue();
            case 5:
                return (DbMigration) this.previous.getValue();
            case 6:
                return (DbMigration) this.previous.getValue();
            case 7:
                return (DbMigration) this.previous.getValue();
            case 8:
                return (DbMigration) this.previous.getValue();
            case 9:
                return (DbMigration) this.previous.getValue();
            case 10:
                return (DbMigration) this.previous.getValue();
            case 11:
                return (DbMigration) this.previous.getValue();
            case 12:
                return (DbMigration) this.previous.getValue();
            case 13:
                return (DbMigration) this.previous.getValue();
            case 14:
                return (DbMigration) this.previous.getValue();
            default:
                return (DbMigration) this.previous.getValue();
        }
    }

    @Override
    public final int getVersion() {
        // Selectors 0 to 8 add 10 (selector 5 gives 15), and 9 to 13 subtract 6 (selector 11 gives
        // 5). Selector 14 gives 8, and every other value, selector 15 included, gives 9.
        // rollbackTo compares these numbers, not the selectors.
        switch (this.version) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 3;
            case 10:
                return 4;
            case 11:
                return 5;
            case 12:
                return 6;
            case 13:
                return 7;
            case 14:
                return 8;
            default:
                return 9;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
