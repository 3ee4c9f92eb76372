package app.dispatch2;

import schedulers.SchedulerProvider;
import actions.IndexedAction;
import actions.InjectedLazy;

import async.AsyncResult;


import kotlin.collections.CollectionsKt;

import common.Clock;

import completables.ActionResult;











import kotlin.Lazy;








import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;



import app.quiz.MessageRepository;
import app.quiz.RecentSearchRepository;

import schedulers.AppSchedulers;

import search.RecentSearchDb;

import searchmodel.RecentSearch;

import searchui.SearchViewModel;







import wrappers.ActionWrapper;


import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One class serves several callback roles; kind, fixed per constructor, picks the branch, and
 * owner and payload are cast to a different type in each branch, so an instance built for one kind
 * throws ClassCastException if it reaches another kind's branch.
 */
public final class TaskDispatcher implements Function, Consumer {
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
            repository.unreadCountSubject.onNext(unreadCount);
         }
         return;
      }
      default: {
         UnitContentDownloader downloader = (UnitContentDownloader)this.payload;
         // Removes the file named by owner and then the fixed temp.html from the same file store.
         downloader.files.delete((String)this.owner);
         downloader.files.delete("temp.html");
         return;
      }
      }
   }

   @Override
   public Object apply(Object value) {
      // These defaults apply when the topic has no timestamp and when a question has no score.
      long timestamp = 0L;
      int fallbackScore = 0;
      switch(this.kind) {
      default: {
         RecentSearch search = new RecentSearch();
         search.query = (String)this.payload;
         RecentSearchContext context = RecentSearchContext.UNIFIED;
         search.context = context.toString();
         search.timestamp = Clock.nowSeconds();
         SearchViewModel viewModel = (SearchViewModel)this.owner;
         ArrayList recent = CollectionsKt.toMutableList((Collection)viewModel.recentSearches);
         // The newest search goes to index 0. A repeated query is added again, and no length limit
         // is applied here.
         recent.add(0, search);
         viewModel.recentSearches = recent;
         RecentSearchRepository repository = viewModel.repository;
         RecentSearchDb db = repository.db;
         IndexedAction action = new IndexedAction(12, search);
         SchedulerProvider schedulers = (SchedulerProvider)((Lazy)new InjectedLazy(6).value).getValue();
         ActionWrapper wrapper = new ActionWrapper(14, action);
         AsyncResult completable = new ActionResult(2, wrapper);
         AppSchedulers provider = (AppSchedulers)schedulers;
         // Work subscribes on the background scheduler; the last observeOn moves downstream
         // delivery to the ui scheduler of the search database.
         return completable.subscribeOn(provider.background()).observeOn(provider.background()).observeOn(((AppSchedulers)db.schedulers).main());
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
