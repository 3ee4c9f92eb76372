package statistics;

import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual;
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticJson;

import com.ixnolor.android.core.application.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a statistic and resolves a title string resource from its name.
 */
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
    if (name != null) {
      switch (name) {
        case ACTIVE_USER_COUNT:
          title = 2131886126;
          break;
        case ACTIVE_COURSE_COUNT:
          title = 2131886125;
          break;
        case COURSE_COUNT:
          title = 2131886230;
          break;
        case LOGIN_COUNT:
          title = 2131886649;
          break;
        case USER_COUNT:
          title = 2131887181;
          break;
        case COMPLETION_COUNT:
          title = 2131887301;
          break;
        case ENROLLMENT_COUNT:
          title = 2131886837;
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

    this.statActual = stat.actual;
    this.statValue = stat.value;
  }
}
