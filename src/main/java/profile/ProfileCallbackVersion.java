/*
 * The apply branches of profile.ProfileCallback (an R8-merged class), moved here unchanged: kind 0 (the profile's
 * forced content refresh through scrambled RxJava operators) and the default (a course-units view model marking
 * units hidden, on course.CourseUnitsViewModel, SectionWithUnits and courseunits.CourseUnit, which no file here
 * has). Nothing in this version constructs these kinds as a Function. Out of the build.
 */
package profile;

import io.reactivex.rxjava3.internal.operators.observable.G_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.messages.NetworkMonitor;
import course.CourseState;
import course.CourseUnitsViewModel;
import course.SectionWithUnits;
import courseunits.CourseUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import rxfunctions.ValueConsumer;
import usecase.LocationAlertUseCase;
import usecase.UnitProgressUseCase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ProfileCallbackVersion implements Function {
    public int kind;
    public Object target;

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((Unit) arg, "it");
                    ProfileViewModel viewModel = (ProfileViewModel) target;
                    // fetchContent(forceRefreshing = true)
                    G_2 content = viewModel.profileUseCase.fetchContent(true);
                    return new io.reactivex.rxjava3.internal.operators.observable.o_2(content, 6)
                            .j(new com.instabug.library.internal.dataretention.a_2(1, viewModel));
                }
            default:
                {
                    SectionWithUnits sectionDataPair = (SectionWithUnits) arg;
                    Intrinsics.checkNotNullParameter(sectionDataPair, "it");
                    CourseUnitsViewModel viewModel = (CourseUnitsViewModel) target;
                    CourseState courseState = viewModel.courseState;
                    UnitProgressUseCase progressUseCase = viewModel.progressUseCase;
                    // Units are marked only when the course tracks progress and the network
                    // monitor reports online. Otherwise no unit is changed and markUnits is not
                    // called.
                    boolean shouldMark = courseState != null && courseState.trackProgress
                            && ((NetworkMonitor) progressUseCase.networkMonitor).isOnline();
                    int courseId = sectionDataPair.section.courseId;
                    // Collect the ids of the units that are not locked
                    ArrayList unitIds = new ArrayList<>();
                    for (Iterator iterator = ((List) sectionDataPair.units).iterator(); iterator.hasNext(); ) {
                        CourseUnit unit = (CourseUnit) iterator.next();
                        // prevLocked units are left untouched and kept out of the id list.
                        if (unit.prevLocked) {
                            continue;
                        }
                        if (shouldMark) {
                            // Stores the unit's previous isHidden in skipped before forcing it
                            // hidden.
                            unit.skipped = unit.isHidden;
                            unit.isHidden = true;
                        }
                        unitIds.add(Integer.valueOf(unit.id));
                    }
                    if (shouldMark) {
                        progressUseCase.getClass();
                        progressUseCase.progressStore.markUnits(courseId, unitIds);
                    }
                    // Always emits a single Unit, whether or not any units were marked.
                    return Observable.just(Unit.INSTANCE);
                }
        }
    }
}
