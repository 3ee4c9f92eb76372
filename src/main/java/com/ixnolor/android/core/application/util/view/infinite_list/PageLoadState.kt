package com.ixnolor.android.core.application.util.view.infinite_list

/** Where loading the next page of a paged list stands. */
enum class PageLoadState {
    /** No page is being loaded. */
    IDLE,
    LOADING,
    /** A page came and more may follow. */
    LOADED,
    /** The last page came. */
    REACHED_END,
    FAILED
}
