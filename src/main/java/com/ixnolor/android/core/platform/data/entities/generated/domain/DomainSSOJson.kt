/*
 * Single sign-on settings for a domain: whether enabled or forced, the integration type and its
 * login and base URLs.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

import com.ixnolor.android.core.domain.entities.domain.SSOIntegrationType

class DomainSSOJson {
    @JvmField var enabled: Boolean? = null
    @JvmField var forceSso: Boolean? = null
    @JvmField var type: SSOIntegrationType? = null
    @JvmField var loginUrl: String? = null
    @JvmField var url: String? = null
}
