/*
 * A no-argument supplier tied to one fragment that looks up a dependency each time it is invoked.
 * Kind 0 yields the WebViewUtil and kind 1 the UnitController from the fragment's Koin scope, and
 * any other kind resolves the CraftViewModel for that fragment. Nothing is cached here, so every
 * invoke repeats the lookup.
 */
package app.craft.webview;

import units.UnitController;

import webview.WebViewUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class CraftServiceProvider extends Lambda implements Function0 {
    public final int kind;
    public final CraftIxtaDorFragment owner;

    public CraftServiceProvider(CraftIxtaDorFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(UnitController.class), null, null);
            default:
                Ef.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(CraftViewModel.class);
                return viewmodel.ViewModelResolver.resolve(owner, null, viewModelClass, null);
        }
    }
}
