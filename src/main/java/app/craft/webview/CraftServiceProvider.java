package app.craft.webview;

import units.UnitController;

import webview.WebViewUtil;

/**
 * Supplies a dependency for the fragment by kind.
 */
public final class CraftServiceProvider extends yf.m_2 implements xf.a_2 {
    public final int kind;
    public final CraftIxtaDorFragment owner;

    public CraftServiceProvider(CraftIxtaDorFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f() {
        // Kind 0 returns WebViewUtil and kind 1 returns UnitController. Any other kind returns the
        // CraftViewModel.
        switch (kind) {
            case 0:
                return q8.a_2.p(owner)
                        .a(yf.y_2.a.b(WebViewUtil.class), null, null);
            case 1:
                return q8.a_2.p(owner)
                        .a(yf.y_2.a.b(UnitController.class), null, null);
            default:
                Ef.c_2 viewModelClass = yf.y_2.a.b(CraftViewModel.class);
                return t6.a_2.p(owner, null, viewModelClass, null);
        }
    }
}
