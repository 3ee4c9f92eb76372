/*
 * Library branches of app.dispatch.TaskDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug SDK user-attributes sync and termination upload callbacks,
 * SDK event counts (sdk_events), core event-bus subscription, provider factory; AndroidX ViewPager window
 * insets listener (kind 2); Media3 CryptoInfo pattern (kind 16); and their constructors.
 */
package app.dispatch;

import actions.IndexedAction;
import actions.InjectedLazy;
import async.AsyncResult;
import attachments.Attachment;
import attributes.AttributesResponse;
import attributes.UserAttribute;
import cache.TerminationCache;
import callback.AttributesCallback;
import collections.EmptyItems;
import kotlin.collections.CollectionsKt;
import common.Clock;
import common.ValueHolder;
import completables.ActionResult;
import config.UploadConfiguration;
import consumers.EventConsumer;
import courses.Course;
import database.DatabaseManager;
import discussion.Reply;
import discussion.Topic;
import disposables.Subscription;
import errormodels.ApiError;
import app.network.NetworkErrorMapper;
import events.SdkEvent;
import files.FileUtils;
import filters.EventCountFilter;
import functions.LoginCallback;
import handlers.TerminationHandler;
import app.helpers.AppHelpers;
import holders.DependencyHolder;
import http.HttpRequest;
import incidents.IncidentEvent;
import inject.Provider;
import inject.UnexpectedValueException;
import lang.NoValue;
import linking.SessionLinker;
import locator.CommonsLocator;
import logging.SdkLog;
import login.ExpiredAccountError;
import login.InactiveAccountError;
import login.LockedAccountError;
import login.LoginFailure;
import login.LoginRedirect;
import login.LoginResult;
import login.LoginResultIdle;
import login.LoginSkipped;
import login.LoginSucceeded;
import login.OfflineLoginError;
import login.RejectedCredentialsError;
import login.UnexpectedLoginError;
import loginstate.LoginFailed;
import loginstate.LoginRejected;
import loginstate.LoginState;
import loginstate.NoConnection;
import loginui.LoginViewModel;
import modules.ContextModule;
import network.ApiCall;
import posts.PostEntry;
import discussion.post.PostItem;
import prefs.EventsPreferences;
import profile.Profile;
import query.StateFileFilter;
import quiz.Question;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import ref.IntHolder;
import reporting.ErrorReporter;
import app.quiz.MessageRepository;
import app.quiz.RecentSearchRepository;
import requests.RequestCallbacks;
import rules.EventKeyRules;
import search.RecentSearchDb;
import searchmodel.RecentSearch;
import searchui.SearchViewModel;
import sequences.FilteredIterator;
import sequences.FilteredSequence;
import shared.ClockSet;
import shared.ContextHolder;
import shared.CreationContext;
import shared.EventsRepositoryImpl;
import shared.LoginErrorBase;
import sql.SqlTask;
import storage.TerminationStore;
import io.reactivex.rxjava3.subjects.PublishSubject;
import termination.Termination;
import app.util.StringExtensions;
import types.IncidentType;
import upload.UploadValidator;
import users.User;
import validation.FileTooLarge;
import validation.UnsupportedFileType;
import validation.ValidationError;
import view.Insets;
import view.InsetsListener;
import view.ViewAttributes;
import viewmodels.DiscussionViewModel;
import wrappers.ActionWrapper;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.DiscussionPost$PostSectionType;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.DiscussionPostItemViewModel$ViewModelType;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;

final class TaskDispatcherLibrary {

   public TaskDispatcher() {
      this.kind = 9;
   }

   private final void clearPending() {
   }

   private final void resetState() {
   }

   private final void handleIoFailure(IOException throwable) {
   }

   private final void onFailure(IOException exception) {
   }

   /**
    * Doubles every single quote and wraps the result in quotes, e.g. O'Hara becomes 'O''Hara'; a
    * null value becomes 'null' through String.valueOf.
    */
   private static String quoteSqlString(String value) {
      return "'" + String.valueOf(value).replace("'", "''") + "'";
   }

