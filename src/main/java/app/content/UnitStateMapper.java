/*
 * Rx Function whose branch is fixed by the type given at construction, bound to one use case and
 * one unit id. Type 0 ignores the incoming Unit and returns a new loadUnitContent Observable for
 * the same id, so it belongs inside a flatMap. Every other type takes a kotlin Pair, may replace
 * its second element, and returns a new Pair that keeps the first.
 */
package app.content;

import app.data.realm.UnitDetailsDb;
import app.model.UnitEntity;
import database.UnitWriteTask;
import app.sync.tasks.UnitTransaction;
import app.unit.UnitTypes;
import threading.ThreadGuard;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Type 0 loads the unit content; any other type re-reads a stored unit that is
 * no longer available, after a database write for it.
 */
public final class UnitStateMapper implements Function {

    public final int type;

    public final UnitDownloadUseCase unitDownloader;

    public final int unitId;

    public UnitStateMapper(
            final UnitDownloadUseCase _unitDownloader,
            final int _unitId,
            final int type
    ) {
        this.type = type;

        this.unitDownloader = _unitDownloader;
        this.unitId = _unitId;
    }

    @Override
    public final Object apply(final Object it2) {
        switch (this.type) {
            case 0: {
                final Unit it = (Unit) it2;
                Intrinsics.checkNotNullParameter(it, "it");
                return this.unitDownloader.loadUnitContent(this.unitId);
            }
            default: {
                final Pair pair = (Pair) it2;
                Intrinsics.checkNotNullParameter(pair, "pair");

                UnitEntity unitEntity = (UnitEntity) pair.getSecond();
                // Only a non-null unit for which isInvalidAssessment and hasNoContent are false
                // and isAvailable is false is refreshed. Any other value passes through unchanged.
                if (unitEntity != null && !UnitTypes.isInvalidAssessment(unitEntity) && !UnitTypes.hasNoContent(unitEntity) && !unitEntity.isAvailable()) {
                    final UnitDownloadUseCase downloader = unitDownloader;

                    final UnitTransaction transaction = new UnitTransaction(downloader.dbCourses, unitId, 0);
                    // The write runs on the calling thread, so callers should apply this mapper
                    // off the main thread.
                    ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
                    database.RealmExecutor.execute(new UnitWriteTask(transaction, 0));

                    // Re-reads by this mapper's unitId, not by any id in the entity, and takes the
                    // first stored row.
                    final UnitDetailsDb unit = (UnitDetailsDb) CollectionsKt.firstOrNull(downloader.dbCourses.loadList(unitId));

                    if (unit != null) {
                        unitEntity = UnitTypes.cloneUnit(unit);
                    } else {
                        // If nothing is stored for the id after the write, the Pair's second
                        // element becomes null.
                        unitEntity = null;
                    }
                }

                return new Pair(pair.getFirst(), unitEntity);
            }
        }
    }
}
