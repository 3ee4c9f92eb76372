package recipients

import io.reactivex.rxjava3.subjects.PublishSubject
import Q9.m_2
import ui.recipients.RecipientsAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import app.databinding.FragmentSelectRecipientsBinding
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Экран выбора получателей.
 */
class SelectRecipientsFragment : BaseFragment(R.layout.fragment_select_recipients) {

    private val binding by viewBinding(FragmentSelectRecipientsBinding::bind)

    private val viewModel by viewModel<SelectRecipientsViewModel>()

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val itemDecoration by lazy { ItemDecorationFactory(requireContext()) }

    private val adapter by lazy { RecipientsAdapter() }

    private val selectionState = PublishSubject.create<Any>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.leftButton.setOnClickListener {
            exit()
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectRecipientsFragment.adapter
            addItemDecoration(this@SelectRecipientsFragment.itemDecoration)
        }

        // No extra argument is passed to setupView.
        setupView(binding.contentView, null)

        // Результат цепочки не используется.
        Observable.just(Unit).toFlowable(BackpressureStrategy.LATEST).replay(1).refCount()

        // The list is disabled in one callback of this chain and re-enabled in the other, so it
        // cannot be touched in between.
        val selection = m_2.i(selectionState.m())
            .b { binding.recyclerView.isEnabled = false }
            .e { binding.recyclerView.isEnabled = true }
        val refreshTrigger = binding.refreshLayout.refreshTrigger
        // Each refresh trigger asks the view model to reload recipients.
        val refreshes = refreshTrigger.i { viewModel.loadRecipients() }
        val selectionUpdates = selection.g { viewModel.updateSelection(it) }
        m_2.i(viewModel.loadingState).g { it }
        val recipients = m_2.i(viewModel.recipients)
        viewModel.refreshSubject.o()

        // Only these two subscriptions are kept in compositeDisposable. Each list from refreshes
        // replaces the adapter contents.
        compositeDisposable.add(refreshes.d { adapter.submitList(it) })
        compositeDisposable.add(selectionUpdates.c())

        // The refresh layout also registers its subscription in the same compositeDisposable.
        binding.refreshLayout.bind(recipients, compositeDisposable)
    }
}
