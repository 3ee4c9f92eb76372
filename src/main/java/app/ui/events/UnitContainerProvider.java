package app.ui.events;

import app.logging.CrashLogger;
import app.unitcontainer.UnitContainerRouter;
import app.util.AppUtils;

public final class UnitContainerProvider extends yf.m_2 implements xf.a_2 {
    public final int kind;
    public final UnitContainerFragment fragment;

    public UnitContainerProvider(UnitContainerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object f() {
        // Kind 0 resolves the router, kind 1 the crash logger, and any other kind the
        // ActionModeCompat for this fragment.
        switch (kind) {
            case 0:
                return AppUtils.getKoinScope(fragment).a(yf.y_2.a.b(UnitContainerRouter.class), null, null);
            case 1:
                return AppUtils.getKoinScope(fragment).a(yf.y_2.a.b(CrashLogger.class), null, null);
            default:
                Ef.c_2 storeProvider = yf.y_2.a.b(ActionModeCompat.class);

                return t6.a_2.p(fragment, null, storeProvider, null);
        }
    }
}
