package app.dispatch;

























import io.reactivex.rxjava3.functions.Consumer;



import app.quiz.MessageRepository;













import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;


import java.util.List;

/**
 * One class serves several callback roles; kind, fixed per constructor, picks the branch, and
 * owner and payload are cast to a different type in each branch, so an instance built for one kind
 * throws ClassCastException if it reaches another kind's branch.
 */
public final class TaskDispatcher implements Consumer {
   public final int kind;
   public Object owner;
   public Object payload;

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 7: {
         List fetchedMessages = (List)value;
         MessageRepository repository = (MessageRepository)this.payload;
         // countUnread may return null; in that case the subject receives nothing.
         Integer unreadCount = MessageRepository.countUnread(repository, fetchedMessages, (MessageFolder)this.owner);
         if (unreadCount != null) {
            repository.preferences.onNext(unreadCount);
         }
         return;
      }
      default: {
         UnitContentDownloader downloader = (UnitContentDownloader)this.payload;
         // Removes the file named by owner and then the fixed temp.html from the same file store.
         downloader.fileUtils.deleteFile((String)this.owner);
         downloader.fileUtils.deleteFile("temp.html");
         return;
      }
      }
   }

   /**
    * Arguments come in the order payload, kind, owner, unlike the field order used in the other
    * constructors.
    */
   public TaskDispatcher(Object payload, int kind, Object owner) {
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
   }

}
