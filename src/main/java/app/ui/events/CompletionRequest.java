/*
 * Pairs a non-null CompletionInfo with a shouldComplete flag, and onCompletion marks the current
 * cached unit completed only when that flag is true.
 */
package app.ui.events;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionRequest {

    public final CompletionInfo completionInfo;
    public final boolean shouldComplete;

    public CompletionRequest(CompletionInfo completionInfo, boolean z) {
        Intrinsics.checkNotNullParameter(completionInfo, "completionInfo");
        this.completionInfo = completionInfo;
        this.shouldComplete = z;
    }
}
