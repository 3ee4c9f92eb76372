/*
 * Supplies the SCORM fragment's dependencies on demand. Index 0 fetches a WebViewUtil from the
 * fragment's Koin scope, and any other index resolves the ScormUnitViewModel. Nothing is cached
 * here, so each invoke repeats the lookup.
 */
package app.scorm;

import org.koin.androidx.viewmodel.GetViewModelKt;


import webview.WebViewUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class DependencyProvider extends Lambda implements Function0 {
    public final int index;
    public final ScormUnitFragment owner;

    public DependencyProvider(ScormUnitFragment scormUnitFragment, int i) {
        super(0);
        this.index = i;
        this.owner = scormUnitFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(WebViewUtil.class), null, null);
            default:
                ScormUnitFragment scormUnitFragment = this.owner;
                // The view model is resolved against the fragment's own ViewModelStore and default
                // creation extras, so its lifetime follows that store rather than this call.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScormUnitViewModel.class), scormUnitFragment.getViewModelStore(), null, scormUnitFragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(scormUnitFragment), null);
        }
    }
}
