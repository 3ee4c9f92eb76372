package com.ixnolor.android.core.platform.data.entities.generated.domain

class DomainStatisticsResponseJson {
    var learnerStats: ArrayList<DomainStatisticJson> = ArrayList()
    var topStats: ArrayList<DomainStatisticJson> = ArrayList()
    var bottomStats: ArrayList<DomainStatisticJson> = ArrayList()
}