   @Override
   public void onResponse(Object result) {
      // Kind 5 handles a termination upload; every other kind, including 12 from the two-argument
      // constructor, takes the attributes path.
      switch(this.kind) {
      case 5: {
         Termination termination = (Termination)this.payload;
         // The state is set before the cache is cleared and the record is stored, so the stored
         // copy already carries it.
         termination.state = 4;
         TerminationCache.instance.clear();
         TerminationStore.update(termination);
         ((TerminationHandler)this.owner).onSynced(termination);
         CommonsLocator.getSessionLinker();
         SessionLinker.link(new IncidentEvent(new IncidentType(9), "synced", "sdk"));
         return;
      }
      default: {
         RequestResponse requestResponse = (RequestResponse)result;
         AttributesCallback onMetaRetrieved = (AttributesCallback)this.payload;
         // A null response or a code of 400 or above calls neither callback here. Only a 200 goes
         // on to parse, so other codes below 400 record the sync time and also call neither
         // callback.
         if (requestResponse != null && requestResponse.getResponseCode() < 400) {
            long time = TimeUtils.currentTimeMillis();
            com.instabug.library.internal.utils.b_2 dataStore = (com.instabug.library.internal.utils.b_2)((DependencyHolder)this.owner).dataStore;
            dataStore.b(time, "key_user_attrs_last_sync");
            if (requestResponse.getResponseCode() == 200) {
               // The hash comes from the If-Match response header and may be null; on Android,
               // putString with null removes the key.
               String hash = (String)requestResponse.getHeaders().get("If-Match");
               SharedPreferences preferences = (SharedPreferences)dataStore.b.getValue();
               if (preferences != null) {
                  SharedPreferences.Editor editor = preferences.edit();
                  if (editor != null) {
                     editor.putString("key_user_attrs_hash", hash);
                     editor.apply();
                  }
               }

               // A null body is parsed as an empty JSON object, so it yields no attributes rather
               // than a failure.
               String responseBody = requestResponse.getResponseBody() == null ? "{}" : (String)requestResponse.getResponseBody();
               AttributesResponse body;
               try {
                  body = new AttributesResponse();
                  body.parse(responseBody);
               } catch (JSONException e) {
                  onMetaRetrieved.onFailed(e);
                  body = null;
               }

               if (body != null) {
                  // The ttl arrives in seconds and is stored in milliseconds, e.g. 60 is stored as
                  // 60000.
                  dataStore.b(TimeUnit.SECONDS.toMillis(body.ttl), "key_user_attrs_ttl");
                  Map attributes = body.attributes;
                  if (attributes != null) {
                     ArrayList destination = new ArrayList();
                     // Each value is cast to String, so a non-string attribute value throws
                     // ClassCastException here.
                     for (Map.Entry entry : (Set<Map.Entry>)attributes.entrySet()) {
                        String key = (String)entry.getKey();
                        String attributeValue = (String)entry.getValue();
                        destination.add(new UserAttribute(key, attributeValue, null, false, 0));
                     }
                     onMetaRetrieved.onSucceeded(destination);
                  } else {
                     // A body without an attributes map still reports success, with an empty list.
                     onMetaRetrieved.onSucceeded(new ArrayList());
                  }
               }
            }
         }
         return;
      }
      }
   }

   @Override
   public Insets onApplyWindowInsets(View view, Insets insets) {
      Insets applied = ViewAttributes.onApplyWindowInsets(view, insets);
      // Consumed insets are returned as they are; the rect and the children are left untouched.
      if (applied.impl.isConsumed()) {
         return applied;
      } else {
         // This rect is created once in the ViewPager constructor and reused on every call. It
         // starts from the parent's insets, so the loop can only lower each side.
         Rect rect = (Rect)this.payload;
         rect.left = applied.getLeft();
         rect.top = applied.getTop();
         rect.right = applied.getRight();
         rect.bottom = applied.getBottom();
         ViewGroup viewPager = (ViewPager)this.owner;
         int i = 0;

         // every child receives the same insets; the smallest value per side is kept
         for(int count = viewPager.getChildCount(); i < count; ++i) {
            Insets childInsets = ViewAttributes.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
         }

         // Example: parent top 24 with children reporting 24 and 0 gives top 0 in the returned
         // insets.
         return applied.replace(rect.left, rect.top, rect.right, rect.bottom);
      }
   }

