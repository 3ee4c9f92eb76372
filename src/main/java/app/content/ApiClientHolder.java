package app.content;

import app.messages2.MessageRepository;
import app.sync.ValueFactory;

import yf.Intrinsics;

public final class ApiClientHolder {

    public final MessageRepository serverApi;

    public final Q9.z_2 lazyValue;

    public ApiClientHolder(final MessageRepository serverAPI) {
        Intrinsics.e(serverAPI, "serverAPI");

        this.serverApi = serverAPI;
        // Built from ValueFactory(11) alone; serverApi plays no part in it.
        this.lazyValue = x8.a_2.T(new ValueFactory(11));
    }

}
