/*
 * Click listener bound to an ActionModeCompat fragment that acts according to clickType. Type 0
 * reads the fragment's current button state and item. If the state is a SessionItem or ButtonItem
 * and the item has both a session id and a unit id, it calls handleAction with them. Any other
 * type emits Unit on the fragment's buttonClicks subject.
 */
package ilt.unit;

import android.view.View;

import app.util.common.IgnoreListChecker;

import kotlin.Unit;

public final class FragmentClickListener implements View.OnClickListener {
    public final int clickType;
    public final ActionModeCompat fragment;

    public FragmentClickListener(ActionModeCompat fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActionModeCompat fragment = this.fragment;
        switch (clickType) {
            case 0:
                SizeConfigurer configurer = ActionModeCompat.SIZE_CONFIGURER;
                IgnoreListChecker m = fragment.currentButtonState();
                // Other states, such as LoadingState or null, make the click do nothing.
                if ((m instanceof SessionItem) || (m instanceof ButtonItem)) {
                    // The state is read again from the fragment instead of reusing m, so
                    // handleAction receives the current value; each read is null-checked before
                    // use.
                    IgnoreListChecker m1 = fragment.currentButtonState();
                    if (m1 != null) {
                        ViewConfig item = fragment.currentItem();
                        if (item != null) {
                            String sessionId = item.sessionId;
                            if (sessionId != null) {
                                // The item is also fetched twice, and a null on either read, or a
                                // null id, stops the click silently.
                                ViewConfig item1 = fragment.currentItem();
                                if (item1 != null) {
                                    String unitId = item1.unitId;
                                    if (unitId != null) {
                                        fragment.handleAction(m1, sessionId, unitId, null);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                fragment.buttonClicks.onNext(Unit.INSTANCE);
                return;
        }
    }
}
