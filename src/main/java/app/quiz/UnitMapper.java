/*
 * Stream mapper for one unit of a course, identified by unitIndex and chosen by kind. kind 0 reads
 * the unit from the local store and wraps it, or nothing, in a SearchState. kind 1 prepares a unit
 * from the server and then starts a test if needed. Any other kind saves a server unit to Realm
 * and wraps it.
 */
package app.quiz;

import app.mapping.CourseMappers;
import database.RealmExecutor;

import app.data.realm.UnitDetailsDb;
import app.model.UnitEntity;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import misc.Helpers;
import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson;

public final class UnitMapper implements Function {
  public final QuizRepository repository;
  public final int unitIndex;
  public final int kind;

  public UnitMapper(final QuizRepository quizRepository, final int unitIndex, final int kind) {
    this.kind = kind;
    this.repository = quizRepository;
    this.unitIndex = unitIndex;
  }

  @Override
  public final Object apply(final Object obj) {
    Object input;
    switch (this.kind) {
      case 0:
        input = obj;
        Intrinsics.checkNotNullParameter((Unit) input, "it");
        final UnitDetailsDb unitDb =
          (UnitDetailsDb) CollectionsKt.firstOrNull(
            this.repository.dbCourses.loadList(this.unitIndex));
        SearchState searchState;
        // Unusable units count as absent: a missing row, an invalid assessment, or a unit with no
        // content unless it is an unreleased empty one.
        if (unitDb == null
          || UnitTypes.isInvalidAssessment(unitDb)
          || (UnitTypes.hasNoContent(unitDb) && !UnitTypes.isUnreleasedEmpty(unitDb))) {
          final SearchState emptyState = new SearchState(null);
          searchState = emptyState;
        } else {
          final SearchState unitState =
            new SearchState(unitDb);
          searchState = unitState;
        }
        return searchState;

      default:
        input = obj;
        Intrinsics.checkNotNullParameter((UnitEntity) input, "unitFromServer");
        final LocalCourseRepository
          unitRepository = this.repository.dbCourses;
        final int index = this.unitIndex;
        final UnitEntity unitEntity = (UnitEntity) input;
        // The write goes through Realm, so this branch must run off the main thread.
        Helpers.requireNotMainThread("Tried to perform Realm write on the Main Thread!");
        RealmExecutor.execute(realm -> {
          // The entity is cast to UnitDetailsDb for the write; insertOrUpdate replaces any stored
          // row with the same primary key.
          realm.insertOrUpdate((UnitDetailsDb) unitEntity);
          return Unit.INSTANCE;
        });
        SearchState savedState = new SearchState(unitEntity);
        return savedState;

      case 1:
        input = obj;
        final CourseUnitJson courseUnitJson =
          (CourseUnitJson) input;
        Intrinsics.checkNotNullParameter(courseUnitJson, "unitFromServer");
        final UnitType deriveUnitType =
          UnitTypes.deriveUnitType(CourseMappers.toUnitDb(courseUnitJson));
        // The derived type replaces the server's type only for offline-capable units, and only
        // when it is not unknown.
        if (UnitTypes.isOfflineCapable(CourseMappers.toUnitDb(courseUnitJson)) && deriveUnitType != UnitType.unknown) {
          courseUnitJson.unitType = deriveUnitType;
        }
        QuizRepository.decryptQuestions(this.repository, courseUnitJson);
        // The json is converted again after the type change and the decryption, so this conversion
        // is built from the updated json.
        return QuizRepository.initiateTestIfNeeded(
          this.repository, CourseMappers.toUnitDb(courseUnitJson), this.unitIndex);
    }
  }
}
