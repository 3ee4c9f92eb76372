package app.scorm;

import app.util3.AppUtils;

import app.koin.KoinExtensions;

import app.callback.Router;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Resolves a dependency for the fragment on every invoke: index 0 gives the Router, any other
 * index the ScormUnitViewModel.
 */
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
                // Looked up in the Koin scope of the owning fragment.
                return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            default:
                Ef.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(ScormUnitViewModel.class);
                ScormUnitFragment scormUnitFragment = this.owner;
                return KoinExtensions.resolve(scormUnitFragment, null, viewModelClass, null);
        }
    }
}
