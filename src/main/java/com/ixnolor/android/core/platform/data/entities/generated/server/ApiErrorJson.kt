/*
 * An API error; category defaults to ApiErrorCategory.unknown, so it is never null, while message
 * may be.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory

class ApiErrorJson {
    @JvmField var category: ApiErrorCategory = ApiErrorCategory.unknown
    @JvmField var message: String? = null
}
