/*
 * Library branches of db.migration.MigrationFactory (an R8-merged Function0), moved here unchanged. Out of the
 * build: the Instabug SDK's SQLite migration chain (kinds 0-12); the real SDK is built.
 */
package db.migration;

import app.sync.KoinLazy;
import app.sync.UnitSyncManager;
import mood.MoodManager;
import android.content.ContentResolver;
import app.core.LocalBroadcaster;
import app.core.FileUtil;
import kotlin.Unit;
import search.InfiniteAdapter;
import search.SearchFragmentBase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.fileviewer.FileViewerViewModel;
import fileviewer.FileViewerHost;
import viewmodel.ViewModelResolver;
import app.util3.AppUtils;
import apputils.StateStore;
import scopes.ScopeOwner;
import legacymigration.LegacyDbMigration;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import cache.CacheStore;
import analytics.AnalyticsTracker;
import keyvalue.KeyValueStore;
import config.AppConfig;

/**
 * Builds or runs one database migration step, chosen by kind on each invoke; owner carries the
 * database, and its type must match the cast the kind makes.
 */
final class MigrationFactoryLibrary {

    /**
     * Only 0 to 12 are handled; any other value makes invoke throw.
     */
    private final int kind;
    /**
     * A VersionedDbMigration for every kind except 7, which casts it to LegacyDbMigration; a
     * mismatch fails with ClassCastException when invoke runs, not at construction.
     */
    private final Object owner;

    MigrationFactoryLibrary(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Most kinds return a new VersionedDbMigration on the owner's database with a version equal to
     * the kind, so kind 9 gives version 9. Kind 8 instead gives a LegacyDbMigration with version
     * 2. Kind 7 does its work at once and returns Unit.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 0);
            case 1:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 1);
            case 2:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 2);
            case 3:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 3);
            case 4:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 4);
            case 5:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 5);
            case 6:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 6);
            case 7:
                // Kind 7 first removes the stored non_fatal_state entry. It then drops both tables
                // and creates them again, so their old rows are gone. non_fatal is created before
                // non_fatal_occurrence, whose foreign key points at it and deletes occurrences
                // along with their parent row.
                StateStore.delete("non_fatal_state");
                ((LegacyDbMigration) owner).database.execSQL("DROP TABLE IF EXISTS non_fatal");
                ((LegacyDbMigration) owner).database.execSQL("DROP TABLE IF EXISTS non_fatal_occurrence");
                ((LegacyDbMigration) owner).database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,declaring_class TEXT,file_name TEXT,method_name TEXT,message TEXT,stackTrace TEXT,line_number INTEGER,priority INTEGER DEFAULT 0)");
                ((LegacyDbMigration) owner).database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT,reported_at INTEGER,state_file TEXT,non_fatal_id INTEGER, CONSTRAINT non_fatal_id, FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
                return Unit.INSTANCE;
            case 8:
                return new LegacyDbMigration(((VersionedDbMigration) owner).database, 2);
            case 9:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 9);
            case 10:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 10);
            case 11:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 11);
            case 12:
                return new VersionedDbMigration(((VersionedDbMigration) owner).database, 12);
        }
        // Reached only for kinds outside 0 to 12, since every case returns.
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
