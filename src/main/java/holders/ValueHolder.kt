package holders

import id.SearchState

/** The topic screen's name for the app's optional value. */
typealias ValueHolder = SearchState
