/*
 * RxJava Function whose result is chosen by kind. Kind 1 maps a SearchState holding a UnitEntity
 * to an ILT unit state, and kind 3 returns value boxed as an Integer. Any other kind returns a
 * Pair of TRUE and value.
 */
package task;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import common.SearchState;

import ilt.IltUnitContent;
import ilt.IltUnitContentState;
import ilt.IltUnitErrorState;
import ilt.IltUnitState;

import kotlin.Pair;

import app.model.UnitEntity;
import app.model.UnitPresentation;

import io.reactivex.rxjava3.functions.Function;

import app.util.AppUtils;

public final class ConfigurableTask implements Function {
    // Selects which operation apply() and run() perform
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as value then kind, the reverse of the field order.
     */
    public ConfigurableTask(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                IltUnitState state;
                SearchState searchState = (SearchState) obj;
                UnitEntity unitEntity = (UnitEntity) searchState.value;
                // A missing unit becomes an error state with Error.UNKNOWN rather than a null
                // result, which an RxJava 3 Function may not return.
                if (unitEntity == null) {
                    Error error = Error.UNKNOWN;
                    state = new IltUnitErrorState(error);
                } else {
                    UnitPresentation presentation = unitEntity.getPresentation();
                    int unitId = unitEntity.getId();
                    UnitCompletionStatus completionStatus = unitEntity.getCompletionStatus();
                    // Content is built from the unit's presentation, value, the unit id and its
                    // completion status. With value 5, for instance, 5 is passed between the
                    // presentation and the id.
                    IltUnitContent content = AppUtils.toIltUnitContent(presentation, this.value, unitId, completionStatus);
                    state = new IltUnitContentState(content);
                }
                return state;
            case 3:
                return Integer.valueOf(this.value);
            default:
                // For example, kind 0 or 2 with value 7 returns Pair(true, 7).
                return new Pair(Boolean.TRUE, Integer.valueOf(this.value));
        }
    }

}
