package callbacks

/** What a selector reports about its selection. BranchSelectorSpinner takes one and ignores it. */
interface SelectionCallbacks
