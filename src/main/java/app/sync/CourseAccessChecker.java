/*
 * Decides which AccessActive state a unit shows from the unit's type, the device's connectivity
 * and, for downloadable units, whether its content download has completed. The result is an
 * Observable: a single fixed value in most branches, or one item read from the download database
 * in the last branch. The checks run in a fixed order, so connectivity is tested before any
 * content rule.
 */
package app.sync;

import schedulers.SchedulerProvider;
import java.util.Objects;

import app.network.ApiCache;
import app.helpers.AppHelpers;
import app.messages.NetworkMonitor;
import app.model.AccessActive;
import app.model.UnitEntity;
import app.quiz.QuizRepository;
import io.reactivex.rxjava3.core.Observable;
import app.sync.tasks.UnitRealmSubscription;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitDownloadCheck;
import kotlin.jvm.internal.Intrinsics;

public final class CourseAccessChecker {
  public final SchedulerProvider schedulers;
  /**
   * Typed as ApiCache but cast to NetworkMonitor in checkCourseAccess, so the instance passed in
   * must also be a NetworkMonitor or that cast throws ClassCastException.
   */
  public final ApiCache reachabilityManager;
  public final LocalCourseRepository dbCourses;
  public final QuizRepository coursesRepository;
  public final UnitContentDownloader unitContentDownloader;

  public CourseAccessChecker(SchedulerProvider schedulers, ApiCache reachabilityManager, LocalCourseRepository dbCourses, QuizRepository coursesRepository, UnitContentDownloader unitContentDownloader) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
    Intrinsics.checkNotNullParameter(dbCourses, "dbCourses");
    Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
    Intrinsics.checkNotNullParameter(unitContentDownloader, "unitContentDownloader");
    this.schedulers = schedulers;
    this.reachabilityManager = reachabilityManager;
    this.dbCourses = dbCourses;
    this.coursesRepository = coursesRepository;
    this.unitContentDownloader = unitContentDownloader;
  }

  // Resolves the access state of a unit from its type, the connectivity and its downloaded content.
  public static final Observable checkCourseAccess(CourseAccessChecker checker, UnitEntity unitData) {
    Observable resultJoin;
    Objects.requireNonNull(checker);
    // A unit that is none of these three kinds skips every other check and gets EXPIRED.
    if (UnitTypes.isInvalidAssessment(unitData) || UnitTypes.isScorable(unitData) || AppHelpers.isValidUrl(unitData)) {
      boolean isOnline = ((NetworkMonitor) checker.reachabilityManager).isOnline();
      AccessActive accessActive = AccessActive.ACTIVE;
      // Being online takes precedence over the content checks below, so an online unit of these
      // kinds is always ACTIVE.
      if (isOnline) {
        resultJoin = Observable.just(accessActive);
        return resultJoin;
      } else if (UnitTypes.isInvalidAssessment(unitData) || UnitTypes.hasNoContent(unitData)) {
        resultJoin = Observable.just(AccessActive.LOCKED);
        return resultJoin;
      } else if (!UnitTypes.canDisplayInline(unitData) || AppHelpers.isValidUrl(unitData)) {
        resultJoin = Observable.just(AccessActive.SCHEDULED);
        return resultJoin;
      } else if (!UnitTypes.isDownloadable(unitData)) {
        resultJoin = Observable.just(accessActive);
        return resultJoin;
      } else {
        UnitContentDownloader unitContentDownloader = checker.unitContentDownloader;
        Objects.requireNonNull(unitContentDownloader);
        // Watches the download record for this unit id and turns each record into a completed
        // flag. It keeps only the first result, so the stream emits ACTIVE or LOCKED once and then
        // completes.
        resultJoin = Observable.create(new UnitRealmSubscription(unitContentDownloader.downloadDatabase, unitData.getId())).map(UnitDownloadCheck.COMPLETED_PREDICATE).map(done -> (Boolean) done ? AccessActive.ACTIVE : AccessActive.LOCKED).take(1);
        return resultJoin;
      }
    } else {
      resultJoin = Observable.just(AccessActive.EXPIRED);
    }
    return resultJoin;
  }

}
