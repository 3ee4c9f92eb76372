package profile;

import io.reactivex.rxjava3.internal.operators.observable.G_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.messages2.NetworkMonitor;
import course.CourseState;
import course.CourseUnitsViewModel;
import course.SectionWithUnits;
import courseunits.CourseUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import rxfunctions.ValueConsumer;
import usecase.LocationAlertUseCase;
import usecase.UnitProgressUseCase;

/**
 * One class serves many unrelated callbacks. kind picks the branch in methods that switch on it,
 * and target holds the object that branch acts on. A target of the wrong type fails with
 * ClassCastException when the method casts it.
 */
public final class ProfileCallback implements Function, ValueConsumer {
    public static ProfileCallback sharedInstance;
    public final int kind;
    public Object target;

    /**
     * Leaves target null, so any method that uses target throws on a dereference.
     */
    public ProfileCallback(char unused, int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        // Emits one Unit on refreshRequests for each Unit received.
        Intrinsics.checkNotNullParameter((Unit) arg, "it");
        LocationAlertUseCase locationAlertUseCase = (LocationAlertUseCase) this.target;
        locationAlertUseCase.refreshRequests.onNext(Unit.INSTANCE);
    }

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

    public ProfileCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
