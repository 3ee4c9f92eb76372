/*
 * Library branches of app.ixnolor.rx.CallbackDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: Media3 MediaCodecAudioRenderer AudioSink listener; kotlin-reflect PackageFragment toString (kind 3).
 */
package app.ixnolor.rx;

import kotlin.NoWhenBranchMatchedException;
import consumers.ResultConsumer;
import functions.AudioSinkListener;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function;
import functions.ResultFilter;
import android.os.Handler;
import com.google.common.reflect.e_2;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import webview.ResolvedUrl;
import webview.WebViewRequest;
import app.unit.viewmodel.CourseTimerViewModel;
import app.unit.viewmodel.StatusResult;
import media.RealmObjectHelper;
import media.RefreshParams;
import adapters.InfiniteAdapter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import units.CourseListFragment;
import search.ui.UnifiedSearchViewModel;
import app.unit.snapshot.UnitSnapshot;
import app.util.StringExtensions;
import logging.FeedbackLogger;
import reflection.PackageFragment;
import app.wire.WireDecoder;
import app.course.CompletedState;
import app.course.IdleState;
import app.course.NotAvailableState;
import app.course.StartedState;
import app.core.InstabugBridge;
import app.base.LongRunningTask;
import common.SearchState;

final class CallbackDispatcherLibrary {

    /**
     * Logs the audio sink's error, then posts a RefreshParams that carries the exception (with 1)
     * to the handler of the target's event dispatcher, so the error is delivered on that handler's
     * thread.
     */
    public final void onAudioSinkError(Exception e) {
        FeedbackLogger.error("MediaCodecAudioRenderer", "Audio sink error", e);
        var eventDispatcher = ((RealmObjectHelper) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        // When the dispatcher has no handler, nothing is posted and the error reaches only the
        // log.
        if (handler != null) {
            handler.post(new RefreshParams(eventDispatcher, e, 1));
        }
    }

    @Override
    public final String toString() {
        // Only kind 3 has its own text; every other kind falls back to the superclass's toString.
        switch (kind) {
            case 3:
                var fragment = (PackageFragment) target;
                // The fragment followed by the key set of the map computed for its member scope,
                // read through WireDecoder with the first entry of PackageFragment.properties, for
                // example "fragment: [a, b]".
                return fragment + ": " + (((Map) WireDecoder.getComputedValue(fragment.memberScope, PackageFragment.properties[0])).keySet());

            default:
                return super.toString();
        }
    }

    /**
     * Sets kind to 3; checkNotNullParameter throws on a null fragment before target is set, so
     * toString's cast never sees null.
     */
    public CallbackDispatcher(PackageFragment dispatcher) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(dispatcher, "packageFragment");
        this.target = dispatcher;
    }
}
