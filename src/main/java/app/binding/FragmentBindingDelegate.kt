package app.binding

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticJson
import statistics.DomainStatisticItem

/** The three statistics a row of the statistics screen shows, from the first three of [stats]. */
class FragmentBindingDelegate(stats: List<DomainStatisticJson>) {
    val first: DomainStatisticItem? = stats.getOrNull(0)?.let(::DomainStatisticItem)
    val second: DomainStatisticItem? = stats.getOrNull(1)?.let(::DomainStatisticItem)
    val third: DomainStatisticItem? = stats.getOrNull(2)?.let(::DomainStatisticItem)
}
