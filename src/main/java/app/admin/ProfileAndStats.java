/*
 * Immutable pair of a profile and domain statistics, either of which may be null; the mappers fill
 * one half and leave the other null. Equality and hashing cover both halves, so two pairs with
 * equal parts are interchangeable.
 */
package app.admin;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson;

import app.unit.TestReportUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAndStats {

    /**
     * Null when the pair carries only statistics.
     */
    public final TestReportUnit profile;

    /**
     * Null when the pair carries only a profile.
     */
    public final DomainStatisticsResponseJson stats;

    public ProfileAndStats(TestReportUnit testReportUnit, DomainStatisticsResponseJson domainStatisticsResponseJson) {
        this.profile = testReportUnit;
        this.stats = domainStatisticsResponseJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAndStats)) {
            return false;
        }
        ProfileAndStats profileAndStats = (ProfileAndStats) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two stats-only pairs with equal stats
        // match.
        if (!Intrinsics.areEqual(this.profile, profileAndStats.profile)) {
            return false;
        }
        return Intrinsics.areEqual(this.stats, profileAndStats.stats);
    }

    @Override
    public final int hashCode() {
        TestReportUnit testReportUnit = this.profile;
        // Null halves hash to 0. With profile hash 5 and stats hash 2 the result is 5 * 31 + 2 =
        // 157, and a pair with both halves null hashes to 0.
        int hashCode = (testReportUnit == null ? 0 : testReportUnit.hashCode()) * 31;
        DomainStatisticsResponseJson domainStatisticsResponseJson = this.stats;
        return hashCode + (domainStatisticsResponseJson != null ? domainStatisticsResponseJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileAndStats(profile=" + this.profile + ", stats=" + this.stats + ")";
    }
}
