/*
 * Holds every step of a recorder and player controller in one Function1, chosen by a kind number
 * at construction. Kinds 1 and 2 turn the view's Mode into streams, and those streams are built
 * from new RecorderFunction instances of other kinds on the same controller. Kind 1 chains to
 * kinds 3 and 4, which produce Loading, Idle and Ready states from a track or from saved settings.
 * Kind 2 chains to kinds 5 and 6, and kind 5 chains to the default kind. Kind 0 seeks the player.
 * Whenever a Mode or Track subtype is not covered by a branch, NoWhenBranchMatchedException is
 * thrown. Every step reads and writes the one shared RecorderController, including its
 * PlayerState.
 */
package app.ui.helpers;

import androidx.media3.exoplayer.ExoPlayer;

import app.attachments.AttachmentCache;
import app.ui.events.UnitSubscriber;
import app.util.common.IgnoreListChecker;

import com.ixnolor.android.core.application.util.impl.SessionSettings;
import com.ixnolor.android.core.application.util.impl.UserPreferences;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.application.util.view.RecorderController;
import com.ixnolor.android.core.application.util.view.RecorderEvent;
import com.ixnolor.android.core.application.util.view.RecorderModeMap;
import com.ixnolor.android.core.application.util.view.RecordingPlaceholder;
import com.ixnolor.android.core.application.util.view.RecordingSnapshot;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.internal.operators.observable.F_2;
import io.reactivex.rxjava3.internal.operators.observable.G_2;

import rxutil.ErrorResult;

import schedulers.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;

import viewmodels.TagsViewModel;

