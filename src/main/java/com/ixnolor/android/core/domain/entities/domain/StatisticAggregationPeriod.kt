/*
 * Statistic aggregation periods: a day or a week.
 */
package com.ixnolor.android.core.domain.entities.domain

enum class StatisticAggregationPeriod {
    DAY,
    WEEK
}
