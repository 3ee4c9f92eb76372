package com.ixnolor.android.core.application.util.view.infinite_list

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson

/**
 * A change for a paged list to show: the [users] that came ([replace] after a refresh, else one
 * more page to append) and where loading stands after them.
 */
class InfiniteListEvent(
    @JvmField val users: List<DomainUserJson>,
    @JvmField val replace: Boolean,
    @JvmField val state: PageLoadState,
)
