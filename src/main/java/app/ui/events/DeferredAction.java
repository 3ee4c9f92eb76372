/*
 * Zero-argument action that captures an owner and two integers and applies them when invoked. Kind
 * 0 writes the integers into a unit screen's view-model state. Any other kind routes a search view
 * model to the course-unit screen with them. The owner is cast according to the kind, so the two
 * must match.
 */
package app.ui.events;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import navigation.NavigationRequest;
import app.providers.ActionProvider;
import routing.PrerequisiteMapper;
import search.ui.UnifiedSearchViewModel;
import com.ixnolor.android.core.application.ui.NavigationScreens;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * Held strongly, unlike CallbackDispatcher's target, so a pending action keeps its owner
     * alive.
     */
    public final Object owner;
    public final int index;
    public final int offset;

    /**
     * Parameters arrive as owner, index, offset, kind, which differs from the field order.
     */
    public DeferredAction(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = obj;
        this.index = i;
        this.offset = i2;
    }

    @Override
    public final Object invoke() {
        int i2 = this.offset;
        int i = this.index;
        switch (this.kind) {
            case 0: {
                UnitFragment unitFragment = (UnitFragment) this.owner;
                // Kind 0 stores index and offset as the unit screen's course and unit.
                unitFragment.getViewModel().state.courseId = i;
                unitFragment.getViewModel().state.unitId = i2;
                return Unit.INSTANCE;
            }
            default: {
                UnifiedSearchViewModel unifiedSearchViewModel = (UnifiedSearchViewModel) this.owner;
                // index and offset go to ActionProvider in that order to identify the unit to
                // open.
                NavigationRequest navigationRequest = new NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, new ActionProvider(i, i2));
                PrerequisiteMapper.navigate(unifiedSearchViewModel.router, navigationRequest);
                return Unit.INSTANCE;
            }
        }
    }
}
