/*
 * An enum of four constants in declaration order, with Normal first and AddAccount last.
 */
package com.ixnolor.android.core.application.ui.login

enum class LoginType {
    Normal,
    AutoValidateDomain,
    SwitchDomainOrBranch,
    AddAccount
}
