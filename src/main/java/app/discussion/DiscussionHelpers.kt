package app.discussion

import android.view.View
import app.attachments.LazyViewModelHolder
import app.attachments.ToggleOption
import app.discussion.edit.DiscussionEditFragment
import app.providers.DeferredAction
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort
import discussion.post.PostAction
import discussion.post.PostEntry
import discussion.post.PostItem
import discussion.reply.ReplyTask
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import navigation.NavigationRequest
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** The topic screen's name for an optional value of its streams. */
typealias PostsResult = SearchState

/** The topic screen's dependencies by [kind]: 0 the sheet holder, anything else its view model. */
class FragmentDependency(private val fragment: DiscussionSingleFragment, private val kind: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoinScope().get<LazyViewModelHolder>(LazyViewModelHolder::class)
        else -> resolveViewModel(
            DiscussionViewModel::class, fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras,
            null, fragment.getKoinScope(), null,
        )
    }
}

/**
 * The topic screen's view steps by [kind]: 0 the first load's query, 1 a query kept, 2 the title
 * shown, 3 the rows shown, 4 a first result (nothing to do), 5 the order shown, 6 a post's reply,
 * like or menu acted on, 7 a retry's query.
 */
class FragmentCallback(private val fragment: DiscussionSingleFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val viewModel = fragment.viewModel
        return when (kind) {
            0, 7 -> PostsQuery(true, false, viewModel.state.query.sort)
            1 -> value.also { viewModel.state.query = it as PostsQuery }
            2 -> { fragment.binding.toolbar.title = viewModel.topic?.title ?: viewModel.state.discussion?.title }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.items = value as List<PostEntry>
                fragment.adapter.notifyDataSetChanged()
            }
            4 -> Unit
            5 -> { fragment.binding.sortPanel.sortButton.text = fragment.getString(
                if (value == DiscussionPostsSort.MostLikes) app.R.string.discussion_sort_most_likes else app.R.string.discussion_sort_recent
            ) }
            else -> when (val action = value as PostAction) {
                is PostAction.Reply -> viewModel.router.navigate(
                    NavigationRequest(NavigationScreens.Ids.DISCUSSION_COMMENT, DeferredAction(viewModel.state.discussion, 0, action.post) as () -> androidx.fragment.app.Fragment)
                )
                is PostAction.Vote -> fragment.likeSubject.onNext(action)
                is PostAction.Menu -> fragment.showBottomSheet(null)
            }
        }
    }
}

/**
 * The topic view model's steps by [kind]: 0 and 1 another screen changed a post or sent a reply
 * (reload), 2 the header's reply or "load more", 3 the post acted on kept, 4 and 8 a query passed on
 * or kept, 5 a vote, 6 and 12 a post to edit, 7 a vote sent, 9 a post to delete, 13 the editor
 * opened, 14 the header tapped.
 */
class ViewModelFunction(private val viewModel: DiscussionViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The result may come while the view is away: the kept topic is dropped, so the next load fetches it.
        0, 1 -> viewModel.refreshes.onNext(PostsQuery(true, false, viewModel.state.query.sort)).also { viewModel.topic = null }
        2 -> if (value is PostItem) {
            viewModel.router.navigate(NavigationRequest(NavigationScreens.Ids.DISCUSSION_COMMENT, DeferredAction(viewModel.state.discussion, 0, value) as () -> androidx.fragment.app.Fragment))
        } else {
            viewModel.refreshes.onNext(PostsQuery(false, true, viewModel.state.query.sort))
        }
        3 -> value.also { viewModel.state.selectedPost = ((value as SearchState).value as PostAction).post }
        8 -> value.also { viewModel.state.query = it as PostsQuery }
        5, 6 -> SearchState(value)
        9 -> viewModel.delete(value as PostItem)
        12 -> (value as SearchState).value
        13 -> {
            val post = value as PostItem
            viewModel.router.navigate(NavigationRequest(NavigationScreens.Ids.DISCUSSION_EDIT) {
                DiscussionEditFragment().also { it.argumentsSetup = ReplyTask(it, post, viewModel.state.discussion?.id) }
            })
        }
        14 -> SearchState(viewModel.posts.firstOrNull()?.post)
        else -> value
    }
}

/** The sheet of a post's menu by [kind]: 2 edit it, 3 delete it, 4 report it (the sheet closes). */
class SheetAction(private val fragment: DiscussionSingleFragment, private val kind: Int) : () -> Unit, View.OnClickListener {
    override fun onClick(view: View) = invoke()

    override fun invoke() {
        // Edit leaves the screen at once: the sheet closes first (no slide), or the pause saves it as open.
        fragment.bottomSheet?.hide(kind != 2, null)
        val post = fragment.viewModel.state.selectedPost ?: return
        when (kind) {
            2 -> fragment.reloadSubject.onNext(post)
            3 -> fragment.dislikeSubject.onNext(SearchState(post))
        }
    }
}

/** The topic screen's buttons by [kind]: 0 back, 1 and 2 the order panel. */
class FragmentClickListener(private val fragment: DiscussionSingleFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.onBackPressed()) fragment.viewModel.router.navigateBack()
            else -> fragment.toggleOverlay()
        }
    }
}

/** The order panel's buttons and the post actions as the streams take them. */
object DiscussionFunctions {
    @JvmField
    val orderClick = Function<Unit, DiscussionPostsSort> { DiscussionPostsSort.Recent }

    @JvmField
    val sortClick = Function<Unit, DiscussionPostsSort> { DiscussionPostsSort.MostLikes }

    @JvmField
    val likeOrReload = Function<Any, SearchState> { SearchState(null) }

    @JvmField
    val itemAction = Function<Any, SearchState> { SearchState(it) }

    @JvmField
    val replyMapper = Function<SearchState, SearchState> { it }
}

/** A query of the screen's own: [kind] 11 a new order, 13 a reload or the next page as asked. */
class QueryMapper(private val kind: Int, private val initial: PostsQuery) : Function<Any, PostsQuery> {
    override fun apply(value: Any): PostsQuery = when (kind) {
        11 -> PostsQuery(false, false, value as DiscussionPostsSort)
        else -> value as PostsQuery
    }
}

/** Keeps a stream's optional values ([kind] 12, 17, 19, 21, 23 keep the set ones; 13, 16, 18, 20 take them out). */
class StateMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        12, 17, 19, 21, 23 -> (value as SearchState).value != null
        14 -> object : ToggleOption((value as PostsQuery).reload, true) {
            override fun isChecked(): Boolean = (value as PostsQuery).reload
        }
        15 -> (value as List<*>).size
        22 -> Unit
        else -> (value as SearchState).value
    }
}
