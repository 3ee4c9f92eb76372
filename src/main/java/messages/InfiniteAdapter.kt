package messages

import app.base.BaseViewModel
import app.content.MessageSender
import app.messages.MessageItem
import app.providers.ScreenProvider
import id.SearchState
import com.ixnolor.android.core.application.ui.NavigationScreens
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.NavigationRequest
import app.callback.Router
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
        val items: Observable<List<MessageItem>>,
        val openedMessages: Observable<MessageItem>,
        val reloads: Observable<Unit>,
        val errors: Observable<SearchState>,
        val pages: Observable<Int>,
    )

    /** The rows last loaded, kept across views. */
    var messages: List<MessageItem> = emptyList()

    fun bind(
        refreshes: Observable<FolderParams>,
        reloads: Observable<FolderParams>,
        selected: Observable<MessageItem>,
    ): FolderStreams {
        val errors = BehaviorSubject.createDefault(SearchState(null))
        val redraws = PublishSubject.create<Unit>()
        val items = Observable.merge(refreshes, reloads)
            .switchMap { params ->
                useCase.messagesRepository.getMessages(params.folder)
                    .map { list -> list.map(::MessageItem) }
                    .doOnNext { errors.onNext(SearchState(null)) }
                    .onErrorReturn { error ->
                        errors.onNext(SearchState(error))
                        messages
                    }
                    .subscribeOn(schedulers.io())
            }
            .observeOn(schedulers.main())
            .doOnNext { messages = it }
            .share()
        val opened = selected.doOnNext { item ->
            router.navigate(NavigationRequest(NavigationScreens.Ids.MESSAGE_SINGLE, ScreenProvider(1, item)))
            // The row is drawn as read once opened; the message screen marks it on the server.
            if (!item.read) {
                item.read = true
                redraws.onNext(Unit)
            }
        }
        return FolderStreams(items, opened, redraws, errors, items.map { if (it.isEmpty()) 0 else 1 })
    }
}
