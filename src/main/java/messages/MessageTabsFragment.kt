/*
 * Sets up a two-page pager, with swiping turned off, and its tab layout. It binds the
 * MessageConstants view model to a one-value tab stream and to clicks on the toolbar's right
 * button. Folder changes from the view model only set a flag. The next onResume clears that flag
 * and posts a switch to the inbox page. Each resume also calls setForeground(false) on the
 * RatingPrompter.
 */
package messages

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import app.base.BaseFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageListBinding
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import app.util.BaseUtils.Companion.attachTabLayoutToPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.attachments.RatingPrompter
import results.ObservableCombiner
import results.toResult
import tabs.TabDescriptor
import tabs.TabsPagerAdapter
import app.util.AppUtils.runOnMainThread

/**
 * Hosts the Inbox and Sent pages. Its MessageConstants view model is the one the folder fragments
 * reach through parentFragment.
 */
class MessageTabsFragment() : BaseFragment(R.layout.fragment_message_list) {

    val binding by viewBinding(FragmentMessageListBinding::bind)
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MessageConstants>()
    }

    /**
     * Resolved from the Koin container on first use rather than as a view model.
     */
    private val tabsViewModelLazy: Lazy<RatingPrompter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RatingPrompter>() }


    /**
     * Same order as the descriptors built in onViewCreated, so indexOf gives the pager position:
     * inbox is 0.
     */
    private val folders = listOf(MessageFolder.inbox, MessageFolder.sent)

    /**
     * Several folder changes while paused still lead to one page switch, because this is only a
     * flag.
     */
    private var pendingSelection = false


    override fun onResume() {
        super.onResume()

        tabsViewModelLazy.value.setForeground(false)

        if (pendingSelection) {
            // The flag is cleared at once, before the posted call runs, so a second resume before
            // it runs posts nothing more.
            runOnMainThread { dispatchStartUpRequest() }
            pendingSelection = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descriptors = listOf(TabDescriptor(getString(R.string.message_folder_inbox_title), ::InboxFragment),
                TabDescriptor(getString(R.string.message_folder_sent_title), ::SentFragment))
        // Pages can then change only through tab selection or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false

        val adapter = TabsPagerAdapter(this, descriptors)
        attachTabLayoutToPager(binding.viewPager, adapter, binding.tabLayout, R.style.MessageFolderTabs)
        val tabLayout = binding.tabLayout
        // Before the first draw, this selects the tab that matches the pager's current page, so
        // the tab and the page agree once they are attached.
        tabLayout.doOnPreDraw {
            tabLayout.getTabAt(binding.viewPager.currentItem)?.select()
        }

        // A stream holding one Unit, used as the tab-selection input for bind.
        val tabSelectedListener = ObservableCombiner.just(Unit)

        // Each click on the toolbar's right button becomes one event for the view model.
        val passedID = binding.toolbar.rightButton.clicks().toResult()

        val viewModel = viewModelLazy.value
        val tabEvents = viewModel.bind(tabSelectedListener, passedID)

        // Folder changes are applied the next time this fragment is resumed
        tabEvents.folderChanges
            .subscribe { pendingSelection = true }
            .addTo(compositeDisposable)
        // Subscribed with no handler so that the compose-request work runs.
        tabEvents.composeRequests
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * setCurrentItem with smoothScroll false jumps straight to the page without animating.
     */
    private fun dispatchStartUpRequest() {
        // Select the inbox tab
        binding.viewPager.setCurrentItem(folders.indexOf(MessageFolder.inbox), false)
    }
}
