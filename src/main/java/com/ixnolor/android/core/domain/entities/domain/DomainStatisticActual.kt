/*
 * Two constants, INT and TIMESTAMP, among the domain statistic entities.
 */
package com.ixnolor.android.core.domain.entities.domain

enum class DomainStatisticActual {
    INT,
    TIMESTAMP
}
