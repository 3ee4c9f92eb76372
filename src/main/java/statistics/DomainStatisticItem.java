package statistics;

import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual;
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticJson;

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
    // A null name uses -1, which falls into the default case. WhenMappings maps enum ordinals to
    // case numbers.
    switch (name == null ? -1
            : WhenMappings.$SwitchMap$com$ixnolor$android$core$domain$entities$domain$DomainStatisticName[name.ordinal()]) {
      case 1:
        this.titleRes = 2131886126;
        break;
      case 2:
        this.titleRes = 2131886125;
        break;
      case 3:
        this.titleRes = 2131886147;
        break;
      // Cases 4-6, and also 10-11, share one title.
      case 4:
      case 5:
      case 6:
        this.titleRes = 2131886230;
        break;
      case 7:
        this.titleRes = 2131886649;
        break;
      case 8:
        this.titleRes = 2131887181;
        break;
      case 9:
        this.titleRes = 2131886838;
        break;
      case 10:
      case 11:
        this.titleRes = 2131887301;
        break;
      case 12:
        this.titleRes = 2131886837;
        break;
      default:
        // Unmapped names leave titleRes null, so callers must handle a missing title.
        this.titleRes = null;
    }

    this.statActual = stat.actual;
    this.statValue = stat.value;
  }
}