   @Override
   public void onError(Object error) {
      switch(this.kind) {
      case 5: {
         Throwable throwable = (Throwable)error;
         // A null error is ignored; the attributes branch below passes null straight to onFailed.
         if (throwable != null) {
            SdkLog.logError("IBG-CR", "Failed to upload termination logs", throwable);
         }
         return;
      }
      default: {
         Throwable throwable = (Throwable)error;
         ((AttributesCallback)this.payload).onFailed(throwable);
         return;
      }
      }
   }

   /**
    * An event counts only when its key is not blank, its count is above zero and its key is in the
    * stored allow list. Every other case logs it as invalid. A missing database skips the write
    * without logging.
    */
   public void recordEvent(SdkEvent event) {
      com.instabug.library.j_2 eventsConfig = (com.instabug.library.j_2)this.owner;
      String key = event.key;
      if (!StringExtensions.isBlank(key)) {
         int count = event.count;
         if (count > 0) {
            SharedPreferences preferences = ((EventsPreferences)eventsConfig.b).preferences;
            Set<String> allowList;
            if (preferences != null) {
               // A missing preferences object or a missing allow_list set means no key is allowed.
               allowList = preferences.getStringSet("allow_list", null);
            } else {
               allowList = null;
            }

            if (allowList != null ? allowList.contains(key) : false) {
               EventsRepositoryImpl repository = (EventsRepositoryImpl)this.payload;
               // The rejected pattern is matched against the key with one trailing space added, so
               // any change to the pattern has to allow for that space.
               String paddedKey = key.concat(" ");
               // keys matching the rejected pattern are dropped without logging
               if (!EventKeyRules.rejectedPattern.pattern.matcher(paddedKey).find()) {
                  DatabaseManager database = (DatabaseManager)repository.database;
                  if (database != null) {
                     String quotedKey = quoteSqlString(key);
                     // %1s and %2s are plain %s with a minimum width, not argument indexes, so
                     // they take the three arguments in order; that is why the key is passed
                     // twice. The row's count grows by the event count, starting from 0: a stored
                     // 3 plus 2 gives 5, and a new key with 2 stores 2.
                     String format = String.format("INSERT OR REPLACE INTO sdk_events (key,count) VALUES( %1s, COALESCE((SELECT count FROM sdk_events WHERE key=%1s),0)+%2s)", Arrays.copyOf(new Object[]{quotedKey, quotedKey, String.valueOf(count)}, 3));
                     SqlTask command = new SqlTask(database, 25, format);
                     ((com.instabug.library.util.threading.n_2)database.executor).execute(command);
                  }
               }
               return;
            }
         }
      }

      SdkLog.log("IBG-Core", "Event: " + event + " is invalid");
   }

   @Override
   public Object createProvider() {
      Context context = ((ContextHolder)((ContextModule)this.payload).contextHolder).context;
      // Asks the owner's provider on every call, so each call builds a new CreationContext.
      Object clocks = ((Provider)this.owner).createProvider();
      return new CreationContext(context, (ClockSet)clocks);
   }

   public void clearEvents(ArrayList<String> keys) {
      EventsRepositoryImpl repository = (EventsRepositoryImpl)this.payload;
      // Duplicate keys are removed so each key is deleted once.
      Iterable keysList = CollectionsKt.distinct(keys);
      DatabaseManager database = (DatabaseManager)repository.database;
      if (database != null) {
         // When a database exists, all the deletes run inside one begin/end pair.
         database.beginTransaction();
      }

      for (String key : (Iterable<String>)keysList) {
         if (database != null) {
            database.delete("sdk_events", "key = ?", AppHelpers.wrapSingleton(new StateFileFilter(key, true)));
         }
      }

      if (database != null) {
         database.endTransaction();
      }
   }

