/*
 * Holds an id and a selector, and when invoked with the API client returns the matching call's
 * result for that id, passed back unchanged.
 */
package app.messages;

import api.IxnoLorApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Calls one of the API methods that take a single int argument; kind selects which.
public final class IntArgFunction implements Function1 {
    public final int kind;
    public final int value;

    /**
     * The arguments come as (value, kind): the first int is the id passed to the API and the
     * second picks the branch, so new IntArgFunction(42, 3) calls getMessage(42).
     */
    public IntArgFunction(int i9, int i10) {
        this.kind = i10;
        this.value = i9;
    }

    @Override // xf.Function1
    public final Object invoke(Object obj) {
        int i9 = this.kind;
        IxnoLorApi ixnoLorApi = (IxnoLorApi) obj;
        switch (i9) {
            // Kinds 0 and 1 make the same getDomainUser call.
            case 0:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getDomainUser(this.value);
            case 1:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getDomainUser(this.value);
            case 2:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getDiscussion(this.value);
            case 3:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getMessage(this.value);
            case 4:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.deleteDiscussion(this.value);
            case 5:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getCourseFiles(this.value);
            case 6:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getCourse(this.value);
            case 7:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                // Kind 7 marks the message as viewed by passing true.
                return ixnoLorApi.updateMessageViewed(this.value, true);
            case 8:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.getUserEvents(this.value);
            // Every kind outside 0 to 8, negative ones included, deletes the message with this id,
            // so an out-of-range kind is not rejected.
            default:
                Intrinsics.checkNotNullParameter(ixnoLorApi, "it");
                return ixnoLorApi.deleteMessage(this.value);
        }
    }
}
