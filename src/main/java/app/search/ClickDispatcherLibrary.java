/*
 * Library branches of app.search.ClickDispatcher (an R8-merged click listener), moved here unchanged. Out of the
 * build: Instabug bug-report link opening (kind 6) and screen-recording stop (kind 8); the real SDK is built.
 */
package app.search;

import actions.UnitActions;
import activities.ActivityUtils;
import app.sync.ActivityTask;
import app.sync.ProviderHolder;
import kotlin.Unit;
import bugreporting.LinkHandler;
import bugreportlinks.LinkItem;
import choices.Choice;
import kotlin.NoWhenBranchMatchedException;
import customization.ButtonCallback;
import customization.CustomButtonView;
import dispatchloader.InfiniteListHolder;
import editors.EditAction;
import events.EventHub;
import feed.FeedAdapter;
import feed.FeedItem;
import flows.FlowController;
import flows.FlowListener;
import flows.FlowRunner;
import fragments.FragmentHost;
import kotlin.jvm.functions.Function2;
import hosts.AnnouncementHost;
import ilt.IltController;
import ilt.unit.ViewConfig;
import listentries.ListEntry;
import lists.EntryListAdapter;
import logging.LogUtils;
import media.ProgressState;
import media.SpeedOption;
import ui.units.video.UnitVideoAndAudioFragment;
import pagers.PagerView;
import pickers.PickerCallbacks;
import pickers.PickerDialog;
import app.dialog.PickerDialogFragment;
import playback.PlaybackParameters;
import player.ExoPlayerImpl;
import prompts.PromptAction;
import recorders.ScreenRecorder;
import recorderview.RecorderCoroutine;
import recordings.RecordingEvent;
import recordings.RecordingFile;
import resultlists.ResultsAdapter;
import results.ResultItem;
import rowitems.RowItem;
import rows.ItemRow;
import kotlin.jvm.internal.Intrinsics;
import screenrecording.RecordingSession;
import screens.SelectionScreen;
import searchentries.SearchEntry;
import searchevents.EntryClicked;
import searchevents.ResultClicked;
import searchevents.UnitResultClicked;
import search.ui.UnitSearchResult;
import selections.SelectionOption;
import sheets.SheetState;
import sheetviews.SheetFragment;
import io.reactivex.rxjava3.subjects.PublishSubject;
import tasks.CallbackTask;
import unitactions.UnitAction;
import unitactions.UnitActionTarget;
import userpickers.UserPicker;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.lifecycle.s_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import com.instabug.library.util.TimeUtils;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAdapter;
import com.ixnolor.android.core.domain.entities.app.CustomButton$CallbackResultType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Dispatches a click by switching on badgeText. In each branch, gallery and sectionName are cast
 * to the types that kind needs, so a wrong pairing throws ClassCastException only when the view is
 * clicked. A badgeText value other than 6 or 8 matches no case, and the click does nothing.
 */
final class ClickDispatcherLibrary {
    public final Object gallery;
    public final Object sectionName;
    /**
     * Selects the branch in onClick. A value of 6 opens a link, and 8 stops a screen recording.
     */
    public final int badgeText;

    /**
     * The arguments come in the order gallery, badgeText, sectionName, which differs from the
     * field order. All three fields are final, so the kind and its two objects stay fixed for the
     * life of the listener.
     */
    public ClickDispatcherLibrary(Object gallery, int badgeText, Object sectionName) {
        this.badgeText = badgeText;
        this.gallery = gallery;
        this.sectionName = sectionName;
    }

    public final void onClick(View view) {
        switch (this.badgeText) {
            case 6: {
                // For kind 6, gallery must be a LinkHandler and sectionName a LinkItem. The url
                // and host are read before the try block, so a failure while reading them is
                // thrown rather than logged.
                LinkHandler handler = (LinkHandler) gallery;
                String url = ((LinkItem) sectionName).url;
                FragmentHost host = handler.host;
                // A failure to start the view activity, such as no app handling the url, is logged
                // under the IBG-BR tag instead of crashing the click.
                try {
                    // An ACTION_VIEW intent carrying the url as its data lets the system pick the
                    // app that opens it.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    host.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logError(e, LogUtils.concat("Unable to view this url ", url, "\nError message: "), "IBG-BR");
                }
                return;
            }
            case 8: {
                // For kind 8, gallery must be a RecordingSession and sectionName the Activity that
                // is passed to ActivityUtils.release.
                RecordingSession session = (RecordingSession) gallery;
                // Clicks do nothing unless a recording is in progress.
                if (session.recording) {
                    // The activity is released before the recorder is checked, so the release
                    // still happens when session.recorder is null.
                    ActivityUtils.release((Activity) sectionName);
                    ScreenRecorder recorder = session.recorder;
                    if (recorder != null) {
                        long startTime = session.startTime;
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - startTime);
                        // Only an active recorder posts an event and is reset. An inactive one is
                        // left as it is.
                        if (recorder.active) {
                            AnnouncementHost host = EventHub.getHost();
                            // The recorder's output must be null or a RecordingFile. Any other
                            // type throws ClassCastException before the event is posted.
                            RecordingFile recordingFile = (RecordingFile) recorder.output;
                            Uri uri = null;
                            if (recordingFile != null) {
                                File file = recordingFile.file;
                                if (file != null) {
                                    uri = Uri.fromFile(file);
                                }
                            }
                            // uri stays null when the recorder has no output file, and the event
                            // is still posted.
                            host.post(new RecordingEvent(1, uri));
                            // The reset comes after the post, so the event already holds the uri
                            // read from the recorder's output.
                            recorder.reset();
                        }
                    }
                    // The flag is cleared and the tick callbacks are removed even when there is no
                    // recorder or it is inactive.
                    session.recording = false;
                    // Pending posts of session.tick are removed from session.handler, so that
                    // callback does not run after this click.
                    session.handler.removeCallbacks(session.tick);
                }
                return;
            }
        }
    }
}
