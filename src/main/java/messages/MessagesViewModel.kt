package messages

import schedulers.SchedulerProvider
import app.content.MessageSender
import app.callback.Router
import schedulers.SchedulerProvider

/** The sent folder's view model. */
class MessagesViewModel(router: Router, schedulers: SchedulerProvider, useCase: MessageSender) :
    InfiniteAdapter(router, schedulers, useCase)
