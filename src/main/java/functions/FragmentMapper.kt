package functions

import app.discussion.DiscussionSingleFragment
import app.discussion.PostsQuery
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort
import io.reactivex.rxjava3.functions.Function

/** An order picked in the panel ([kind] 11): the panel closes and the posts are shown in that order. */
class FragmentMapper(private val kind: Int, private val fragment: DiscussionSingleFragment) : Function<DiscussionPostsSort, PostsQuery> {
    override fun apply(sort: DiscussionPostsSort): PostsQuery {
        if (fragment.viewModel.state.overlayShown) fragment.toggleOverlay()
        fragment.viewModel.sortSubject.onNext(sort)
        return fragment.updateSort(false, false, sort)
    }
}