   public void updateEventCounts(ArrayList<SdkEvent> events) {
      ArrayList<SdkEvent> allowedEvents = events;
      // An empty list skips the allow-list check and then writes nothing.
      if (!events.isEmpty()) {
         Iterator<SdkEvent> iterator = events.iterator();
         while (iterator.hasNext()) {
            String key = iterator.next().key;
            com.instabug.library.j_2 eventsConfig = (com.instabug.library.j_2)this.owner;
            SharedPreferences preferences = ((EventsPreferences)eventsConfig.b).preferences;
            Set<String> allowList;
            if (preferences != null) {
               allowList = preferences.getStringSet("allow_list", null);
            } else {
               allowList = null;
            }

            // a single event outside the allow list cancels the whole update
            if (allowList == null || !allowList.contains(key)) {
               allowedEvents = null;
               break;
            }
         }
      }

      if (allowedEvents != null) {
         EventsRepositoryImpl repository = (EventsRepositoryImpl)this.payload;
         if (!allowedEvents.isEmpty()) {
            // Only events accepted through EventCountFilter reach the update.
            FilteredIterator filtered = new FilteredIterator(new FilteredSequence(CollectionsKt.asSequence(allowedEvents), false, EventCountFilter.INSTANCE));

            while(filtered.hasNext()) {
               SdkEvent event = (SdkEvent)filtered.next();
               DatabaseManager database = (DatabaseManager)repository.database;
               if (database != null) {
                  // Same width-only placeholders as in recordEvent, so the count is passed twice
                  // before the key. The count is lowered but never below zero: 5 minus 2 gives 3,
                  // and 5 minus 7 gives 0.
                  String format = String.format("UPDATE sdk_events SET count= CASE WHEN count-%1s>0 THEN (count-%2s) ELSE 0 END WHERE key=%3s", Arrays.copyOf(new Object[]{String.valueOf(event.count), String.valueOf(event.count), quoteSqlString(event.key)}, 3));
                  SqlTask command = new SqlTask(database, 25, format);
                  ((com.instabug.library.util.threading.n_2)database.executor).execute(command);
               }
            }
         }
      }
   }

   /**
    * In this role owner holds the subscription. A repeated subscribe keeps the existing one, and
    * both methods lock on this so they cannot interleave.
    */
   public void subscribe() {
      synchronized(this) {
         Subscription disposable = (Subscription)this.owner;
         this.owner = disposable == null ? CoreEventBus.events.subscribe(new EventConsumer(2, this)) : disposable;
      }
   }

   public void unsubscribe() {
      synchronized(this) {
         Subscription disposable = (Subscription)this.owner;
         if (disposable != null) {
            disposable.dispose();
         }

         // Cleared even when nothing was subscribed, so a later subscribe always creates a new
         // subscription.
         this.owner = null;
      }
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onNetworkError(IOException throwable) {
   }

   /**
    * Kind 12 is not matched by any case, so it uses the attributes path in onResponse and onError.
    */
   public TaskDispatcher(DependencyHolder owner, AttributesCallback payload) {
      this.kind = 12;
      this.owner = owner;
      this.payload = payload;
   }

   public TaskDispatcher(EventsHandler eventsHandler) {
      this.kind = 0;
      this.payload = eventsHandler;
   }

   public TaskDispatcher(Context context) {
      this.kind = 17;
      this.payload = context;
   }

   public TaskDispatcher(MediaCodec.CryptoInfo info) {
      this.kind = 16;
      this.payload = info;
      this.owner = com.google.android.material.timepicker.a_2.b();
   }

   /**
    * The Rect is allocated once here and reused by every onApplyWindowInsets call.
    */
   public TaskDispatcher(ViewPager pager) {
      this.kind = 2;
      this.owner = pager;
      this.payload = new Rect();
   }
}
