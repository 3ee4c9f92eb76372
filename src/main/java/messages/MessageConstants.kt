package messages

import app.base.BaseViewModel
import app.content.MessageSender
import drafts.MessageDrafts
import app.providers.FragmentProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.CrashLogger
import navigation.NavigationRequest
import app.callback.Router
import results.ErrorResult
import results.toResult

/**
 * The view model of the messages tabs, which the folder fragments reach through their parent:
 * opens the compose screen, and notes the message a reply or a new message was sent as, so the
 * sent folder shows it.
 */
class MessageConstants(val crashLogger: CrashLogger, val router: Router, val useCase: MessageSender) : BaseViewModel() {

    /** The id of the message just sent, or -1; the sent folder reloads for it once and resets it. */
    class SegmentState {
        var messageFolder: Int = -1
    }

    class TabEvents(val folderChanges: ErrorResult<Int>, val composeRequests: ErrorResult<Unit>)

    val segmentState = SegmentState()

    private val sentMessages = PublishSubject.create<Int>()

    init {
        crashLogger.logInfo("SCREEN: Messages")
        router.subscribe(REPLY_SENT) { id ->
            segmentState.messageFolder = id as Int
            sentMessages.onNext(id)
        }
    }

    fun bind(tabSelected: ErrorResult<Unit>, composeClicks: ErrorResult<Unit>): TabEvents {
        val compose = composeClicks.doOnNext {
            router.navigate(NavigationRequest(NavigationScreens.Ids.MESSAGE_SEND, FragmentProvider(MessageDrafts.empty(), 0)))
        }
        return TabEvents(sentMessages.toResult(), compose)
    }

    companion object {
        /** Result key under which the message screens hand back the id of a message they sent. */
        const val REPLY_SENT = "messages.reply_sent"
    }
}
