/*
 * Deferred setter that, when invoked, fills a PickerDialogFragment's host state with a title,
 * options, row formatter, selection and mode, and links it to the owning AlertDialogState.
 */
package app.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyListConfigAction implements Function0 {
    public final boolean enabled;
    public final Function2 onSelect;
    public final PickerDialogFragment owner;
    public final List items;
    public final Integer selectedIndex;
    public final AlertDialogState state;
    public final String title;

    public ApplyListConfigAction(PickerDialogFragment owner, AlertDialogState state, String title, List items, Function2 onSelect, Integer selectedIndex, boolean enabled) {
        this.owner = owner;
        this.state = state;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        this.owner.getHostState().dialogManager = this.state;
        this.owner.getHostState().id = this.title;
        PickerDialogFragment.PickerState hostState = this.owner.getHostState();
        List options = this.items;
        // A null list throws here, after dialogManager and id are already set.
        Intrinsics.checkNotNullParameter(options, "<set-?>");
        hostState.options = options;
        // ChoiceAdapter calls this with each item and its index to get the row text.
        this.owner.getHostState().optionFormatter = this.onSelect;
        this.owner.getHostState().selectedIndex = this.selectedIndex;
        // ChoiceAdapter reads this flag to choose row and text colors.
        this.owner.getHostState().multiSelect = this.enabled;
        return Unit.INSTANCE;
    }
}
