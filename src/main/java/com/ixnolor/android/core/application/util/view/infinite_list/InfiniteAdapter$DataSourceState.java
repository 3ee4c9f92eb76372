package com.ixnolor.android.core.application.util.view.infinite_list;

/** Where the users list's paging stands (InfiniteAdapter.dataSourceState). */
public enum InfiniteAdapter$DataSourceState {
    /** Nothing is loading; more rows are asked for when the list reaches its end. */
    Idle,
    IsLoading,
    /** More rows were asked for and have not come yet. */
    WaitingForRequestedModels,
    /** The last page failed; the try-again row asks again. */
    DidEncounterError,
    /** The last page came: there is nothing more to load. */
    ReachedTheEnd
}
