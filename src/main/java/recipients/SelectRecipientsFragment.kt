/*
 * Shows a screen where the user searches for recipients and picks one. Search text changes and
 * pull-to-refresh events merge into one query stream, and each query runs the view model's search.
 * Results come back on the main thread, where they stop the refresh spinner and replace the list
 * through RecipientsAction. Every subscription goes into the compositeDisposable inherited from
 * BaseFragment, and the list adapter and its header decoration are built lazily by
 * RecipientsScreenFactory.
 */
package recipients

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding.FragmentSelectRecipientsBinding
import app.messages.recipients.RecipientHeaderAdapter
import app.messages.recipients.RecipientsAction
import app.messages.recipients.RecipientsScreenFactory
import app.messages.recipients.RecipientsSearchAction
import app.messages.recipients.RecipientsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.ErrorResult
import ui.recipients.RecipientItemViewModel
import ui.recipients.RecipientsAdapter
import java.util.concurrent.TimeUnit

/**
 * Экран выбора получателей.
 */
class SelectRecipientsFragment : BaseFragment(R.layout.fragment_select_recipients) {

    private val binding by viewBinding(FragmentSelectRecipientsBinding::bind)

    val viewModel by viewModel<RecipientsViewModel>()

    private val itemDecoration by lazy { RecipientsScreenFactory(this, 0).invoke() as RecipientHeaderAdapter }

    @JvmField
    val adapterLazy = lazy { RecipientsScreenFactory(this, 1).invoke() as RecipientsAdapter }

    /** Recipients tapped in the list. */
    @JvmField
    val itemClicks = PublishSubject.create<RecipientItemViewModel>()

    fun getHostContext(): Context? = context

    /** Empties the search and the list. */
    fun clearSelection() {
        binding.searchInput.text.clear()
        // Replacing the list with an empty one leaves no stale results beside the cleared search
        // field.
        RecipientsAction(this, 2).invoke(emptyList<RecipientItemViewModel>())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.leftButton.setOnClickListener {
            viewModel.router.navigateBack()
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter and decoration are created here on first use, after the fragment is
            // attached.
            adapter = this@SelectRecipientsFragment.adapterLazy.value
            addItemDecoration(this@SelectRecipientsFragment.itemDecoration)
        }

        // Each change of the search text, and each pull to refresh, searches again with the text.
        val queries = binding.searchInput.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .distinctUntilChanged()
        // Pull to refresh emits the current trimmed text, so a refresh repeats the last search
        // even when the text has not changed.
        val refreshes = PublishSubject.create<String>()
        binding.refreshLayout.setOnRefreshListener { refreshes.onNext(binding.searchInput.text.toString().trim()) }
        // switchMap drops the search that is still running once a newer query arrives, so older
        // results cannot overwrite newer ones.
        val results = Observable.merge(queries, refreshes)
            .switchMap { query ->
                @Suppress("UNCHECKED_CAST")
                (RecipientsSearchAction(viewModel, 1).invoke(query) as ErrorResult<List<RecipientItemViewModel>>).source
            }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // Ends the refresh spinner for any result, whether it came from typing or from pulling.
        results.subscribe { list ->
            binding.refreshLayout.isRefreshing = false
            RecipientsAction(this, 2).invoke(list)
        }.addTo(compositeDisposable)

        // A picked recipient joins the draft and the screen goes back.
        itemClicks.subscribe { RecipientsSearchAction(viewModel, 2).invoke(it) }.addTo(compositeDisposable)
    }
}
