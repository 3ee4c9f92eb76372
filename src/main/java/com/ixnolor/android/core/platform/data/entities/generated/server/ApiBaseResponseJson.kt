/*
 * Base response whose error stays null unless the server reports one.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

class ApiBaseResponseJson {
    @JvmField var error: ApiErrorJson? = null
}
