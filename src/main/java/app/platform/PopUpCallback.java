package app.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A pop-up window's page finished loading; the window is already shown, so nothing more is done. */
public final class PopUpCallback implements Function0 {
    public final int kind;

    public PopUpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
