package messages

import schedulers.SchedulerProvider
import app.content.MessageSender
import app.callback.Router

/** The sent folder's view model. */
class MessagesViewModel(router: Router, schedulers: SchedulerProvider, useCase: MessageSender) :
    InfiniteAdapter(router, schedulers, useCase)
