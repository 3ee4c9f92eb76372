/*
 * Carries out the steps of sending a reply as one function object, with the kind choosing the
 * step. Kind 0 wraps the state's reply post. Kind 1 turns a message body into a DiscussionReply
 * using the view model's state. Kind 3, and any other unmatched kind, posts that reply and maps
 * the response to a success flag and discussion id. Kind 2 acts on that pair by setting a result
 * and navigating back. Every kind goes through the owning view model, so its state must be set
 * before kinds 0 and 1 give useful output.
 */
package discussion.reply;

import app.attachments.UploadTask;
import app.database.migrations.DatabaseMigrations;
import app.discussion.items.TopicItem;
import app.discussion.DiscussionViewModel;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType;
import discussion.DiscussionReply;
import discussion.post.PostItem;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;



import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

public final class ReplySendHandler implements Function1<Object, Object> {

    public final int kind;
    public final DiscussionReplyViewModel owner;

    @Override
    public final Object invoke(Object o0) {
        switch (kind) {
            case 0: {
                // The input is only null-checked; the result depends on state alone and may wrap
                // null.
                Intrinsics.checkNotNullParameter((Unit) o0, "it");
                PostItem reply = owner.state.reply;
                return new common.SearchState(reply);
            }
            case 1: {
                app.messages.MessageBody messageBody = (app.messages.MessageBody) o0;
                Intrinsics.checkNotNullParameter(messageBody, "messageBody");
                ReplyState h = owner.state;
                TopicItem discussion = h.discussion;
                if (discussion != null) {
                    PostItem post = h.reply;
                    if (post != null) {
                        // A main-topic post gets parent 0, and any other post uses its own id as
                        // the parent; for example, replying to post 42 gives parent 42.
                        Integer parentPost = post.viewModelType != ViewModelType.MAIN_TOPIC ? post.id : 0;

                        // Only the first attachment is sent, and an empty list gives a null
                        // attachment id.
                        UploadTask attachment = (UploadTask) CollectionsKt.firstOrNull(messageBody.attachments);
                        Integer attachmentId = attachment != null ? attachment.attachmentId : null;

                        DiscussionReply option = new DiscussionReply(discussion.id, parentPost, attachmentId, messageBody.text);

                        return new common.SearchState(option);
                    }
                }

                // Reached when the topic or the reply post in state is null, giving an empty
                // wrapper in place of a reply.
                return new common.SearchState(null);

            }
            case 2: {
                Pair pair = (Pair) o0;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Unboxing expects the first element to be a non-null Boolean; the second element
                // may be null.
                boolean z = (Boolean) pair.getFirst();
                Integer postId = (Integer) pair.getSecond();

                // A failed post does nothing here. On success, a non-null discussion id is passed
                // back under the reply result key before going back, and a null id still goes back
                // but sets no result.
                if (z) {
                    app.callback.Router router = owner.router;
                    if (postId != null) {
                        int i = postId.intValue();
                        String str2 = DiscussionViewModel.REPLY_RESULT_KEY;
                        router.setResult(i, str2);
                    }

                    router.navigateBack();
                }

                return Unit.INSTANCE;
            }
            default: {
                DiscussionReply replyToSend = (DiscussionReply) o0;
                Intrinsics.checkNotNullParameter(replyToSend, "replyToSend");

                DiscussionReplyViewModel viewModel = owner;
                app.content.ForumRepositories useCase = viewModel.useCase;
                useCase.getClass();

                // The domain reply is converted to its JSON form before the repository call.
                DiscussionReplyToSendJson dto = DatabaseMigrations.toDiscussionReplyToSendJson(replyToSend);
                app.quiz.DiscussionRepository repository = useCase.discussionsRepository;
                repository.getClass();

                // The response is mapped to whether the reply was posted and the topic it went to.
                return repository.postReply(dto).map(response -> new Pair(response.success, replyToSend.discussionId));
            }
        }
    }

    public ReplySendHandler(DiscussionReplyViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
