package app.content;

import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson;

import app.messages3.MessageToSend;
import app.messages3.MessageToSendRecipients;

import network.ApiCache;

import remote.MessagesDataSource;

import reporting.CrashReportTask;

import app.quiz.BadgeService;
import repositories.MessageRepository;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import session.RequestFunction;

/**
 * Builds the JSON form of a MessageToSend and sends it through the repository's data source.
 * reachabilityManager is only checked for null and is not kept.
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
        tmpRecipientsJson.everyone = recipients.everyone;
        tmpRecipientsJson.users = recipients.users;
        // emails is always sent as an empty string. The other recipient fields are copied as
        // given.
        tmpRecipientsJson.emails = "";
        tmpRecipientsJson.groups = recipients.groups;
        tmpRecipientsJson.branches = recipients.branches;
        tmpRecipientsJson.courses = recipients.courses;
        tmpRecipientsJson.instructors = recipients.instructors;

        json.recipients = !(tmpRecipientsJson instanceof MessageToSendRecipientsJson) ? null : tmpRecipientsJson;

        json.replyId = messageToSend.replyId;

        MessageRepository messageRepository = this.messagesRepository;
        messageRepository.getClass();

        MessagesDataSource dataSource = messageRepository.dataSource;

        dataSource.getClass();

        // The send result goes on to a CrashReportTask step bound to the message repository.
        return dataSource.send(new RequestFunction(28, json))
                .flatMap(new CrashReportTask(18, messageRepository), Integer.MAX_VALUE);
    }
}
