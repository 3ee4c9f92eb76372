/*
 * Routes a tap from several list and dialog views to one handler, chosen by the integer given at
 * construction. Each case casts the two stored objects to its own types, so the integer and the
 * objects must match; a mismatch throws ClassCastException only when the view is tapped. Most
 * cases push the tapped item into a subject or callback that an adapter exposes. The picker case
 * instead passes the chosen value to the host's result callback and then closes the dialog.
 */
package app.search;











import app.discussion.items.TopicItem;
import app.discussion.TopicAdapter;
import app.messages.MessageAdapter;
import app.messagesend.RecipientAdapter;
import ui.recipients.RecipientItemViewModel;
import app.messages.MessageItem;


import kotlin.jvm.functions.Function2;






import app.dialog.PickerDialogFragment;
import app.dialog.AlertDialogState;









import kotlin.jvm.internal.Intrinsics;


import course.CourseItem;

import searchevents.EntryClicked;
import searchevents.ResultClicked;
import searchevents.UnitResultClicked;

import search.ui.UnitSearchResult;




import io.reactivex.rxjava3.subjects.PublishSubject;



import userpickers.UserPicker;

import android.net.Uri;
import android.view.View;


import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAdapter;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;



/**
 * Click listener shared by several views; badgeText selects which handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * gallery and sectionName have no fixed type, since each case casts them. Their roles swap in
     * case 9, where gallery holds the item and sectionName the adapter.
     */
    public final Object gallery;
    public final Object sectionName;
    public final int badgeText;

    public ClickDispatcher(Object gallery, int badgeText, Object sectionName) {
        this.badgeText = badgeText;
        this.gallery = gallery;
        this.sectionName = sectionName;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = null;
        AlertDialogState pickerCallbacks = null;
        int badgeText = this.badgeText;
        Object sectionName = this.sectionName;
        Object gallery = this.gallery;
        // Every case returns. Any other value does nothing (the other kinds are in ClickDispatcherVersion).
        switch (badgeText) {
            // Cases 0 and 2 emit into the same clicks subject of SearchResultsAdapter. They differ
            // only in the event type: EntryClicked wraps a CourseItem and UnitResultClicked wraps
            // a UnitSearchResult.
            case 0: {
                PublishSubject clicks = ((SearchResultsAdapter) gallery).clicks;
                CourseItem entry = (CourseItem) sectionName;
                clicks.onNext(new EntryClicked(entry));
                return;
            }
            case 2: {
                PublishSubject clicks = ((SearchResultsAdapter) gallery).clicks;
                UnitSearchResult result = (UnitSearchResult) sectionName;
                clicks.onNext(new UnitResultClicked(result));
                return;
            }
            case 4:
                // A topic card was tapped: the discussion list opens it.
                ((TopicAdapter) gallery).subscriptions.onNext((TopicItem) sectionName);
                return;
            case 9: {
                // A message row was tapped: the folder opens it.
                MessageItem item = (MessageItem) gallery;
                ((MessageAdapter) sectionName).relay.onNext(item);
                return;
            }
            case 10: {
                // The "more" button of a chosen recipient removes it from the message.
                ((RecipientAdapter) gallery).actions.invoke((RecipientItemViewModel) sectionName);
                return;
            }
            case 12: {
                PickerDialogFragment dialog = (PickerDialogFragment) gallery;
                Object callbacks = dialog.getHostState().dialogManager;
                // The callback is used only when dialogManager is an AlertDialogState. If it is
                // not, or if its onResult is null, the chosen value is dropped, but the dialog is
                // still dismissed below.
                if (callbacks instanceof AlertDialogState) {
                    pickerCallbacks = (AlertDialogState) callbacks;
                }
                if (pickerCallbacks != null) {
                    Function2 onConfirmed = pickerCallbacks.onResult;
                    if (onConfirmed != null) {
                        // The callback receives the dialog before dismiss runs, so it can still
                        // read the dialog's state.
                        onConfirmed.invoke(dialog, sectionName);
                    }
                }
                dialog.dismiss();
                return;
            }
            case 15: {
                io.reactivex.rxjava3.internal.operators.single.UserListDelegate delegate = ((InfiniteListAdapter) gallery).delegate;
                DomainUserJson json = (DomainUserJson) sectionName;
                // A null sectionName throws here, before the picker is read.
                Intrinsics.checkNotNullParameter(json, "item");
                UserPicker picker = (UserPicker) delegate.picker;
                // When the picker is not selectable, the tap is ignored and nothing is emitted.
                if (picker.selectable) {
                    picker.selections.onNext(json);
                }
                return;
            }
        }
    }
}
