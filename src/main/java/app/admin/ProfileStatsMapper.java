/*
 * RxJava Function that lifts one of two sources into a ProfileAndStats whose other half is null.
 * PROFILE_MAPPER wraps a SearchState's value as the profile, and STATS_MAPPER wraps a statistics
 * response. The two instances share this class and differ only in kind.
 */
package app.admin;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson;

import app.unit.TestReportUnit;

import common.SearchState;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStatsMapper implements Function {

    public static final ProfileStatsMapper PROFILE_MAPPER = new ProfileStatsMapper(0);
    public static final ProfileStatsMapper STATS_MAPPER = new ProfileStatsMapper(1);
    public final int kind;

    public ProfileStatsMapper(int kind) {
        this.kind = kind;
    }

 @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                SearchState searchState = (SearchState) object;
                Intrinsics.checkNotNullParameter(searchState, "it");
                // The search state's value is cast to TestReportUnit; a null value yields a pair
                // with both halves null.
                return new ProfileAndStats((TestReportUnit) searchState.value, null);
            default:
                DomainStatisticsResponseJson domainStatisticsResponseJson = (DomainStatisticsResponseJson) object;
                Intrinsics.checkNotNullParameter(domainStatisticsResponseJson, "it");
                // The statistics response has already been null-checked, so the stats half is
                // never null here.
                return new ProfileAndStats(null, domainStatisticsResponseJson);
        }
    }
}
