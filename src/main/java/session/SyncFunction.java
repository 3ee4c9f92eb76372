package session;

import api.IxnoLorApi;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the domain map of a typed school address, asked on that host itself (the client's scheme
 * is kept: the address has none).
 */
public final class SyncFunction implements Function1 {
    public final int kind;
    public final String host;

    public SyncFunction(String host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object api) {
        return ((IxnoLorApi) api).getDomainMap("//" + host + "/domainmap", host);
    }
}
