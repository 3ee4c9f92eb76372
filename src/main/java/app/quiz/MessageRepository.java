/*
 * Serves user messages. Each public method sends one call through the server API wrapper and casts
 * its untyped result. Two static helpers process message lists afterwards: getMessages strips
 * markup from date text through stripHtml, and countUnread derives an inbox unread count from a
 * list. The class also holds the local store and a BehaviorSubject that starts at 0.
 */
package app.quiz;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.domain.messages.MessageItem;
import api.IxnoLorApi;
import app.messages.IntArgFunction;
import app.sync.tasks.ProgressRepository;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.SingleMessageResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
public final class MessageRepository {
  /**
   * The local message store; MessageFolderMapper reads it directly for folder loads and deletions.
   */
  public final ProgressRepository dbMessages;
  /**
   * Starts holding 0, so each new subscriber receives the latest value at once.
   */
  public final BehaviorSubject preferences;
  public final app.messages.MessageRepository serverApi;

  public MessageRepository(
    final app.messages.MessageRepository serverAPI,
    final ProgressRepository dbMessages) {
    Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");
    Intrinsics.checkNotNullParameter(dbMessages, "dbMessages");
    this.serverApi = serverAPI;
    this.dbMessages = dbMessages;
    this.preferences = BehaviorSubject.createDefault(0);
  }

  /**
   * Changes each item in place, replacing markup tags in its date with nothing: "<b>Mon</b> 3"
   * becomes "Mon 3". A null date gives a null stripped date.
   */
  public static final void stripHtml(final MessageRepository repository, final List list) {
    for (MessageItem item : (List<MessageItem>) list) {
      final String date = item.getDate();
      String stripped;
      if (date != null) {
        final Pattern pattern = Pattern.compile("<[^>]+>");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        stripped = pattern.matcher(date).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
      } else {
        stripped = null;
      }
      item.setStrippedDate(stripped);
    }
  }

  /**
   * Returns null unless the folder is the inbox and every item reports being in the inbox.
   * Otherwise it counts the items whose read flag is exactly false. For three inbox items with
   * read false, true and null, the count is 1, because a null flag is not counted.
   */
  public static final Integer countUnread(final MessageRepository repository, final List list, final MessageFolder messageFolder) {
    final MessageFolder inbox = MessageFolder.inbox;
    Integer none = null;
    if (messageFolder == inbox) {
      int unread = 0;
      for (MessageItem item : (List<MessageItem>) list) {
        if (item.getFolder() != MessageFolder.inbox) {
          return none;
        }
        unread += Intrinsics.areEqual(item.isRead(), Boolean.FALSE) ? 1 : 0;
      }
      // An empty inbox list gives 0, not null.
      return unread;
    }
    return none;
  }

  /**
   * The messages of one folder, newest first as the server lists them; the sent folder has its own
   * request. Each message's date text is stripped of markup.
   */
  public final Observable<List<MessageItem>> getMessages(final MessageFolder folder) {
    // Only the sent folder has its own request; every other folder, inbox and all included, uses
    // getMessages.
    final Function1<IxnoLorApi, Observable<MessagesResponseJson>> call = folder == MessageFolder.sent
      ? IxnoLorApi::getSentMessages
      : IxnoLorApi::getMessages;
    return this.serverApi.request(call).map(response -> {
      final List messages = ((MessagesResponseJson) response).getMessages();
      // A missing list becomes an empty one, so stripHtml always has a list to walk.
      final List<MessageItem> list = messages != null ? (List<MessageItem>) messages : Collections.emptyList();
      stripHtml(this, list);
      return list;
    });
  }

  /**
   * The message with this id, as a list of one (empty when the server has none).
   */
  public final Observable<List<MessageItem>> getMessage(final int messageId) {
    return this.serverApi.request(new IntArgFunction(messageId, 3))
      .map(message -> Collections.singletonList((MessageItem) (MessageJson) message));
  }

  /**
   * Marks the message as viewed on the server; emits the message as it is now.
   */
  public final Observable<MessageItem> markAsRead(final int messageId) {
    return this.serverApi.request(new IntArgFunction(messageId, 7)).map(message -> (MessageItem) (MessageJson) message);
  }

  /**
   * Deletes the message from the user's folders.
   */
  public final Observable<SimpleSuccessResponseJson> delete(final int messageId) {
    return this.serverApi.request(new IntArgFunction(messageId, 9)).map(response -> (SimpleSuccessResponseJson) response);
  }

  public final Observable<SingleMessageResponseJson> send(final MessageToSendJson json) {
    final Function1<IxnoLorApi, Observable<SingleMessageResponseJson>> call = api -> api.sendMessage(json);
    return this.serverApi.request(call).map(response -> (SingleMessageResponseJson) response);
  }

  /**
   * Recipients whose names match the term: users, courses, groups and branches for a message, the
   * courses and groups a discussion topic may be opened to when audience is set.
   */
  public final Observable<MessageSearchRecipientsJson> search(final String term, final boolean audience) {
    // The flag picks between two search calls; the term is sent unchanged to either one.
    final Function1<IxnoLorApi, Observable<MessageSearchRecipientsJson>> call = audience
      ? api -> api.searchAudience(term)
      : api -> api.searchRecipients(term);
    return this.serverApi.request(call).map(response -> (MessageSearchRecipientsJson) response);
  }
}
