/*
 * Updates the reply screen from view model output, choosing the action by kind and working on the
 * owning fragment's binding. Kind 0 shows or hides the progress spinner. Kind 1 enables the send
 * button when the input holds non-blank text. Kind 2 reads the input and attachments into a
 * MessageBody. Kind 3 lays out the screen for the post being answered, and every other kind shows
 * an error dialog. These handlers touch views, so the binding must exist whenever they run.
 */
package discussion.reply;

import app.attachments.RelativeTimeFormatter;
import app.dialog.AlertDialogState;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType;
import discussion.post.PostItem;
import app.ui.listeners.ClickHandler;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

import databinding.FragmentDiscussionCommentBinding;
import databinding.PostHeaderBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import app.attachments.ImageLoader;
import com.ixnolor.android.application.R;


public final class ReplyUiHandler implements Function1<Object, Object> {

    public final int kind;
    public final DiscussionCommentFragment owner;

    @Override
    public final Object invoke(Object o0) {
        // 8 is Android's View.GONE, the visibility used when the spinner is hidden.
        int i = 8;
        boolean z = false;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                boolean isLoading = (Boolean) o0;
                if (isLoading) {
                    // The fragment is notified only when loading starts; hiding the spinner makes
                    // no call.
                    owner.onLoadingShown();
                }
                FragmentDiscussionCommentBinding binding = owner.getBinding();
                SpinnerWithMessage e = binding.progressSpinner;
                Intrinsics.checkNotNullExpressionValue(e, "progressSpinner");
                e.setVisibility(isLoading ? 0 : i);

                return unit;
            }
            case 1: {
                // The incoming string is only null-checked; the enabled state comes from the input
                // field, not from this value.
                String sendButtonEnabled = (String) o0;
                Intrinsics.checkNotNullParameter(sendButtonEnabled, "it");
                FragmentDiscussionCommentBinding binding = owner.getBinding();
                // trim means whitespace-only input, such as "   ", keeps the button disabled.
                if (binding.inputComment.getText().toString().trim().length() > 0) {
                    z = true;
                }
                ToolbarAttachment toolbarAttachment = binding.toolbarAttachment;
                toolbarAttachment.getButtonSend().setClickable(z);
                toolbarAttachment.getButtonSend().setEnabled(z);

                return unit;
            }
            case 2: {
                Unit message = (Unit) o0;
                Intrinsics.checkNotNullParameter(message, "it");
                FragmentDiscussionCommentBinding binding = owner.getBinding();
                Editable editableText = binding.inputComment.getEditableText();
                String s = "";
                // A null editable leaves s as "", so the message body always gets non-null text.
                if (editableText != null && (s = editableText.toString()) == null) {
                    s = "";
                }
                // All the toolbar's attachments are passed on, though the kind 1 ReplySendHandler
                // later sends only the first.
                List attachments = owner.getBinding().toolbarAttachment.getAttachments();

                return new app.messages.MessageBody(s, attachments);
            }
            case 3: {
                PostItem post = (PostItem) o0;
                // A main-topic post means commenting on the discussion itself, and anything else
                // means replying to a post; attachments are allowed only in the first case.
                boolean isDiscussion = post.viewModelType == ViewModelType.MAIN_TOPIC;
                Intrinsics.checkNotNullParameter(post, "post");
                owner.getBinding().toolbarAttachment.setAllowAttachments(isDiscussion);
                FragmentDiscussionCommentBinding binding = owner.getBinding();
                binding.textTopic.setVisibility(isDiscussion ? View.VISIBLE : View.GONE);
                PostHeaderBinding header = binding.layoutPost;
                View root = header.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The topic title and the post header are mutually exclusive, so exactly one of
                // them is visible.
                root.setVisibility(!isDiscussion ? View.VISIBLE : View.GONE);
                if (isDiscussion) {
                    binding.textTopic.setText(post.title);
                } else {
                    // For a reply, the header shows only the avatar, date, author, content and
                    // attachment; the icon, divider, actions and job title are hidden.
                    header.imageIcon.setVisibility(View.GONE);
                    header.viewDivider.setVisibility(View.GONE);
                    Group q = header.groupActions;
                    q.setVisibility(View.GONE);
                    TextView textUserJobTitle = header.textUserJobTitle;
                    textUserJobTitle.setVisibility(View.GONE);

                    // Both lazies resolve on first use, so the image loader and the formatter are
                    // fetched only once a reply layout is shown.
                    ImageLoader value = (ImageLoader) ((Lazy) owner.auxiliaryDependency).getValue();
                    ImageView imageAvatar = header.imageAvatar;
                    value.loadImage(post.avatarUrl, imageAvatar, null, null);
                    RelativeTimeFormatter formatter = (RelativeTimeFormatter) ((Lazy) owner.optionalDependency).getValue();
                    String dateCreated = formatter.formatRelative(post.createdAt);
                    TextView textDate = header.textDate;
                    textDate.setText(dateCreated);
                    TextView textUserName = header.textUserName;
                    textUserName.setText(post.authorName);
                    TextView textContent = header.textContent;
                    owner.showContent(textContent, post.bodyHtml);
                    AttachmentView attachmentView = header.attachmentView;
                    // An empty attachment URL hides the view; a non-empty one shows it with its
                    // name and a click handler that carries the post.
                    if (post.attachmentUrl.length() > 0) {
                        attachmentView.setVisibility(View.VISIBLE);
                        attachmentView.setName(post.attachmentName);
                        attachmentView.setOnClickListener(new ClickHandler(owner, 3, post));
                    } else {
                        attachmentView.setVisibility(View.GONE);
                    }
                }

                // Posting to the input runs showKeyboard later on the UI thread, after this
                // handler returns, instead of right away.
                binding.inputComment.post(owner::showKeyboard);

                // The title and the hint are paired the same way: comment strings for a main
                // topic, reply strings otherwise.
                if (isDiscussion) {
                    binding = owner.getBinding();
                    ToolbarTop t = binding.toolbarTop;
                    DiscussionCommentFragment fragment = owner;
                    t.setTitle(fragment.getString(R.string.discussion_add_comment_title));
                    binding = owner.getBinding();
                    EditText editText = binding.inputComment;
                    editText.setHint(fragment.getString(R.string.discussion_comment_hint));
                } else {
                    binding = owner.getBinding();
                    ToolbarTop t2 = binding.toolbarTop;
                    DiscussionCommentFragment fragment = owner;
                    t2.setTitle(fragment.getString(R.string.discussion_add_reply_title));
                    binding = owner.getBinding();
                    EditText editText = binding.inputComment;
                    editText.setHint(fragment.getString(R.string.discussion_reply_hint));
                }

                return unit;
            }
            default: {
                Throwable error = (Throwable) o0;
                // The error becomes the dialog's error state; the dialog lazy is resolved on the
                // first error.
                Intrinsics.checkNotNullParameter(error, "error");
                ((AlertDialogState) ((Lazy) owner.dialogManager).getValue()).toErrorState(error);

                return unit;
            }
        }
    }

    public ReplyUiHandler(DiscussionCommentFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
