package app.quiz;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.domain.messages.MessageItem;
import app.sync.tasks.ProgressRepository;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
public final class MessageRepository {
  public final ProgressRepository dbMessages;
  public final BehaviorSubject preferences;
  public final app.messages2.MessageRepository serverApi;

  public MessageRepository(
    final app.messages2.MessageRepository serverAPI,
    final ProgressRepository dbMessages) {
    Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");
    Intrinsics.checkNotNullParameter(dbMessages, "dbMessages");
    this.serverApi = serverAPI;
    this.dbMessages = dbMessages;
    // The preference store starts at 0.
    this.preferences = BehaviorSubject.createDefault(0);
  }

  public static final void stripHtml(final MessageRepository repository, final List list) {
    for (MessageItem item : (List<MessageItem>) list) {
      final String date = item.getDate();
      String stripped;
      if (date != null) {
        // Removes anything shaped like a tag, so "<b>Today</b>" becomes "Today". A null date gives
        // a null stripped date.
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
   * Counts unread messages only for the inbox, and only when every item is in the inbox; otherwise
   * returns null.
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
        // Only an explicit FALSE counts, so isRead values false, true and null give 1. An empty
        // inbox list gives 0.
        unread += Intrinsics.areEqual(item.isRead(), Boolean.FALSE) ? 1 : 0;
      }
      return unread;
    }
    return none;
  }
}
