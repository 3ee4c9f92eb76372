/*
 * Serves discussion topics and replies from two places. fetchDiscussions reads the local
 * discussion store on the io scheduler. Every other method sends one call through the server API
 * wrapper and casts its untyped result to the expected response type. Calls are passed as
 * functions of IxnoLorApi, so the wrapper decides how each one is made.
 */
package app.quiz;

import schedulers.SchedulerProvider;
import app.core.StoreTask;
import api.IxnoLorApi;
import app.messages.FlagArgFunction;
import app.messages.IntArgFunction;

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.sync.tasks.CourseRepository;


import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.core.Observable;

public final class DiscussionRepository {
  /**
   * Used only by fetchDiscussions, which casts it to AppSchedulers to get its io scheduler.
   */
  public final SchedulerProvider schedulers;

  /**
   * The local discussion store; ActionModeCallback also reads this field through a cast of its
   * owner.
   */
  public final CourseRepository dbDiscussions;
  public final app.messages.MessageRepository serverApi;

  /**
   * All three collaborators are required; a null argument fails at once through Kotlin's parameter
   * check.
   */
  public DiscussionRepository(
    final SchedulerProvider schedulers,
    final app.messages.MessageRepository serverAPI,
    final CourseRepository dbDiscussions) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    Intrinsics.checkNotNullParameter(serverAPI, "serverAPI");
    Intrinsics.checkNotNullParameter(dbDiscussions, "dbDiscussions");
    this.schedulers = schedulers;
    this.serverApi = serverAPI;
    this.dbDiscussions = dbDiscussions;
  }

  /**
   * Emits the locally stored discussions: a StoreTask over the store becomes the source,
   * subscribed and observed on io, and each result is mapped by CourseEmitter.discussionsMapper.
   */
  public final Observable fetchDiscussions() {
    final CourseRepository courseRepository = this.dbDiscussions;
    final StoreTask task =
      new StoreTask(courseRepository, 9, null);
    final Observable source = Observable.create(task);
    final AppSchedulers appSchedulers = (AppSchedulers) this.schedulers;
    return source.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io()).map(CourseEmitter.discussionsMapper);
  }

  /** The topics the user may see, newest first as the server lists them. */
  public final Observable<List<DiscussionJson>> getDiscussions() {
    // Uses the API's own method reference, so no argument travels with the call.
    final Function1<IxnoLorApi, Observable<DiscussionsResponseJson>> call = IxnoLorApi::getDiscussions;
    return this.serverApi.request(call).map(response -> {
      final List<DiscussionJson> discussions = ((DiscussionsResponseJson) response).discussions;
      // A response with no list is treated as no topics, not as an error.
      return discussions != null ? discussions : Collections.<DiscussionJson>emptyList();
    });
  }

  /** One topic with its replies. */
  public final Observable<DiscussionJson> getDiscussion(final int discussionId) {
    // The result is cast straight to DiscussionJson, so the call made through IntArgFunction must
    // yield that type or the cast fails downstream.
    return this.serverApi.request(new IntArgFunction(discussionId, 2)).map(topic -> (DiscussionJson) topic);
  }

  /** Starts a topic; emits it as created. */
  public final Observable<SingleDiscussionResponseJson> createDiscussion(final DiscussionTopicToPostJson json) {
    final Function1<IxnoLorApi, Observable<SingleDiscussionResponseJson>> call = api -> api.createDiscussion(json);
    return this.serverApi.request(call).map(response -> (SingleDiscussionResponseJson) response);
  }

  /**
   * Edits the topic with this id using the posted fields; the outcome is in the response's success
   * field.
   */
  public final Observable<SimpleSuccessResponseJson> updateDiscussion(final int discussionId, final DiscussionTopicToPostJson json) {
    final Function1<IxnoLorApi, Observable<SimpleSuccessResponseJson>> call = api -> api.updateDiscussion(discussionId, json);
    return this.serverApi.request(call).map(response -> (SimpleSuccessResponseJson) response);
  }

  /**
   * Removes a topic by id; the response's success field carries the outcome.
   */
  public final Observable<SimpleSuccessResponseJson> deleteDiscussion(final int discussionId) {
    return this.serverApi.request(new IntArgFunction(discussionId, 4)).map(response -> (SimpleSuccessResponseJson) response);
  }

  public final Observable<SimpleSuccessResponseJson> postReply(final DiscussionReplyToSendJson json) {
    final Function1<IxnoLorApi, Observable<SimpleSuccessResponseJson>> call = api -> api.postReply(json);
    return this.serverApi.request(call).map(response -> (SimpleSuccessResponseJson) response);
  }

  /**
   * Replaces the content of the reply with this id.
   */
  public final Observable<SimpleSuccessResponseJson> updateReply(final int replyId, final DiscussionReplyToSendJson json) {
    final Function1<IxnoLorApi, Observable<SimpleSuccessResponseJson>> call = api -> api.updateReply(replyId, json);
    return this.serverApi.request(call).map(response -> (SimpleSuccessResponseJson) response);
  }

  /**
   * Removes the reply with this id; the outcome is in the response's success field.
   */
  public final Observable<SimpleSuccessResponseJson> deleteReply(final int replyId) {
    final Function1<IxnoLorApi, Observable<SimpleSuccessResponseJson>> call = api -> api.deleteReply(replyId);
    return this.serverApi.request(call).map(response -> (SimpleSuccessResponseJson) response);
  }

  /** Likes (upvote) or dislikes a reply. */
  public final Observable<SimpleSuccessResponseJson> voteReply(final int replyId, final boolean upvote) {
    // FlagArgFunction carries both the reply id and the vote direction into the request.
    return this.serverApi.request(new FlagArgFunction(replyId, upvote)).map(response -> (SimpleSuccessResponseJson) response);
  }
}
