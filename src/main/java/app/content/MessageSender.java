package app.content;

import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson;

import app.messages.MessageToSend;
import app.messages.MessageToSendRecipients;

import app.network.ApiCache;

import app.quiz.BadgeService;
import app.quiz.MessageRepository;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * The messages use case: sends a MessageToSend in its JSON form, and hands the screens the messages
 * repository. reachabilityManager is only checked for null and is not kept.
 */
public final class MessageSender {
    public final BadgeService usersRepository;
    public final MessageRepository messagesRepository;

    public MessageSender(ApiCache reachabilityManager, BadgeService usersRepository, MessageRepository messagesRepository) {
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        this.usersRepository = usersRepository;

        this.messagesRepository = messagesRepository;
    }

    public final Observable sendMessage(MessageToSend messageToSend) {
        Intrinsics.checkNotNullParameter(messageToSend, "messageToSend");

        MessageToSendJson json = new MessageToSendJson();
        String modifiedTitle = messageToSend.title;
        // title must be non-null. A null title fails here, before any request is built.
        Intrinsics.checkNotNullParameter(modifiedTitle, "<set-?>");
        json.title = modifiedTitle;
        json.body = messageToSend.body;
        json.attachmentId = messageToSend.attachmentId;


        MessageToSendRecipients recipients = messageToSend.recipients;

        MessageToSendRecipientsJson tmpRecipientsJson = new MessageToSendRecipientsJson();
        tmpRecipientsJson.everyone = recipients.allUsers;
        tmpRecipientsJson.users = recipients.userIds;
        // emails is always sent as an empty string. The other recipient fields are copied as
        // given; members of courses are not picked on their own, so courses stays empty.
        tmpRecipientsJson.emails = "";
        tmpRecipientsJson.groups = recipients.groupIds;
        tmpRecipientsJson.branches = recipients.branchIds;
        tmpRecipientsJson.courses = "";
        tmpRecipientsJson.instructors = recipients.instructorCourseIds;

        json.recipients = !(tmpRecipientsJson instanceof MessageToSendRecipientsJson) ? null : tmpRecipientsJson;

        json.replyId = messageToSend.replyId;

        MessageRepository messageRepository = this.messagesRepository;
        messageRepository.getClass();

        // Emits whether the server took the message and the id it gave it.
        return messageRepository.send(json)
                .map(response -> new Pair(response.success, response.message != null ? response.message.id : null));
    }
}
