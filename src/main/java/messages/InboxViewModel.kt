package messages

import schedulers.SchedulerProvider
import app.content.MessageSender
import app.callback.Router

/** The inbox folder's view model. */
class InboxViewModel(router: Router, schedulers: SchedulerProvider, useCase: MessageSender) :
    InfiniteAdapter(router, schedulers, useCase)
