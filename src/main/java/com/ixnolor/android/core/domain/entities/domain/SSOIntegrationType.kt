/*
 * SSO integration kinds: NONE, SAML20, OPENID or LDAP.
 */
package com.ixnolor.android.core.domain.entities.domain

enum class SSOIntegrationType {
    NONE,
    SAML20,
    OPENID,
    LDAP
}
