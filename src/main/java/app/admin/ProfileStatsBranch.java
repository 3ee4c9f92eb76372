/*
 * Applies a ProfileAndStats to an AdminViewFragment in one of two ways chosen by kind. Kind 0
 * reads the statistics half, shows the statistics container and fills four statistics rows. Any
 * other kind reads the profile's answered flag and passes it to owner.updateLoadingVisibility. In
 * each branch a null half makes the call a no-op, and the animate flag given at construction is
 * passed through to every view update.
 */
package app.admin;

import android.view.View;
import kotlin.reflect.KProperty;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson;

import app.unit.TestReportFlags;
import app.unit.TestReportUnit;

import app.binding.FragmentBindingDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStatsBranch implements Function1 {

    public final int kind;
    public final AdminViewFragment owner;
    /**
     * Passed to each row binding and to updateLoadingVisibility.
     */
    public final boolean animate;

    public ProfileStatsBranch(AdminViewFragment owner, boolean animate, int kind) {
        this.kind = kind;
        this.owner = owner;

        this.animate = animate;
    }

 @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        boolean animate = this.animate;
        AdminViewFragment adminViewFragment = owner;
        boolean answered = false;
        int kind = this.kind;
        // Both branches take the same argument type; the value is cast once here and null-checked
        // inside each branch.
        ProfileAndStats profileAndStats = (ProfileAndStats) object;
        switch (kind) {
            case 0:
                // Fills the statistics rows; the first list needs six entries to fill both learner rows.
                KProperty[] statsProperties = AdminViewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(profileAndStats, "it");
                DomainStatisticsResponseJson domainStatisticsResponseJson = profileAndStats.stats;
                // A pair that carries only a profile leaves the statistics views untouched.
                if (domainStatisticsResponseJson != null) {
                    ArrayList learnerStats = domainStatisticsResponseJson.getLearnerStats();
                    ArrayList topStats = domainStatisticsResponseJson.getTopStats();
                    ArrayList bottomStats = domainStatisticsResponseJson.getBottomStats();
                    adminViewFragment.getBinding().statisticsContainer.setVisibility(View.VISIBLE);
                    List emptyList = EmptyList.INSTANCE;
                    // Splits learner stats into two rows of three. With seven entries, row one
                    // gets indices 0 to 2, row two gets 3 to 5, and entry 6 is dropped. With five
                    // entries, both rows get an empty list.
                    Pair pair2 = learnerStats.size() >= 6 ? new Pair(learnerStats.subList(0, 3), learnerStats.subList(3, 6)) : new Pair(emptyList, emptyList);
                    List list = (List) pair2.getFirst();
                    List list2 = (List) pair2.getSecond();
                    // Top and bottom rows need at least three entries; with two, the row is bound
                    // to an empty list, and beyond three only the first three are shown.
                    List list3 = topStats.size() >= 3 ? topStats.subList(0, 3) : emptyList;
                    List list4 = bottomStats.size() >= 3 ? bottomStats.subList(0, 3) : emptyList;
                    adminViewFragment.getBinding().learnerStatsRow1.bindRows(new FragmentBindingDelegate(list), animate);
                    adminViewFragment.getBinding().learnerStatsRow2.bindRows(new FragmentBindingDelegate(list2), animate);

                    adminViewFragment.getBinding().statsTopRow.bindRows(new FragmentBindingDelegate(list3), animate);

                    adminViewFragment.getBinding().statsBottomRow.bindRows(new FragmentBindingDelegate(list4), animate);
                    // The bottom row is bound with its bottom divider switched off.
                    adminViewFragment.getBinding().statsBottomRow.setWithBottomDivider(false);
                }
                return unit;
            default:
                KProperty[] profileProperties = AdminViewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(profileAndStats, "<destruct>");
                TestReportUnit testReportUnit = profileAndStats.profile;
                // A pair that carries only statistics leaves the loading views untouched.
                if (testReportUnit != null) {
                    TestReportFlags flags = testReportUnit.getFlags();
                    if (flags != null) {
                        Boolean isAnswered = flags.isAnswered();
                        if (isAnswered != null) {
                            // answered stays false when the profile has no flags or the flag
                            // itself is null.
                            answered = isAnswered.booleanValue();
                        }
                    }
                    adminViewFragment.updateLoadingVisibility(answered, animate);
                }
                return unit;
        }
    }
}
