package holders

import common.SearchState

/** The topic screen's name for the app's optional value. */
typealias ValueHolder = SearchState
