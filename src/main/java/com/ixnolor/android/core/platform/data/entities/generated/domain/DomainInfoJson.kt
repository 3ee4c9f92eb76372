/*
 * Domain details with its branches and single sign-on settings.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

class DomainInfoJson {
    @JvmField var domain: String? = null
    @JvmField var branch: String? = null
    @JvmField var name: String? = null
    @JvmField var logoUrl: String? = null
    @JvmField var ssoUrl: String? = null
    var branches: List<BranchJson>? = null
    var sso: DomainSSOJson? = null
}
