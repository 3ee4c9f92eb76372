/*
 * One domain statistic: its name, kind, value, change and aggregation period.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName
import com.ixnolor.android.core.domain.entities.domain.StatisticAggregationPeriod

class DomainStatisticJson {
    @JvmField var name: DomainStatisticName? = null
    @JvmField var actual: DomainStatisticActual? = null
    @JvmField var value: Double? = null
    @JvmField var change: Double? = null
    @JvmField var period: StatisticAggregationPeriod? = null

    /**
     * aggregationPeriod() and period always agree, as the method only returns the field.
     */
    fun aggregationPeriod(): StatisticAggregationPeriod? = period
}
