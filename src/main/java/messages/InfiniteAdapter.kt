package messages

import schedulers.SchedulerProvider
import app.base.BaseViewModel
import app.callback.Router
import app.content.MessageSender
import app.messages.MessageItem
import app.providers.ScreenProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.NavigationRequest
import results.ErrorResult
import results.toResult

/**
 * The view model of one message folder, as its fragment binds it: loads the folder's messages on
 * each load request, opens the message picked, and redraws the rows after one is read.
 */
abstract class InfiniteAdapter(
    val router: Router,
    val schedulers: SchedulerProvider,
    val useCase: MessageSender,
) : BaseViewModel() {

    /** The streams a folder fragment subscribes to. */
    class FolderStreams(
        val items: ErrorResult<List<MessageItem>>,
        val openedMessages: ErrorResult<MessageItem>,
        val reloads: ErrorResult<Unit>,
        /** The last load's failure, or none. */
        val errors: ErrorResult<SearchState>,
        /** 0 while the folder shows no message, else the number shown. */
        val pages: ErrorResult<Int>,
        val loading: ErrorResult<Boolean>,
    )

    /** The rows last loaded, kept across views. */
    var messages: List<MessageItem> = emptyList()

    fun bind(
        refreshes: ErrorResult<FolderParams>,
        reloads: ErrorResult<FolderParams>,
        selected: ErrorResult<MessageItem>,
    ): FolderStreams {
        val errors = BehaviorSubject.createDefault(SearchState(null))
        val loading = BehaviorSubject.createDefault(false)
        val redraws = PublishSubject.create<Unit>()
        val items = Observable.merge(refreshes.source, reloads.source)
            .switchMap { params ->
                useCase.messagesRepository.getMessages(params.folder)
                    .map { list -> list.map(::MessageItem) }
                    .doOnSubscribe { loading.onNext(true) }
                    .doOnNext { errors.onNext(SearchState(null)) }
                    .onErrorReturn { error ->
                        errors.onNext(SearchState(error))
                        messages
                    }
                    .doFinally { loading.onNext(false) }
                    .subscribeOn(schedulers.io())
            }
            .doOnNext { messages = it }
            .toResult()
        val opened = selected.doOnNext { item ->
            router.navigate(NavigationRequest(NavigationScreens.Ids.MESSAGE_SINGLE, ScreenProvider(1, item)))
            // The message screen marks it read on the server, and then the row (drawn again when the folder shows).
        }
        return FolderStreams(
            items, opened, redraws.toResult(), errors.toResult(),
            items.map { it.size }.withDefault(messages.size), loading.toResult(),
        )
    }
}
