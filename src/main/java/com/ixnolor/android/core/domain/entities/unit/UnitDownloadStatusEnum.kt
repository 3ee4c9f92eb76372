/*
 * Unit download statuses, from not_downloaded through downloading and post-processing to completed
 * or paused with an error.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitDownloadStatusEnum {
    not_downloaded, queued, downloading, post_processing, completed, completed_metadata_only, completed_but_refreshing, paused_with_error_will_retry, paused_with_error_will_not_retry
}
