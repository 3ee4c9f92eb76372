package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.squareup.moshi.Json

/** The domain's statistics in three groups. The JSON reads them as lists (Moshi has no ArrayList adapter); the admin screen gets copies as ArrayList. */
class DomainStatisticsResponseJson {
    @Json(name = "learnerStats") var learnerList: List<DomainStatisticJson> = emptyList()
    @Json(name = "topStats") var topList: List<DomainStatisticJson> = emptyList()
    @Json(name = "bottomStats") var bottomList: List<DomainStatisticJson> = emptyList()

    val learnerStats: ArrayList<DomainStatisticJson> get() = ArrayList(learnerList)
    val topStats: ArrayList<DomainStatisticJson> get() = ArrayList(topList)
    val bottomStats: ArrayList<DomainStatisticJson> get() = ArrayList(bottomList)
}
