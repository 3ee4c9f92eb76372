/*
 * Captures a course id and a unit id in that order; when invoked with the API client it returns
 * getCourseUnit for that pair, unchanged.
 */
package app.messages;

import api.IxnoLorApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PairArgFunction implements Function1 {
    public final int courseId;
    public final int unitId;

    public PairArgFunction(int i9, int i10) {
        this.courseId = i9;
        this.unitId = i10;
    }

    @Override // xf.Function1
    public final Object invoke(Object obj) {
        IxnoLorApi ixnoLorApi = (IxnoLorApi) obj;
        Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
        return ixnoLorApi.getCourseUnit(this.courseId, this.unitId);
    }
}
