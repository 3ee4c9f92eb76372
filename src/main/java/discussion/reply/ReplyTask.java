/*
 * Runs one of several setup actions, chosen by kind, on an untyped target, payload and extra whose
 * real types depend on that kind. Kind 0 gives the reply view model its topic and post. Kind 1
 * fills the topic editor's state and visibility. Kind 4 builds an infinite-list adapter, and kind
 * 6 sets the file viewer's source. Each branch casts its fields, so the caller must pass objects
 * that match the kind or a ClassCastException follows.
 */
package discussion.reply;



import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;


import kotlin.Lazy;
import kotlin.Unit;


public final class ReplyTask implements Function0 {

    /**
     * Set once at construction; invoke branches on it and never changes it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final Object invoke() {
        DiscussionTopicVisibility visibility = null;
        Object o = null;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // Getting the lazy's value resolves the view model if that has not happened yet;
                // its state is then replaced as a whole.
                DiscussionReplyViewModel viewModel = (DiscussionReplyViewModel) ((Lazy) ((DiscussionCommentFragment) this.target).viewModel).getValue();
                // Built through the four-argument constructor, so extra is the topic and payload
                // is the post.
                ReplyState state = new ReplyState((app.discussion.items.TopicItem) extra, (discussion.post.PostItem) payload);
                viewModel.getClass();
                viewModel.state = state;
                return unit;
            }
            case 1: {
                // Kind 1 sets up the topic editor: the post edited (none for a new topic), its topic,
                // and the post's visibility with its audience.
                app.discussion.edit.DiscussionEditFragment fragment = (app.discussion.edit.DiscussionEditFragment) target;
                discussion.post.PostItem reply = (discussion.post.PostItem) payload;
                // The editor state gets the post, the Integer extra and 60; a null post skips the
                // visibility setup below, leaving visibilityUpdate untouched.
                app.discussion.edit.DiscussionEditState settingsState = new app.discussion.edit.DiscussionEditState(reply, (Integer) extra, 60);
                fragment.getViewModel().state = settingsState;
                if (reply != null) {
                    // The recipient is the topic's first group; if there is none, the topic's first
                    // course. Its type is set to match. Without either, the recipient is null.
                    ui.recipients.RecipientItemViewModel recipient = null;
                    com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson audience = reply.audienceOptions;
                    if (audience != null) {
                        com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson first =
                                audience.groups != null ? kotlin.collections.CollectionsKt.firstOrNull(audience.groups) : null;
                        com.ixnolor.android.core.domain.entities.message.recipients.RecipientType type = com.ixnolor.android.core.domain.entities.message.recipients.RecipientType.group;
                        if (first == null && audience.courses != null) {
                            first = kotlin.collections.CollectionsKt.firstOrNull(audience.courses);
                            type = com.ixnolor.android.core.domain.entities.message.recipients.RecipientType.course;
                        }
                        if (first != null) {
                            // This changes the recipient info held in the post's audience, so the
                            // post keeps the new type.
                            first.setRecipientType(type);
                            recipient = new ui.recipients.RecipientItemViewModel(first);
                        }
                    }
                    // Set whenever a post is given, even when no group or course was found and the
                    // recipient is null.
                    settingsState.visibilityUpdate = new app.discussion.entities.VisibilityUpdate(reply.visibility, recipient);
                }
                return unit;
            }
            case 4: {
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteList controller = (com.ixnolor.android.core.application.util.view.infinite_list.InfiniteList) this.payload;

                controller.getClass();
                // The two actions differ only in the kind passed, 1 and 0, and go to the adapter
                // in that order.
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction callback1 = new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction(1, controller);
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction callback0 = new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListAction(0, controller);
                kotlin.jvm.functions.Function1 single = (kotlin.jvm.functions.Function1) this.target;

                // Here target is the item function and extra the disposable container, both
                // supplied through the four-argument constructor.
                return new com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter(single, (io.reactivex.rxjava3.disposables.CompositeDisposable) this.extra, callback1, callback0);
            }
            case 6: {
                // Kind 6 hands the file viewer the file it shows.
                ((app.ui.fileviewer.UnifiedFileViewerFragment) this.target).getViewModel().setSource((app.ui.fileviewer.FileDetails) this.extra);
                return unit;
            }
        }
        // Kinds 2, 3, 5 and the content screen's are ReplyTaskVersion's; nothing here creates them.
        return unit;
    }

    /**
     * Fixes kind 1; the post goes to payload and the Integer goes to extra.
     */
    public ReplyTask(app.discussion.edit.DiscussionEditFragment fragment, discussion.post.PostItem input2, Integer input1) {
        this.kind = 1;
        this.target = fragment;
        this.payload = input2;
        this.extra = input1;
    }

    /**
     * Mind the argument order: the second argument is stored as extra and the third as payload.
     */
    public ReplyTask(Object target, Object input1, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.extra = input1;
        this.payload = payload;
    }
}