import waveform.AttachmentDefaults;
import waveform.AttachmentSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderFunction implements Function1 {
    /**
     * Chooses the branch in invoke: kinds 0 to 6 have their own cases, and 7 or any other number
     * takes the default branch.
     */
    public final int kind;

    public final RecorderController controller;

    public RecorderFunction(RecorderController recorderController, int i10) {
        this.kind = i10;
        this.controller = recorderController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Seeks the player to the given fraction of its duration
                float floatValue = ((Float) obj).floatValue();
                RecorderController recorderController = this.controller;
                int i10 = PlayerRecorderView.DEFAULT_PERIOD;
                PlayerState playerState = recorderController.playerState;
                ExoPlayer exoPlayer = playerState.player;
                // Nothing is done while the state has no player.
                if (exoPlayer != null) {
                    double d = floatValue * ((u0.x_2) exoPlayer).J1();
                    // Rounding NaN is rejected with IllegalArgumentException before Math.round is
                    // called, because Math.round would otherwise quietly turn NaN into 0.
                    if (Double.isNaN(d)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    long j2 = Math.round(d);
                    ExoPlayer exoPlayer2 = playerState.player;
                    if (exoPlayer2 != null) {
                        ((D.r_2) exoPlayer2).n1(j2, 5);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                PlayerRecorderView.Mode mode2 = (PlayerRecorderView.Mode) obj;
                RecorderController recorderController2 = this.controller;
                List emptyList = EmptyList.INSTANCE;
                // A null mode becomes -1. A mode whose slot in the table is 0 reaches the final
                // else and throws.
                int intValue = mode2 != null ? RecorderModeMap.$SwitchMap$com$ixnolor$android$core$application$util$view$PlayerRecorderView$Mode[mode2.ordinal()] : -1;
                Object t;
                // With no mode, a stream of a single Ready with no amplitudes is returned, wrapped
                // in ErrorResult. Mode case 3 below returns the same.
                if (intValue == -1) {
                    F_2 justReady = Observable.just(new Ready(emptyList));
                    t = new ErrorResult(justReady);
                } else if (intValue == 1) {
                    // Mode case 1 follows loadEvents through a kind-3 RecorderFunction, which maps
                    // each track to its amplitude states, with an empty Ready passed in as well.
                    t = recorderController2.loadEvents.i(new RecorderFunction(recorderController2, 3)).h(new Ready(emptyList));
                } else if (intValue == 2) {
                    // Mode case 2 follows stateEvents through a kind-4 RecorderFunction, which
                    // maps each event to Idle or Ready from saved settings, again with an empty
                    // Ready.
                    t = recorderController2.stateEvents.g(new RecorderFunction(recorderController2, 4)).h(new Ready(emptyList));
                } else {
                    if (intValue != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    F_2 justReady2 = Observable.just(new Ready(emptyList));
                    t = new ErrorResult(justReady2);
                }
                return t;
            case 2:
                PlayerRecorderView.Mode mode3 = (PlayerRecorderView.Mode) obj;
                RecorderController recorderController3 = this.controller;
                int intValue2 = mode3 != null ? RecorderModeMap.$SwitchMap$com$ixnolor$android$core$application$util$view$PlayerRecorderView$Mode[mode3.ordinal()] : -1;
                Object h2;
                RecorderFunction recorderFunction;
                // As in kind 1, a null mode becomes -1 and a table slot of 0 throws.
                if (intValue2 != -1) {
                    if (intValue2 == 1) {
                        recorderFunction = new RecorderFunction(recorderController3, 5);
                        // Mode case 1 follows loadEvents through kind 5, which in turn follows
                        // progressEvents through the default kind.
                        h2 = recorderController3.loadEvents.i(recorderFunction);
                    } else if (intValue2 == 2) {
                        recorderFunction = new RecorderFunction(recorderController3, 6);
                        // Mode case 2 follows trackEvents through kind 6, which takes Boolean
                        // values.
                        h2 = recorderController3.trackEvents.i(recorderFunction);
                    } else {
                        if (intValue2 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Intrinsics.checkNotNullParameter(RecordingPlaceholder.INSTANCE, "element");
                        F_2 justPlaceholder = Observable.just(RecordingPlaceholder.INSTANCE);
                        // Mode case 3 emits only the placeholder, wrapped in ErrorResult.
                        h2 = new ErrorResult(justPlaceholder);
                    }
                } else {
                    io.reactivex.rxjava3.internal.operators.observable.t_2 empty = io.reactivex.rxjava3.internal.operators.observable.t_2.a;
                    h2 = new ErrorResult(empty);
                }
                return h2;
            case 3:
                // Loads a track's amplitudes and emits them as states that begin with Loading.
                Track track = (Track) obj;
                boolean z10 = track instanceof FileTrack;
                RecorderController recorderController4 = this.controller;
                Observable amplitudes;
                if (z10) {
                    AttachmentSource attachmentSource = recorderController4.trackSource;
                    FileTrack fileTrack = (FileTrack) track;
                    File file = fileTrack.file;
                    Long l10 = fileTrack.duration;
                    AttachmentCache attachmentCache = (AttachmentCache) attachmentSource;
                    attachmentCache.getClass();
                    // The cache is checked once, when invoke runs. A cache hit emits the stored
                    // list right away; a miss creates a source that resolves the file with its
                    // path and duration. A file path and a URL look up the same resolved map.
                    List list = (List) attachmentCache.resolved.get(file.getPath());
                    amplitudes = list != null ? Observable.just(list) : Observable.create(new UnitSubscriber(attachmentCache, file, AttachmentCache.resolveId(attachmentCache, l10, file, null, 4), 2));
                } else if (track instanceof UriTrack) {
                    AttachmentSource attachmentSource2 = recorderController4.trackSource;
                    UriTrack uriTrack = (UriTrack) track;
                    String str2 = uriTrack.url;
                    Long l11 = uriTrack.duration;
                    AttachmentCache attachmentCache2 = (AttachmentCache) attachmentSource2;
                    attachmentCache2.getClass();
                    Intrinsics.checkNotNullParameter(str2, "url");
                    // The URL path works the same way, keyed by the URL string and resolved with
                    // the URL in place of a file.
                    List list2 = (List) attachmentCache2.resolved.get(str2);
                    if (list2 != null) {
                        amplitudes = Observable.just(list2);
                    } else {
                        amplitudes = Observable.create(new UnitSubscriber(attachmentCache2, str2, AttachmentCache.resolveId(attachmentCache2, l11, null, str2, 2), 3));
                    }
                } else {
                    if (!(track instanceof NoTrack)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // NoTrack gets an empty list, so no lookup happens.
                    amplitudes = Observable.just(EmptyList.INSTANCE);
                }
                G_2 mapped = amplitudes.j(AmplitudeStateMapper.INSTANCE);
                // concat subscribes to the amplitude stream only after Loading has been emitted,
                // so subscribers always see Loading before any amplitude state. The result is
                // wrapped by withFallback with Idle.
                ErrorResult loadingState = IgnoreListChecker.withFallback(Observable.concat(Observable.just(Loading.INSTANCE), mapped), Idle.INSTANCE);
                return loadingState;
            case 4:
                RecorderEvent recorderEvent = (RecorderEvent) obj;
                Intrinsics.checkNotNullParameter(recorderEvent, "it");
                RecorderController recorderController5 = this.controller;
                // Missing settings or missing items count as an empty list.
                SessionSettings sessionSettings = ((UserPreferences) recorderController5.preferences).getSettings();
                List list3 = sessionSettings != null ? sessionSettings.items : null;
                if (list3 == null) {
                    list3 = EmptyList.INSTANCE;
                }
                AttachmentSource.Companion.getClass();
                // A list equal to the default amplitudes becomes Idle. Any other list, including
                // an empty one that differs from the defaults, becomes a Ready holding it.
                Object loadState = list3.equals(AttachmentDefaults.defaultAmplitudes) ? Idle.INSTANCE : new Ready(list3);
                return loadState;
            case 5:
                Track track2 = (Track) obj;
                RecorderController recorderController6 = this.controller;
                // The incoming track is not read. The result depends only on the controller's
                // progressEvents, mapped through the default kind.
                return recorderController6.progressEvents.i(new RecorderFunction(recorderController6, 7));
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RecorderController recorderController7 = this.controller;
                if (booleanValue) {
                    // When true, the timer waits playerState.startMs milliseconds, read at the
                    // moment invoke runs, before its one emission. A later change to startMs does
                    // not affect a timer already built.
                    Observable k10 = Observable.timer(recorderController7.playerState.startMs, TimeUnit.MILLISECONDS).l(((AppSchedulers) recorderController7.schedulers).main());
                    com.instabug.library.f_2 talkbackSettings = new com.instabug.library.f_2(28, recorderController7);
                    G_2 j10 = k10.j(talkbackSettings);
                    ErrorResult loadingState2 = IgnoreListChecker.withFallback(j10, RecordingPlaceholder.INSTANCE);
                    return loadingState2;
                }
                UserPreferences userPreferences = (UserPreferences) recorderController7.preferences;
                boolean isLoggedIn = userPreferences.isLoggedIn();
                SessionSettings settings = userPreferences.getSettings();
                // Without settings the snapshot's timestamp is 0. The login flag and timestamp are
                // both read when invoke runs, not when the stream is subscribed.
                long timestamp = settings != null ? settings.timestamp : 0L;
                F_2 snapshot = Observable.just(new RecordingSnapshot(timestamp, isLoggedIn));
                return new ErrorResult(snapshot);
            default:
                Boolean bool2 = (Boolean) obj;
                RecorderController recorderController8 = this.controller;
                if (bool2.booleanValue()) {
                    // When true, this follows the same timer path as kind 6, with the Boolean
                    // passed on to TagsViewModel.
                    Observable k11 = Observable.timer(recorderController8.playerState.startMs, TimeUnit.MILLISECONDS).l(((AppSchedulers) recorderController8.schedulers).main());
                    TagsViewModel tagsViewModel = new TagsViewModel(recorderController8, 16, bool2);
                    G_2 j11 = k11.j(tagsViewModel);
                    ErrorResult loadingState3 = IgnoreListChecker.withFallback(j11, RecordingPlaceholder.INSTANCE);
                    return loadingState3;
                }
                // loadFor runs right away, inside invoke, and Observable.just only replays its
                // result, so every subscriber gets the same value.
                F_2 loaded = Observable.just(recorderController8.loadFor(bool2));
                return new ErrorResult(loaded);
        }
    }
}
