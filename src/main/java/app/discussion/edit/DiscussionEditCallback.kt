/*
 * Implements, as one function object, every reaction the discussion edit screen needs from its
 * reactive streams, with the constructor index choosing the reaction. The view model's state is
 * the shared store: the loading flag, the pending visibility choice and the post being edited are
 * written here and read back by later calls. Indexes 0 to 5 handle loading, submit results,
 * visibility, recipients navigation, visibility reset and visibility read-back. Any other index
 * turns a draft into a server request: an update for an existing topic or reply, or a create for a
 * new topic.
 */
package app.discussion.edit

import schedulers.SchedulerProvider
import app.common.functions.RepositoryMapper
import app.common.mappers.TopicMappers
import app.data.api.CreateTopicRequest
import app.data.discussion.ResponseMappers
import app.data.requests.UpdateRequest
import app.data.results.EmptyResult
import app.discussion.drafts.TopicDraft
import app.discussion.DiscussionViewModel
import discussion.DiscussionReply
import io.reactivex.rxjava3.core.Observable
import app.discussion.entities.VisibilityUpdate
import app.discussion.DiscussionListViewModel
import routing.PrerequisiteMapper as NavigationExtensions
import app.sync.ServiceFactory
import navigation.NavigationRequest
import app.database.migrations.DatabaseMigrations
import com.ixnolor.android.core.application.ui.NavigationScreens.Ids
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson

/**
 * Each branch casts the input to the type it expects, so passing a value of another type fails
 * with a ClassCastException.
 */
class DiscussionEditCallback(val viewModel: NavigationViewModel, val idx: Int) : Function1<Any?, Any> {

    override fun invoke(action: Any?): Any = when (this.idx) {
            0 -> {
                // Loading flag: true means a request is running, so isReady becomes false and
                // stays false until a false arrives.
                val isVisible = action as Boolean
                val invisible = !isVisible
                this@DiscussionEditCallback.viewModel.state.isReady = invisible
                Unit
            }
        1 -> {
                // Submit result as (success, new topic id). A false success does nothing,
                // including the seed pair the fragment emits first.
                val (success, topicId) = action as Pair<Boolean, Int?>
                if (success) {
                    val navigationViewModel = this@DiscussionEditCallback.viewModel
                    val editingTopic = navigationViewModel.state.post
                    val routerWithPending = navigationViewModel.router
                    // Editing sends back the existing post id under the post result key. A new
                    // topic sends back the id from the result pair under the list tag. Both then
                    // navigate back.
                    if (editingTopic != null) {
                        routerWithPending.setResult(editingTopic.id, DiscussionViewModel.POST_RESULT_KEY)
                        NavigationExtensions.navigateBack(routerWithPending)
                    } else {
                        routerWithPending.setResult(topicId as Any, DiscussionListViewModel.listTag)
                        NavigationExtensions.navigateBack(routerWithPending)
                    }
                }
                Unit
            }
        2 -> {
                val visibility = action as DiscussionTopicVisibility
                Unit.also {
                    // Stores the picked visibility with an empty second slot. Branch 5 later reads
                    // this value back.
                    this@DiscussionEditCallback.viewModel.state.visibilityUpdate = VisibilityUpdate(visibility, null)
                }
            }
        3 -> {
                Unit.also {
                    val navigationViewModel = this@DiscussionEditCallback.viewModel
                    // Opens the recipients screen, passing a factory that builds its fragment.
                    val request = NavigationRequest(Ids.DISCUSSION_RECIPIENTS, ServiceFactory(26) as () -> androidx.fragment.app.Fragment)
                    NavigationExtensions.navigateTo(navigationViewModel.router, request)
                }
            }
        4 -> {
            // Clears both parts of the pending visibility choice.
            this@DiscussionEditCallback.viewModel.state.visibilityUpdate = VisibilityUpdate(null, null)
            Unit
        }
        5 -> {
                val state = this@DiscussionEditCallback.viewModel.state
                // Returns the stored visibility update, so each merged event emits the current
                // state, not the event itself.
                state.visibilityUpdate
            }
        else -> {
                // Submission branch: the input must be the draft built from the form.
                val fragmentState = action as TopicDraft
                val navigationViewModel = this@DiscussionEditCallback.viewModel
                val topic = navigationViewModel.state.post
                val navigationRepository = navigationViewModel.useCase

                if (topic != null) {
                    val topicId = topic.id
                    // An existing post is updated in place through an UpdateRequest with its own
                    // id. Topics and replies use different JSON and result mappers.
                    when (topic.viewModelType) {
                        ViewModelType.MAIN_TOPIC -> {
                            val repository = navigationRepository.discussionsRepository
                            val json: DiscussionTopicToPostJson = TopicMappers.toTopicJson(fragmentState)
                            repository.serverApi.request(UpdateRequest(topicId, json, 2))
                                .map(ResponseMappers.topicMapper)
                                .map(PostResultMapper(topic, 1))
                        }
                        ViewModelType.REPLY -> {
                            val parentId = navigationViewModel.state.parentId
                            // A reply edit needs the parent id from state. Without it, nothing is
                            // sent and a single empty result is emitted.
                            if (parentId != null) {
                                val draft = DiscussionReply(
                                    parentId,
                                    topic.parentId,
                                    fragmentState.attachments.firstOrNull()?.attachmentId,
                                    fragmentState.description
                                )
                                val repository = navigationRepository.discussionsRepository
                                val json: DiscussionReplyToSendJson = DatabaseMigrations.toDiscussionReplyToSendJson(draft)
                                repository.serverApi.request(UpdateRequest(topicId, json, 1))
                                    .map(ResponseMappers.replyMapper)
                                    .map(PostResultMapper(topic, 0))
                            } else {
                                Observable.just(EmptyResult.instance)
                            }
                        }
                    }
                } else {
                    // New topics are created and then mapped through the repository mapper on the
                    // io scheduler. Only the result is delivered on the main scheduler.
                    val json: DiscussionTopicToPostJson = TopicMappers.toTopicJson(fragmentState)
                    val repository = navigationRepository.discussionsRepository
                    val api = repository.serverApi
                    val request = api.request(CreateTopicRequest(0, json))
                    val schedulers = repository.schedulers as SchedulerProvider
                    request.subscribeOn(schedulers.io())
                        .observeOn(schedulers.io())
                        .map(RepositoryMapper(20, repository))
                        .observeOn(schedulers.main())
                }
            }
        }
}
