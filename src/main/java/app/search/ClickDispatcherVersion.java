/*
 * Branches of app.search.ClickDispatcher (an R8-merged click listener) that belong to another version of the app,
 * moved here unchanged: kinds 1, 3, 5, 7, 11, 13, 14, 16, 17, 18, 19 and the default (result lists, selection
 * screens, instructor-led configs, the player's speed option, unit-action pickers, prompts, the recorder, unit
 * actions, choice pagers, custom buttons, flows, sheets). Nothing in this version constructs these kinds, and they
 * name classes no file has (choices, flows, pagers, pickers, sheets, unitactions, ...). Out of the build.
 */
package app.search;

import actions.UnitActions;
import app.sync.ActivityTask;
import app.sync.ProviderHolder;
import kotlin.Unit;
import choices.Choice;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;
import customization.ButtonCallback;
import customization.CustomButtonView;
import kotlinx.coroutines.MainCoroutineDispatcher;
import dispatchloader.InfiniteListHolder;
import editors.EditAction;
import app.discussion.items.TopicItem;
import app.discussion.TopicAdapter;
import app.messages.MessageAdapter;
import app.messagesend.RecipientAdapter;
import ui.recipients.RecipientItemViewModel;
import app.messages.MessageItem;
import flows.FlowController;
import flows.FlowListener;
import flows.FlowRunner;
import kotlin.jvm.functions.Function2;
import ilt.IltController;
import ilt.unit.ViewConfig;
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
import recorderview.RecorderCoroutine;
import resultlists.ResultsAdapter;
import results.ResultItem;
import kotlin.jvm.internal.Intrinsics;
import screens.SelectionScreen;
import course.CourseItem;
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
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAdapter;
import com.ixnolor.android.core.domain.entities.app.CustomButton$CallbackResultType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import io.realm.a0_2;
import java.lang.ref.WeakReference;
import kotlinx.coroutines.CoroutineStart;

final class ClickDispatcherVersion {
    /**
     * Target object of the click; each branch casts it to the type that branch expects, so it must
     * match the kind stored in badgeText.
     */
    public Object gallery;
    /**
     * Argument that goes with the target, such as the clicked item, the option, the context or the
     * activity; it is also cast per branch.
     */
    public Object sectionName;
    /**
     * Kind selector read by onClick; any value without its own case, such as 0 or 2, falls into
     * the default sheet branch.
     */
    public int badgeText;

