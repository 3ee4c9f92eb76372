package discussion.reply;

import apicalls.ApiRequest;

import collections.CollectionHelpers;

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson;

import discussionapi.DiscussionKeys;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import network.RequestExecutor;

import kotlin.Unit;
import routing.PrerequisiteMapper;

/**
 * Steps of the reply send flow, picked by kind: 0 current post, 1 build the request, 2 handle the
 * result, anything else send.
 */
public final class ReplySendHandler implements Function1 {

    public final int kind;
    public final DiscussionReplyViewModel owner;

    @Override
    public final Object invoke(Object o0) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Unit) o0, "it");
                discussionposts.DiscussionPost reply = owner.state.reply;
                // The wrapped post may be null before the state is set.
                return new id.OptionalValue(reply);
            }
            case 1: {
                app.messages3.MessageBody messageBody = (app.messages3.MessageBody) o0;
                Intrinsics.checkNotNullParameter(messageBody, "messageBody");
                ReplyState h = owner.state;
                discussions.Discussion discussion = h.discussion;
                if (discussion != null) {
                    discussionposts.DiscussionPost post = h.reply;
                    if (post != null) {
                        // 0 marks a reply to the discussion itself. Otherwise the post id is the
                        // parent. Only the first attachment is sent.
                        Integer parentPost = !post.isDiscussion ? post.id : 0;

                        attachmentmodel.Attachment attachment = (attachmentmodel.Attachment) CollectionHelpers.firstOrNull(messageBody.attachments);
                        Integer attachmentId = attachment != null ? attachment.id : null;

                        discussionapi.ReplyToSend option = new discussionapi.ReplyToSend(discussion.id, parentPost, attachmentId, messageBody.text);

                        return new id.OptionalValue(option);
                    }
                }

                // An empty value means the discussion or post is not set yet.
                return new id.OptionalValue(null);

            }
            case 2: {
                runtime.ValuePair pair = (runtime.ValuePair) o0;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                boolean z = (Boolean) pair.first;
                Integer postId = (Integer) pair.second;

                // On success, the new post id, if present, is stored as a result under REPLY_ID
                // before navigating back. On failure the screen stays.
                if (z) {
                    app.callback.Router router = owner.router;
                    if (postId != null) {
                        int i = postId.intValue();
                        String str2 = DiscussionKeys.REPLY_ID;
                        router.setResult(i, str2);
                    }

                    PrerequisiteMapper.goBack(router);
                }

                return Unit.INSTANCE;
            }
            default: {
                discussionapi.ReplyToSend replyToSend = (discussionapi.ReplyToSend) o0;
                Intrinsics.checkNotNullParameter(replyToSend, "replyToSend");

                DiscussionReplyViewModel viewModel = owner;
                usecases.SendReplyUseCase useCase = viewModel.useCase;
                // getClass() calls fail fast with NullPointerException on a null use case,
                // repository or executor.
                useCase.getClass();

                DiscussionReplyToSendJson dto = jsonmapping.ReplyJsonMapper.toJson(replyToSend);
                app.quiz.DiscussionRepository repository = useCase.repository;
                repository.getClass();
                RequestExecutor executor = repository.executor;
                executor.getClass();

                // The response is mapped to a result, then passed to a callback on this view
                // model.
                return executor.execute(new ApiRequest(29, dto)).j(discussiondata.ReplyMappers.TO_RESULT)
                        .j(new callbacks.ViewModelCallback(7, viewModel));
            }
        }
    }

    public ReplySendHandler(DiscussionReplyViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
