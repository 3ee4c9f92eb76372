/*
 * Each invoke builds a new UnitFragment and attaches, as its argument setup, a DeferredAction
 * carrying the two stored ints with a trailing 0.
 */
package app.providers;

import app.base.BaseFragment;
import app.ui.events.DeferredAction;
import app.ui.events.UnitFragment;

import kotlin.jvm.functions.Function0;

public final class ActionProvider implements Function0 {
    public final int first;
    public final int second;

    public ActionProvider(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        BaseFragment unitFragment = new UnitFragment();
        // The setup is attached before the fragment is returned, so every caller gets a fragment
        // that already carries both ints.
        unitFragment.argumentsSetup = new DeferredAction(unitFragment, this.first, this.second, 0);
        return unitFragment;
    }
}
