/*
 * Callback that morphs the button stored at item.position in the holder's buttons map. Kind 0
 * morphs it with morphIn, the holder's text transition. Any other kind first saves the button's
 * current label in pendingText and then morphs with morphOut, the icon transition sized by
 * SizeConfigurer. IltUnitActionHandler schedules kind 0 on the main thread.
 */
package ilt.unit;

import app.databinding.WelneriaButtonBinding;

import kotlin.Unit;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

import kotlin.jvm.functions.Function0;

public final class ButtonMorphAction implements Function0 {
    public final int kind;
    public final IltUnitViewHolder owner;
    public final ViewConfig item;

    public ButtonMorphAction(IltUnitViewHolder owner, ViewConfig item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IltUnitViewHolder owner = this.owner;
        ViewConfig item = this.item;
        // Kind is fixed at construction. If the map has no entry for the position, either branch
        // does nothing and still returns Unit.
        switch (this.kind) {
            case 0: {
                SizeConfigurer configurer = ActionModeCompat.SIZE_CONFIGURER;
                int position = item.position;
                // Map keys are item positions, and the cast expects every stored value to be a
                // WelneriaButtonBinding.
                WelneriaButtonBinding welneria = (WelneriaButtonBinding) owner.buttons.get(position);
                if (welneria != null) {
                    WelneriaButton.morphTo(welneria.button, owner.morphIn, null, 6);
                }
                return unit;
            }
            default: {
                SizeConfigurer configurer = ActionModeCompat.SIZE_CONFIGURER;
                int position = item.position;
                WelneriaButtonBinding welneria2 = (WelneriaButtonBinding) owner.buttons.get(position);
                if (welneria2 != null) {
                    WelneriaButton button = welneria2.button;
                    // Remember the label so it can be restored when morphing back.
                    owner.pendingText = button.getText();
                    WelneriaButton.morphTo(button, owner.morphOut, null, 6);
                }
                return unit;
            }
        }
    }
}
