package presentation

/** The unit screen's name for the sheet presenter that Koin holds. */
typealias SheetPresenter = app.attachments.LazyViewModelHolder