    /**
     * Chooses one branch from badgeText and hands gallery and sectionName to it; if either field
     * holds a different type than that branch casts to, a ClassCastException is thrown.
     */
    public void onClick(View view) {
        Uri uri = null;
        // Stays null unless the picker branch finds a PickerCallbacks in the dialog arguments.
        PickerCallbacks pickerCallbacks = null;
        int badgeText = this.badgeText;
        Object sectionName = this.sectionName;
        Object gallery = this.gallery;
        switch (badgeText) {
            case 1: {
                // Wraps the result item in a ResultClicked and pushes it to the adapter's subject,
                // which delivers it to current subscribers on the clicking thread.
                PublishSubject clicks = ((ResultsAdapter) gallery).clicks;
                ResultItem item = (ResultItem) sectionName;
                clicks.onNext(new ResultClicked(item));
                return;
            }
            // Emits only the option's value, not the option itself, to the screen's selections
            // stream.
            case 3:
                ((SelectionScreen) gallery).selections.onNext(((SelectionOption) sectionName).value);
                return;
            case 5:
                ((IltController) gallery).configClicks.onNext((ViewConfig) sectionName);
                return;
            case 7: {
                UnitVideoAndAudioFragment fragment = (UnitVideoAndAudioFragment) gallery;
                // The player view is only touched once the player is ready.
                if (fragment.isPlayerReady()) {
                    PlayerView playerView = fragment.getBinding().playerView;
                    playerView.j(playerView.i());
                }
                SpeedOption option = (SpeedOption) sectionName;
                // The speed is stored in the view model first, so the state holds the chosen speed
                // even when no player exists yet.
                ProgressState progressState = fragment.getViewModel().progressState;
                float speed = option.speed;
                progressState.speed = speed;
                ExoPlayer player = fragment.getPlayer();
                if (player != null) {
                    ExoPlayerImpl playerImpl = (ExoPlayerImpl) player;
                    // ExoPlayer requires calls from its application thread; this check runs before
                    // the playback parameters are read.
                    playerImpl.verifyApplicationThread();
                    PlaybackParameters current = playerImpl.playbackInfo.playbackParameters;
                    // Only speed changes: choosing 1.5 while pitch is 1.0 sets parameters to speed
                    // 1.5 and pitch 1.0.
                    playerImpl.setPlaybackParameters(new PlaybackParameters(speed, current.pitch));
                }
                // Controls are refreshed and the speed shown whether or not a player was found.
                fragment.updateControls(false, true);
                fragment.showSpeed(speed);
                return;
            }
            case 11: {
                PickerDialog dialog = (PickerDialog) gallery;
                // The callbacks argument may hold any object; only a PickerCallbacks is used, and
                // anything else means no selection callback runs.
                Object callbacks = dialog.getArgs().callbacks;
                if (callbacks instanceof PickerCallbacks) {
                    pickerCallbacks = (PickerCallbacks) callbacks;
                }
                UnitAction action = (UnitAction) sectionName;
                if (pickerCallbacks != null) {
                    Function2 onSelected = pickerCallbacks.onSelected;
                    if (onSelected != null) {
                        onSelected.invoke(dialog, action);
                    }
                }
                // The selection callback runs before dismissal, and the dialog stays open for
                // actions that do not dismiss.
                if (action.dismisses) {
                    dialog.dismiss();
                }
                return;
            }
            case 13: {
                ((PromptAction) sectionName).run();
                return;
            }
            case 14: {
                // A null scope means no recorder coroutine is launched.
                s_2 scope = (s_2) gallery;
                if (scope != null) {
                    // The immediate dispatcher runs the coroutine at once when the click is
                    // already on the main thread instead of posting it.
                    MainCoroutineDispatcher dispatcher = InfiniteListHolder.dispatcher.immediate;
                    PlayerRecorderView recorderView = (PlayerRecorderView) sectionName;
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new RecorderCoroutine(recorderView, null));
                }
                return;
            }
            case 16: {
                // The target is held weakly; once it has been collected, get returns null and the
                // click does nothing.
                UnitActionTarget target = (UnitActionTarget) ((WeakReference) gallery).get();
                if (target != null) {
                    UnitActions.perform(target, false, (EditAction) ((ProviderHolder) sectionName).payload, 1);
                }
                return;
            }
            case 17: {
                PagerView pager = (PagerView) gallery;
                // A click is ignored while the pager already has a selected choice.
                if (pager.selected == null) {
                    Choice choice = (Choice) sectionName;
                    pager.onSelect.invoke(choice);
                }
                return;
            }
            case 18: {
                Context context = (Context) sectionName;
                // The callback supplier is invoked on every click, so each click uses a freshly
                // produced ButtonCallback.
                ButtonCallback callback = (ButtonCallback) ((CustomButtonView) gallery).callback.invoke();
                CustomButton$CallbackResultType type = callback.type;
                switch (type) {
                    case INTENT: {
                        Intent intent = callback.intent;
                        // Catching Throwable also covers the case where no activity can handle the
                        // intent.
                        try {
                            context.startActivity(intent);
                        } catch (Throwable e) {
                            // A failed activity start is ignored.
                        }
                        return;
                    }
                    default:
                        // Any result type other than INTENT makes the click throw.
                        throw new NoWhenBranchMatchedException();
                }
            }
            case 19: {
                FlowController controller = (FlowController) gallery;
                // The controller is prepared before its listener is read and the task is built.
                controller.prepare();
                FlowListener listener = controller.listener;
                FlowRunner runner = FlowRunner.instance;
                CallbackTask task = new CallbackTask(26, controller, listener, false);
                Activity activity = (Activity) sectionName;
                // The callback task is wrapped with the activity in an ActivityTask and handed to
                // the shared runner.
                runner.run(a0_2.a(new ActivityTask(1, activity, task)));
                return;
            }
            default: {
                SheetState state = (SheetState) gallery;
                // The dismissal event is emitted before the sheet fragment is closed, so
                // subscribers hear of it first.
                state.dismissals.onNext(Unit.INSTANCE);
                ((SheetFragment) sectionName).close(false, true, null);
                return;
            }
        }
    }
}
