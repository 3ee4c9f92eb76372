package com.ixnolor.android.core.domain.entities.app;

/** Where a search was made; its recent searches are kept apart. */
public enum RecentSearchContext {
    UNIFIED
}
