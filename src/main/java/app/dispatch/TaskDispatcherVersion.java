/*
 * Branches of app.dispatch.TaskDispatcher (an R8-merged callback) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the dispatcher with these kinds (4 the discussion topic's post rows
 * from a Topic and its reply groups, 6 an UploadValidator's size and type check, 8 a login view model's result
 * states, 11 an ApiCall's error mapping, and the default, a question score sum). applyRecentSearch holds kind 13, another
 * version's search screen adding the query to its view model's list and writing it through its search database
 * (searchmodel.RecentSearch, searchui.SearchViewModel, search.RecentSearchDb, actions.IndexedAction, wrappers,
 * async, completables: no file here has them); its only creator, CourseSearchUseCase.search, stands in
 * CourseSearchUseCaseVersion, and this version's unified search saves through CourseSearchUseCase.saveRecentSearch.
 * TaskDispatcher keeps its consumer branches. Out of the build.
 */
package app.dispatch;

import attachments.Attachment;
import collections.EmptyItems;
import app.common.ref.ValueHolder;
import config.UploadConfiguration;
import courses.Course;
import discussion.Reply;
import discussion.Topic;
import errormodels.ApiError;
import app.network.NetworkErrorMapper;
import files.FileUtils;
import functions.LoginCallback;
import holders.DependencyHolder;
import http.HttpRequest;
import inject.UnexpectedValueException;
import lang.NoValue;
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
import network.ApiCall;
import discussion.post.PostEntry;
import discussion.post.PostItem;
import profile.Profile;
import quiz.Question;
import kotlin.jvm.internal.Ref;
import reporting.ErrorReporter;
import shared.LoginErrorBase;
import io.reactivex.rxjava3.subjects.PublishSubject;
import upload.UploadValidator;
import users.User;
import validation.FileTooLarge;
import validation.UnsupportedFileType;
import validation.ValidationError;
import app.discussion.DiscussionViewModel;
import android.content.ContentResolver;
import android.net.Uri;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.DiscussionPost$PostSectionType;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.DiscussionPostItemViewModel$ViewModelType;
import io.realm.StringOutlines;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import actions.IndexedAction;
import actions.InjectedLazy;
import async.AsyncResult;
import completables.ActionResult;
import search.RecentSearchDb;
import searchmodel.RecentSearch;
import searchui.SearchViewModel;
import wrappers.ActionWrapper;
import common.Clock;
import app.quiz.RecentSearchRepository;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import kotlin.Lazy;
import schedulers.SchedulerProvider;
import schedulers.AppSchedulers;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
final class TaskDispatcherVersion {
   public int kind;
   public Object owner;
   public Object payload;

