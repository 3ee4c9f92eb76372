/*
 * Function1 that null-checks its input and returns Unit. Type 0 expects RefreshParams, any other
 * type expects DeleteRecentSearch, and a wrong class fails at the cast.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UnitResultFunction implements Function1 {

    public final int type;

    public UnitResultFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((RefreshParams) obj, "it");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DeleteRecentSearch) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
