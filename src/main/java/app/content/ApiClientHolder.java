package app.content;

import app.messages2.MessageRepository;
import app.sync.ValueFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ApiClientHolder {

    public final MessageRepository serverApi;

    public final Q9.z_2 lazyValue;

    public ApiClientHolder(final MessageRepository serverAPI) {
        Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");

        this.serverApi = serverAPI;
        // Built from ValueFactory(11) alone; serverApi plays no part in it.
        this.lazyValue = LazyKt.lazy(new ValueFactory(11));
    }

}
