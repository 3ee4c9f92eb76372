package app.sync;

import api.IxnoLorApi;
import kotlin.jvm.functions.Function1;

/** R8-merged request lambda, written from its caller: kind 4 asks the school's files named by query. */
public final class DomainRequest implements Function1 {
    public final String query;
    public final int kind;

    public DomainRequest(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object api) {
        return ((IxnoLorApi) api).searchUserFiles(query);
    }
}
