/*
 * Pushes recorder state into a PlayerRecorderView's bound views, one behaviour per kind: kind 0
 * applies playback snapshots and recording progress to the seek bar and time text, kind 1 shows or
 * hides the delete button, kind 2 shows waveform loading text and amplitudes, and any other kind
 * swaps the toggle icon. It is a one-argument function whose argument type depends on the kind, so
 * a wrong value fails with ClassCastException; every branch returns Unit.
 */
package app.ui.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.MessageItemBinding;

import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.application.util.view.RecorderEvent;
import com.ixnolor.android.core.application.util.view.RecordingPlaceholder;
import com.ixnolor.android.core.application.util.view.RecordingProgress;
import com.ixnolor.android.core.application.util.view.RecordingSnapshot;
import com.ixnolor.android.core.application.util.view.SeekView;
import com.ixnolor.android.core.application.util.view.WaveformView;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import shared.AmplitudeDefaults;
import shared.DefaultAmplitudes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Applies recorder events, delete button visibility, waveform states and the
 * toggle icon to a [PlayerRecorderView], selected by kind.
 */
public final class RecorderStateUpdater implements Function1{
    public final PlayerRecorderView view;
    public final int kind;
    public RecorderStateUpdater(PlayerRecorderView view, int kind) {

        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        // 8 is View.GONE and 0, used below, is View.VISIBLE.
        int gone = 8;
        Unit unit = Unit.INSTANCE;
        PlayerRecorderView recorderView = this.view;
        switch (this.kind) {
            case 0: {
                RecorderEvent event = (RecorderEvent) value;
                int period = PlayerRecorderView.DEFAULT_PERIOD;
                if (event instanceof RecordingSnapshot) {
                    int visibility = ((AppCompatTextView) recorderView.binding.textViewTime).getVisibility();
                    MessageItemBinding binding = recorderView.binding;
                    if (visibility != 0) {
                        ((AppCompatTextView) binding.textViewTime).setVisibility(0);
                    }
                    SeekView seekView = (SeekView) binding.seekView;
                    RecordingSnapshot snapshot = (RecordingSnapshot) event;
                    long position = snapshot.position;
                    long duration = snapshot.duration;
                    // Float division: a position of 15000 in a duration of 60000 sets the seek
                    // view to 0.25.
                    seekView.setPositionPercent((float) position / duration);
                    // A format string resource given the formatted position and duration.
                    String timeText = recorderView.getContext().getString(2131886978, recorderView.formatTime(position), recorderView.formatTime(duration));
                    ((AppCompatTextView) binding.textViewTime).setText(timeText);
                } else if (event instanceof RecordingProgress) {
                    RecordingProgress progress = (RecordingProgress) event;
                    recorderView.getClass();
                    long minRecordingLength = recorderView.getMinRecordingLength();
                    boolean reached = recorderView.minLengthReached;
                    long length = progress.length;
                    // Fires the listener once per recording: with a minimum of 1000, lengths 500,
                    // 1000 and 1500 fire it at 1000 only, and the flag is set even when no
                    // listener is registered.
                    if (!reached && length >= minRecordingLength) {
                        Function0 listener = recorderView.onMinLengthReachedListener;
                        if (listener != null) {
                            listener.invoke();
                        }
                        recorderView.minLengthReached = true;
                    }
                    MessageItemBinding binding = recorderView.binding;
                    ((AppCompatTextView) binding.textViewTime).setText(recorderView.formatTime(length));
                    View timeView = (AppCompatTextView) binding.textViewTime;
                    // A length of 0 hides the time text, so a freshly reset recorder shows no
                    // time.
                    if (length == 0L) {
                        timeView.setVisibility(8);
                    } else if (timeView.getVisibility() != 0) {
                        timeView.setVisibility(0);
                    }
                    // Stored so the view keeps the last recorded length.
                    recorderView.recordedLength = length;
                } else if (!(event instanceof RecordingPlaceholder)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 1: {
                boolean shouldShow = (Boolean) value;
                View deleteButton = (AppCompatImageView) recorderView.binding.buttonDelete;
                // True shows the delete button; false removes it from the layout.
                deleteButton.setVisibility(shouldShow ? 0 : gone);
                return unit;
            }
            case 2: {
                RecorderState state = (RecorderState) value;
                int period = PlayerRecorderView.DEFAULT_PERIOD;
                View loadingView = (AppCompatTextView) recorderView.binding.textViewWaveformLoading;
                boolean isReady = state instanceof Ready;
                // The loading text is hidden only for a Ready state with no amplitudes; Loading,
                // Idle and any Ready with samples keep it visible, the last with empty text unless
                // the samples are the silent default.
                loadingView.setVisibility(!isReady || !((Collection) ((Ready) state).amplitudes).isEmpty() ? 0 : gone);
                MessageItemBinding binding = recorderView.binding;
                TextView loadingText = (AppCompatTextView) binding.textViewWaveformLoading;
                String message;
                if (state instanceof Loading) {
                    message = recorderView.getContext().getString(2131886977);
                } else if (state instanceof Idle) {
                    message = recorderView.getContext().getString(2131886976);
                } else {
                    // Any state that is none of Loading, Idle or Ready throws.
                    if (!isReady) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Ready ready = (Ready) state;
                    AmplitudeDefaults.INSTANCE.getClass();
                    List silentAmplitudes = DefaultAmplitudes.silentAmplitudes;
                    // Compared by list equality, so a Ready state holding the silent default
                    // amplitudes shows the same text resource as Loading.
                    message = Intrinsics.areEqual(ready.amplitudes, silentAmplitudes) ? recorderView.getContext().getString(2131886977) : "";
                }
                loadingText.setText(message);
                List amplitudes = null;
                Ready readyState;
                if (isReady) {
                    readyState = (Ready) state;
                } else {
                    readyState = null;
                }
                if (readyState != null) {
                    amplitudes = readyState.amplitudes;
                }
                // Non-Ready states clear the waveform with an empty list rather than null.
                List shownAmplitudes = amplitudes == null ? EmptyList.INSTANCE : amplitudes;
                ((WaveformView) binding.waveformView).setAmplitudes(shownAmplitudes);
                return unit;
            }
            default: {
                Boolean active = (Boolean) value;
                // The icon is redrawn only on a change from the stored state, so repeated equal
                // values do nothing.
                if (!Boolean.valueOf(recorderView.active).equals(active)) {
                    recorderView.updateIcon(active.booleanValue() ? 2131231294 : 2131231293, 1.0F);
                }
                recorderView.active = active;
                return unit;
            }
        }
    }

}
