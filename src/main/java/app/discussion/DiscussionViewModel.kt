package app.discussion

import app.base.BaseViewModel
import app.callback.Router
import app.content.ForumRepositories
import app.discussion.items.TopicItem
import com.ixnolor.android.core.application.ui.base.Mode
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.PostSectionType
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyJson
import discussion.post.PostAction
import discussion.post.PostEntry
import discussion.post.PostItem
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.CrashLogger
import schedulers.SchedulerProvider
import sheet.SheetState

/**
 * One discussion topic: loads it with its replies as rows (the topic first, then each reply with
 * the comments under it), in the order picked, a page at a time; likes and dislikes replies;
 * reloads when a post was edited or a reply sent.
 */
class DiscussionViewModel(
    val logger: CrashLogger,
    val schedulers: SchedulerProvider,
    val router: Router,
    val useCase: ForumRepositories,
) : BaseViewModel() {

    class State {
        var overlayShown = false
        var query = PostsQuery(false, false, DiscussionPostsSort.Recent)
        var sheetState: SheetState? = null
        @JvmField
        var discussion: TopicItem? = null
        /** The post whose menu is open. */
        var selectedPost: PostItem? = null
        /** How many replies are shown. */
        var shown = PAGE
    }

    /** Hands results of other screens to this one by key. */
    class ResultBus(private val router: Router) {
        fun listen(key: String, listener: (Any?) -> Any?) = router.subscribe(key, listener)
    }

    @JvmField
    val state = State()
    val resultBus = ResultBus(router)
    val sortChanges: PublishSubject<DiscussionPostsSort> = PublishSubject.create()
    val sortSubject: BehaviorSubject<DiscussionPostsSort> = BehaviorSubject.createDefault(DiscussionPostsSort.Recent)
    /** Reloads (or next pages) asked for by the screen and by other screens' results. */
    val refreshes: PublishSubject<PostsQuery> = PublishSubject.create()
    /** Posts whose attachment was opened. */
    val selections: PublishSubject<SearchState> = PublishSubject.create()
    /** The reply being written, when a post's reply button was tapped. */
    val replies: PublishSubject<SearchState> = PublishSubject.create()
    var topic: DiscussionJson? = null
    var posts: List<PostEntry> = emptyList()

    /** Loads the topic for a query, as rows. */
    val discussionLoader = createTask(Mode.SWITCH_MAP) { query: PostsQuery -> load(query) }

    /** Sends a like or a dislike, then reloads the posts. */
    val postsLoader = createTask(Mode.FLAT_MAP) { vote: PostAction.Vote ->
        useCase.discussionsRepository.voteReply(vote.post.id, vote.like)
            .map { PostsQuery(true, false, state.query.sort) }
            .subscribeOn(schedulers.io())
    }

    fun load(query: PostsQuery): Observable<List<PostEntry>> {
        val id = state.discussion?.id ?: return Observable.just(emptyList())
        if (!query.append) state.shown = PAGE else state.shown += PAGE
        val source = if (query.reload || topic == null) {
            useCase.discussionsRepository.getDiscussion(id).doOnNext { topic = it }
        } else {
            Observable.just(topic!!)
        }
        return Observable.zip(source, useCase.usersRepository.refreshUser(false).map { SearchState(it) }
            .onErrorReturnItem(SearchState(null))) { topic, profile ->
            val userId = (profile.value as? com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson)?.id ?: 0
            entries(topic, query.sort, state.shown, userId)
        }.doOnNext { posts = it }.subscribeOn(schedulers.io())
    }

    /**
     * The rows of [topic]: the topic, then its replies in [sort] order (newest or most liked first)
     * with the comments under each in the order written, the first [limit] replies only.
     */
    fun entries(topic: DiscussionJson, sort: DiscussionPostsSort, limit: Int, userId: Int): List<PostEntry> {
        val replies = topic.replies.orEmpty()
        val first = replies.filter { (it.parentId ?: 0) == 0 }.let { list ->
            when (sort) {
                DiscussionPostsSort.Recent -> list.sortedByDescending { it.createdAt ?: 0 }
                DiscussionPostsSort.MostLikes -> list.sortedByDescending { it.likes ?: 0 }
            }
        }
        val rows = ArrayList<PostEntry>()
        val head = PostItem().apply {
            id = topic.id ?: 0
            title = topic.title.orEmpty()
            bodyHtml = topic.description.orEmpty()
            rawText = topic.description.orEmpty()
            createdAt = topic.createdAt ?: 0
            author = topic.author
            authorName = topic.author?.displayName.orEmpty()
            avatarUrl = topic.author?.avatar
            attachmentName = topic.attachment?.title.orEmpty()
            attachmentUrl = topic.attachment?.getSubtitle().orEmpty()
            categoryId = topic.attachment?.id?.toIntOrNull()
            visibility = topic.visibility
            audienceOptions = topic.audienceOptions
            replyCount = replies.size
            showActions = topic.canBeModified == true
            canEdit = topic.canBeModified == true
            canDelete = topic.canBeModified == true
            viewModelType = ViewModelType.MAIN_TOPIC
        }
        rows.add(PostEntry(-1, head, PostSectionType.Topic, head.createdAt, replies.size))
        first.take(limit).forEachIndexed { section, reply ->
            val comments = replies.filter { it.parentId == reply.id }.sortedBy { it.createdAt ?: 0 }
            val group = listOf(reply) + comments
            group.forEachIndexed { position, post ->
                rows.add(PostEntry(section, item(post, userId, position, group.size), PostSectionType.Comment, reply.createdAt ?: 0, comments.size))
            }
        }
        return rows
    }

    private fun item(reply: DiscussionReplyJson, userId: Int, position: Int, itemCount: Int) = PostItem().apply {
        id = reply.id
        parentId = reply.parentId ?: 0
        bodyHtml = reply.body.orEmpty()
        rawText = reply.body.orEmpty()
        createdAt = reply.createdAt ?: 0
        author = reply.author
        authorName = reply.author?.displayName.orEmpty()
        avatarUrl = reply.author?.avatar
        attachmentName = reply.attachment?.title.orEmpty()
        attachmentUrl = reply.attachment?.getSubtitle().orEmpty()
        categoryId = reply.attachment?.id?.toIntOrNull()
        liked = (reply.voted ?: 0) > 0
        likeCount = reply.likes ?: 0
        val own = reply.author?.id == userId
        showActions = own
        canEdit = own
        canDelete = own
        this.position = position
        this.itemCount = itemCount
        viewModelType = ViewModelType.REPLY
    }

    /** Deletes a post: a reply is removed from the topic, the topic closes the screen. */
    fun delete(post: PostItem): Observable<*> = if (post.viewModelType == ViewModelType.MAIN_TOPIC) {
        useCase.discussionsRepository.deleteDiscussion(post.id).observeOn(schedulers.main()).doOnNext {
            router.setResult(post.id, app.discussion.DiscussionListViewModel.listWithRouterTag)
            router.navigateBack()
        }
    } else {
        useCase.discussionsRepository.deleteReply(post.id).doOnNext { refreshes.onNext(PostsQuery(true, false, state.query.sort)) }
    }

    companion object {
        const val PAGE = 20

        @JvmField
        val TAG: String = DiscussionViewModel::class.java.name

        /** Result key of the editor: a post was changed. */
        const val POST_RESULT_KEY = "discussion.post_result"

        /** Result key of the comment screen: a reply was sent. */
        const val REPLY_RESULT_KEY = "discussion.reply_result"
    }
}