   public Object apply(Object value) {
      long timestamp = 0L;
      int fallbackScore = 0;
      switch(this.kind) {
      case 4: {
         Profile profile = (Profile)value;
         Topic topic = (Topic)((ValueHolder)this.owner).value;
         int profileId = profile.getId();
         // Stays the shared empty list when the topic is null, and that list is what gets assigned
         // and returned.
         List posts = (List)EmptyItems.INSTANCE;
         DiscussionViewModel viewModel = (DiscussionViewModel)this.payload;
         if (topic != null) {
            String tag = DiscussionViewModel.TAG;
            ArrayList list = new ArrayList();
            ArrayList replyGroups = topic.getReplyGroups();
            // Counts reply groups, not single replies, and this number becomes replyCount; three
            // groups of two replies give 3.
            int size = replyGroups.size();
            PostItem item = new PostItem();
            item.id = topic.getId();
            String title = topic.getTitle();
            item.title = title == null ? "" : title;
            String content = topic.getContent();
            if (content == null) {
               content = topic.getText();
               if (content == null) {
                  content = "";
               }
            }
            item.content = PostItem.formatContent(content);
            String date = topic.getDate();
            item.date = date == null ? "" : date;
            topic.getFiles();
            Long time = topic.getTimestamp();
            if (time != null) {
               timestamp = time;
            }
            item.timestamp = timestamp;
            item.likes = 0;
            User author = topic.getAuthor();
            int authorId = author != null ? author.getId() : 0;
            author = topic.getAuthor();
            String firstName;
            if (author == null || (firstName = author.getFirstName()) == null) {
               firstName = "";
            }
            author = topic.getAuthor();
            String lastName;
            if (author == null || (lastName = author.getLastName()) == null) {
               lastName = "";
            }
            author = topic.getAuthor();
            String fullName;
            if (author == null || (fullName = author.getFullName()) == null) {
               fullName = StringOutlines.concat(firstName, " ", lastName);
            }
            item.authorName = fullName;
            author = topic.getAuthor();
            String avatar;
            if (author == null || (avatar = author.getAvatar()) == null) {
               avatar = "";
            }
            item.authorAvatar = avatar;
            Course course = topic.getCourse();
            item.courseId = course != null ? course.getId() : null;
            course = topic.getCourse();
            String courseTitle;
            if (course == null || (courseTitle = course.getTitle()) == null) {
               courseTitle = "";
            }
            item.courseTitle = courseTitle;
            course = topic.getCourse();
            String courseIcon;
            if (course == null || (courseIcon = course.getIcon()) == null) {
               courseIcon = "";
            }
            item.courseIcon = courseIcon;
            item.pinned = topic.isPinned();
            item.locked = topic.isLocked();
            Attachment attachment = topic.getAttachment();
            if (attachment != null) {
               android.support.v4.media.session.b_2.l(attachment);
            }
            item.replyCount = size;
            item.liked = false;
            item.commentCount = 0;
            item.own = authorId == profileId;
            Long editableUntil = topic.getEditableUntil();
            // Editable and deletable follow the same rule: true only while Clock.nowSeconds() is before
            // editableUntil, and a missing deadline means false.
            item.editable = editableUntil != null && Clock.nowSeconds() < editableUntil;
            editableUntil = topic.getEditableUntil();
            item.deletable = editableUntil != null && Clock.nowSeconds() < editableUntil;
            item.mainTopic = true;
            item.viewModelType = DiscussionPostItemViewModel$ViewModelType.MAIN_TOPIC;
            DiscussionPost$PostSectionType type = DiscussionPost$PostSectionType.Topic;
            int commentCount = item.commentCount;
            // The main topic takes section -1, ahead of the reply sections, which are numbered
            // from 0.
            list.add(new PostEntry(-1, item, type, timestamp, commentCount));
            Iterator groups = replyGroups.iterator();
            int sectionIndex = 0;

            while(true) {
               if (!groups.hasNext()) {
                  posts = list;
                  break;
               }

               List group = (List)groups.next();
               // The first reply of each group supplies the section timestamp and comment count
               // for every entry in that group.
               Reply firstReply = (Reply)CollectionsKt.firstOrNull(group);
               // an empty reply group ends the build and leaves the empty result
               if (firstReply == null) {
                  break;
               }

               Iterator replies = group.iterator();
               int position = 0;

               while(replies.hasNext()) {
                  int nextPosition = position + 1;
                  Reply reply = (Reply)replies.next();
                  int groupSize = group.size();
                  PostItem replyItem = new PostItem();
                  replyItem.id = reply.getId();
                  String replyDate = reply.getDate();
                  if (replyDate == null) {
                     replyDate = "";
                  }
                  replyItem.date = replyDate;
                  String replyContent = reply.getContent();
                  if (replyContent == null) {
                     replyContent = reply.getText();
                     if (replyContent == null) {
                        replyContent = "";
                     }
                  }
                  replyItem.content = PostItem.formatContent(replyContent);
                  Long replyTime = reply.getTimestamp();
                  replyItem.timestamp = replyTime != null ? replyTime : 0L;
                  Integer likes = reply.getLikes();
                  replyItem.likes = likes != null ? likes : 0;
                  User replyAuthor = reply.getAuthor();
                  int replyAuthorId = replyAuthor != null ? replyAuthor.getId() : 0;
                  replyAuthor = reply.getAuthor();
                  String replyFirstName;
                  if (replyAuthor == null || (replyFirstName = replyAuthor.getFirstName()) == null) {
                     replyFirstName = "";
                  }
                  replyAuthor = reply.getAuthor();
                  String replyLastName;
                  if (replyAuthor == null || (replyLastName = replyAuthor.getLastName()) == null) {
                     replyLastName = "";
                  }
                  replyAuthor = reply.getAuthor();
                  String replyFullName;
                  if (replyAuthor == null || (replyFullName = replyAuthor.getFullName()) == null) {
                     replyFullName = StringOutlines.concat(replyFirstName, " ", replyLastName);
                  }
                  replyItem.authorName = replyFullName;
                  replyAuthor = reply.getAuthor();
                  String replyAvatar;
                  if (replyAuthor == null || (replyAvatar = replyAuthor.getAvatar()) == null) {
                     replyAvatar = "";
                  }
                  replyItem.authorAvatar = replyAvatar;
                  Course replyCourse = reply.getCourse();
                  replyItem.courseId = replyCourse != null ? replyCourse.getId() : null;
                  replyCourse = reply.getCourse();
                  String replyCourseTitle;
                  if (replyCourse == null || (replyCourseTitle = replyCourse.getTitle()) == null) {
                     replyCourseTitle = "";
                  }
                  replyItem.courseTitle = replyCourseTitle;
                  replyCourse = reply.getCourse();
                  String replyCourseIcon;
                  if (replyCourse == null || (replyCourseIcon = replyCourse.getIcon()) == null) {
                     replyCourseIcon = "";
                  }
                  replyItem.courseIcon = replyCourseIcon;
                  Boolean liked = reply.isLiked();
                  replyItem.liked = liked != null ? liked : false;
                  Integer replyComments = reply.getCommentCount();
                  replyItem.commentCount = replyComments != null ? replyComments : 0;
                  replyItem.own = replyAuthorId == profileId;
                  Long replyEditableUntil = reply.getEditableUntil();
                  replyItem.editable = replyEditableUntil != null && Clock.nowSeconds() < replyEditableUntil;
                  replyEditableUntil = reply.getEditableUntil();
                  replyItem.deletable = replyEditableUntil != null && Clock.nowSeconds() < replyEditableUntil;
                  replyItem.title = "";
                  replyItem.replyCount = 0;
                  replyItem.mainTopic = false;
                  // Positions are zero-based within a group, and every entry carries the group
                  // size; a group of three gives positions 0, 1, 2 with groupSize 3.
                  replyItem.position = position;
                  replyItem.groupSize = groupSize;
                  replyItem.viewModelType = DiscussionPostItemViewModel$ViewModelType.REPLY;
                  Integer sectionComments = firstReply.getCommentCount();
                  int sectionCount = sectionComments != null ? sectionComments : 0;
                  Long sectionTime = firstReply.getTimestamp();
                  long sectionTimestamp = sectionTime != null ? sectionTime : 0L;
                  DiscussionPost$PostSectionType commentType = DiscussionPost$PostSectionType.Comment;
                  list.add(new PostEntry(sectionIndex, replyItem, commentType, sectionTimestamp, sectionCount));
                  position = nextPosition;
               }

               ++sectionIndex;
            }
         }

         // Assigned even when the list is empty.
         viewModel.posts = posts;
         return posts;
      }
      case 6: {
         UploadConfiguration configuration = (UploadConfiguration)value;
         UploadValidator validator = (UploadValidator)this.payload;
         Uri uri = (Uri)this.owner;
         ContentResolver resolver = (ContentResolver)validator.contentResolver;
         long size = FileUtils.getSize(resolver, uri);
         PublishSubject events = (PublishSubject)validator.events;
         // A negative size skips the size check. A file exactly at maxSize passes.
         if (size >= 0L) {
            long maxSize = configuration.maxSize;
            if (size > maxSize) {
               // Reported in mebibytes, e.g. a maxSize of 5242880 bytes shows as 5.0.
               FileTooLarge tooLarge = new FileTooLarge(maxSize / 1024.0 / 1024.0);
               events.onNext(new ValidationError(tooLarge));
               return Boolean.FALSE;
            }
         }

         Object allowedTypes = configuration.mimeTypes;
         String mimeType = FileUtils.getMimeType(resolver, uri);
         Boolean valid;
         // An empty MIME type is accepted. The type is checked against the map's values, not its
         // keys.
         if (mimeType.length() > 0 && !((Map)allowedTypes).containsValue(mimeType)) {
            UnsupportedFileType unsupported = UnsupportedFileType.INSTANCE;
            events.onNext(new ValidationError(unsupported));
            valid = Boolean.FALSE;
         } else {
            valid = Boolean.TRUE;
         }
         return valid;
      }
      case 8: {
         LoginResult loginResult = (LoginResult)value;
         LoginViewModel viewModel = (LoginViewModel)this.payload;
         AsyncResult result;
         // Unexpected errors become LoginFailed with their cause, and offline errors become
         // NoConnection; both are emitted directly. The four credential and account errors go
         // through emitState as LoginRejected, and any other error type throws.
         if (loginResult instanceof LoginFailure) {
            LoginErrorBase error = ((LoginFailure)loginResult).error;
            if (error instanceof UnexpectedLoginError) {
               Throwable cause = ((UnexpectedLoginError)error).cause;
               LoginFailed failed = new LoginFailed(cause);
               result = AsyncResult.just(new LoginState(null, failed));
            } else if (error instanceof OfflineLoginError) {
               NoConnection noConnection = NoConnection.INSTANCE;
               result = AsyncResult.just(new LoginState(null, noConnection));
            } else {
               if (!(error instanceof RejectedCredentialsError) && !(error instanceof InactiveAccountError) && !(error instanceof ExpiredAccountError)
                     && !(error instanceof LockedAccountError)) {
                  throw new UnexpectedValueException(12);
               }
               result = viewModel.emitState(LoginRejected.INSTANCE);
            }
         } else {
            // Success and redirect are matched by type, while idle and skipped are matched by
            // equals. Any other result throws, and all four accepted outcomes go to finishLogin.
            if (!(loginResult instanceof LoginSucceeded) && !loginResult.equals(LoginResultIdle.INSTANCE) && !(loginResult instanceof LoginRedirect)
                  && !loginResult.equals(LoginSkipped.INSTANCE)) {
               throw new UnexpectedValueException(12);
            }
            result = viewModel.finishLogin((LoginCallback)this.owner, true);
         }
         return result;
      }
      case 11: {
         Throwable throwable = (Throwable)value;
         NetworkErrorMapper mapper = (NetworkErrorMapper)((DependencyHolder)this.payload).errorMapper;
         HttpRequest request = ((ApiCall)this.owner).request();
         // The returned error result carries the mapped error, not the raw throwable.
         ApiError error = mapper.map(throwable, request);
         com.google.common.reflect.Outlines.logAtPriority((ErrorReporter)((Lazy)new InjectedLazy(15).value).getValue(), error, 6);
         return AsyncResult.error(error);
      }
      default: {
         Boolean correct = (Boolean)value;
         // Unboxing means a null value throws NullPointerException.
         if (correct) {
            Ref.IntRef score = (Ref.IntRef)this.payload;
            int current = score.element;
            Integer points = ((Question)this.owner).getScore();
            // Example: a score of 7 and a question worth 3 give 10; a question with no score adds
            // 0.
            score.element = current + (points != null ? points.intValue() : fallbackScore);
         }
         return NoValue.INSTANCE;
      }
      }
   }

   public Object applyRecentSearch(Object value) {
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
         ArrayList recent = (ArrayList)CollectionsKt.toMutableList((Collection)viewModel.recentSearches);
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
}
