/*
 * Sign-in result: a success flag that defaults to false, with an optional session token and user
 * profile.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson

class SignInResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var token: String? = null
    @JvmField var user: UserProfileJson? = null
}
