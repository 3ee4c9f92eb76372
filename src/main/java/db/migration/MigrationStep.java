/*
 * Runs one piece of a VersionedDbMigration on demand. Kind 0 performs the schema and data change
 * for DB version 18 on the owner's database, and any other kind builds the migration for the
 * version below it.
 */
package db.migration;

import android.content.ContentValues;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MigrationStep extends Lambda implements Function0 {
    public final int kind;
    public final VersionedDbMigration owner;

    public MigrationStep(VersionedDbMigration migration, int kind) {
        super(0);
        this.kind = kind;
        this.owner = migration;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                VersionedDbMigration migration = owner;
                // Existing sessions get sr_evaluated 1 by default. The update then moves every
                // session_replay_metadata row from OFFLINE to READY_FOR_SYNC and leaves rows with
                // any other status as they are.
                migration.database.execSQL("ALTER TABLE session_table ADD COLUMN sr_evaluated   INTEGER  DEFAULT 1");
                ContentValues values = new ContentValues();
                values.put("status", "READY_FOR_SYNC");
                migration.database.update("session_replay_metadata", values, "status = ?", new String[]{"OFFLINE"});
                return Unit.INSTANCE;
            default:
                // Selector 7 maps to DB version 17 in getVersion.
                return new VersionedDbMigration(owner.database, 7);
        }
    }
}
