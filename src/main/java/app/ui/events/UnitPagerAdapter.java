/*
 * ViewPager2 adapter that pages through the view model's cached units and holds the view model
 * only weakly. The item count and unit lookup give 0 or null once the referent is cleared or the
 * index is out of range, and createFragment then returns an empty Fragment. For a real unit it
 * builds a UnitContainerFragment whose argument setup carries the index, course, unit and view
 * model.
 */
package app.ui.events;

import app.base.BaseFragment;
import kotlin.collections.CollectionsKt;
import courses.Course;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import androidx.fragment.app.Fragment;
import app.model.UnitEntity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

public final class UnitPagerAdapter extends FragmentStateAdapter implements KoinComponent {
    public Course course;
    /**
     * Weak, so the adapter does not keep the view model alive; every method calls get() on it.
     */
    public WeakReference viewModel;

    @Override
    public final int getItemCount() {
        SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.viewModel.get();
        if (singleUnitViewModel != null) {
            SingleUnitState state = singleUnitViewModel.state;
            if (state != null) {
                List unitCache = state.unitCache;
                if (unitCache != null) {
                    return unitCache.size();
                }
            }
        }
        return 0;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final Fragment createFragment(int index) {
        UnitEntity unit = getUnit(index);
        if (unit == null) {
            return new Fragment();
        }
        // The adapter's own course takes precedence, and the view model's course is used only when
        // that one is null.
        Course course = this.course != null ? this.course : ((SingleUnitViewModel) this.viewModel.get()).course; // the units are kept with their course
        if (course == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("course");
            throw null;
        }
        SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.viewModel.get();
        UnitContainerFragment fragment = new UnitContainerFragment();
        fragment.argumentsSetup = new UnitContainerSetupAction(fragment, index, course, unit, singleUnitViewModel);
        return fragment;
    }

    public final UnitEntity getUnit(int index) {
        SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.viewModel.get();
        if (singleUnitViewModel != null) {
            SingleUnitState state = singleUnitViewModel.state;
            if (state != null) {
                List listList = state.unitCache;
                if (listList != null) {
                    return (UnitEntity) CollectionsKt.getOrNull(listList, index);
                }
            }
        }
        return null;
    }

    public UnitPagerAdapter(BaseFragment fragment) {
        super(fragment);
    }
}
