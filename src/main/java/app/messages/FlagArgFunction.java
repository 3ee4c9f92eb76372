/*
 * Captures a reply id and a vote direction; when invoked with the API client it returns voteReply
 * for that reply, sending 1 for an upvote and 0 otherwise.
 */
package app.messages;

import api.IxnoLorApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlagArgFunction implements Function1 {
    public final int replyId;
    public final boolean upvote;

    public FlagArgFunction(int i9, boolean z8) {
        this.replyId = i9;
        this.upvote = z8;
    }

    @Override // xf.Function1
    public final Object invoke(Object obj) {
        IxnoLorApi ixnoLorApi = (IxnoLorApi) obj;
        Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
        return ixnoLorApi.voteReply(this.replyId, this.upvote ? 1 : 0);
    }
}
