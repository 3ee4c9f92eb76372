/*
 * Wraps one statistic entry from its JSON form. It resolves the statistic's name once to a title
 * string resource and keeps the actual and value fields alongside the source object for display.
 */
package statistics;

import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual;
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticJson;

import com.ixnolor.android.core.application.R;
import kotlin.jvm.internal.Intrinsics;

public final class DomainStatisticItem {

  public final DomainStatisticJson statJson;
  public final DomainStatisticActual statActual;
  public final Double statValue;
  public final Integer titleRes;

  public DomainStatisticItem(DomainStatisticJson stat) {
    Intrinsics.checkNotNullParameter(stat, "stat");
    this.statJson = stat;
    DomainStatisticName name = stat.name;
    // A null or unmapped name leaves titleRes null, so callers must handle a missing title.
    Integer title = null;
    // Each of the twelve listed names maps to its own title resource; for example, USER_COUNT
    // gives the total-users title and LAST_LOGIN gives the last-login title.
    if (name != null) {
      switch (name) {
        case ACTIVE_USER_COUNT:
          title = R.string.admin_stat_active_users;
          break;
        case ACTIVE_COURSE_COUNT:
          title = R.string.admin_stat_active_courses;
          break;
        case COURSE_COUNT:
          title = R.string.admin_stat_courses;
          break;
        case LOGIN_COUNT:
          title = R.string.admin_stat_logins;
          break;
        case USER_COUNT:
          title = R.string.admin_stat_total_users;
          break;
        case COMPLETION_COUNT:
          title = R.string.admin_stat_units_completed;
          break;
        case ENROLLMENT_COUNT:
          title = R.string.admin_stat_new_enrollments;
          break;
        case GROUP_COUNT:
          title = R.string.admin_stat_groups;
          break;
        case BRANCH_COUNT:
          title = R.string.admin_stat_branches;
          break;
        case CERTIFICATION_COUNT:
          title = R.string.admin_stat_certifications;
          break;
        case LAST_LOGIN:
          title = R.string.admin_stat_last_login;
          break;
        case LAST_ACTIVITY:
          title = R.string.admin_stat_last_activity;
          break;
      }
    }
    this.titleRes = title;

    // These are copied once at construction, so a later reassignment of the stat's fields is not
    // reflected here.
    this.statActual = stat.actual;
    this.statValue = stat.value;
  }
}
