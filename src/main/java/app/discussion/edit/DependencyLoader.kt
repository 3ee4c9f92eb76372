package app.discussion.edit

import app.attachments.LazyViewModelHolder
import app.attachments.RatingPrompter
import app.dialog.AlertDialogState
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The topic editor's dependencies by [kind]: 0 and 1 the dialogs, 2 the sheet holder, 3 the rating
 * prompter, anything else its view model.
 */
class DependencyLoader(private val fragment: DiscussionEditFragment, private val kind: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = when (kind) {
        0, 1 -> fragment.getKoinScope().get<AlertDialogState>(AlertDialogState::class)
        2 -> fragment.getKoinScope().get<LazyViewModelHolder>(LazyViewModelHolder::class)
        3 -> fragment.getKoinScope().get<RatingPrompter>(RatingPrompter::class)
        else -> resolveViewModel(
            NavigationViewModel::class, fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras,
            null, fragment.getKoinScope(), null,
        )
    }
}
