/*
 * Stream mapper over the course store of a QuizRepository, with its step chosen by kind. kind 0
 * saves a course from the server into Realm and returns what was stored. Any other kind hands a
 * units-updated map to the local store and maps the result with that same map.
 */
package app.quiz;

import database.RealmExecutor;

import app.search.ActionDispatcher;
import app.sync.tasks.LocalCourseRepository;
import app.tasks.SharedTaskHandler;

import kotlin.collections.CollectionsKt;
import courses.CourseDb;
import misc.Helpers;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;

import java.util.List;
import java.util.Map;

public final class CourseMapper implements Function {
  public final QuizRepository repository;
  public final int kind;

  public CourseMapper(final QuizRepository quizRepository, final int kind) {
    this.kind = kind;
    this.repository = quizRepository;
  }

  @Override
  public final Object apply(final Object obj) {
    switch (this.kind) {
      default:
        final Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "unitsUpdatedResponse");
        return this.repository.dbCourses.processResponse(map)
          .map(new SharedTaskHandler(20, map));
      case 0:
        final CourseJson courseJson = (CourseJson) obj;
        final Object course = courseJson;
        Intrinsics.checkNotNullParameter(course, "courseFromServer");
        final QuizRepository quizRepository = this.repository;
        final LocalCourseRepository
          dbCourses = quizRepository.dbCourses;
        final ActionDispatcher
          saveCourse = new ActionDispatcher(course, 12, dbCourses);
        // The Realm write must not run on the main thread, so this branch needs a background
        // scheduler.
        Helpers.requireNotMainThread("Tried to perform Realm write on the Main Thread!");
        RealmExecutor.execute(saveCourse);
        final int id = courseJson.id;
        final LocalCourseRepository
          dbCourses2 = quizRepository.dbCourses;
        // Reads the course back by its server id; copyFromRealm detaches the results so they stay
        // usable after the Realm call ends.
        final CourseDb courseDb = (CourseDb) CollectionsKt.firstOrNull(RealmExecutor.execute(
          realm -> realm.copyFromRealm(LocalCourseRepository.queryCourseById(realm, id).findAll())));
        // If no stored row is found, the server object itself is passed on.
        return courseDb != null ? courseDb : course;
    }
  }
}
