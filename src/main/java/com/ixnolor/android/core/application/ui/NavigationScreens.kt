/*
 * Identifiers for every screen the navigators can show, as one enum implementing ScreenId inside a
 * holder object. MainActivity's deep-link handling builds its screen chain from COURSE_DETAILS and
 * COURSE_UNIT, so renaming those breaks that code.
 */
package com.ixnolor.android.core.application.ui

import screens.ScreenId

object NavigationScreens {

    /**
     * Identifiers of the screens the navigators can show.
     */
    enum class Ids : ScreenId {
        LOGIN,
        SSO_WEBVIEW,
        FORGOT_PASSWORD,
        LOGIN_POP_UP,
        LOGIN_POP_UP_ADD_ACCOUNT,
        FORGOT_DOMAIN,
        MAIN_TABS,
        TERMS,
        CLIENT_TOO_OLD,
        COURSE_LIST,
        UNIFIED_SEARCH,
        MESSAGES,
        DISCUSSIONS,
        PROFILE,
        COURSE_DETAILS,
        COURSE_UNIT,
        TEST,
        TEST_REPORT,
        MESSAGE_SINGLE,
        MESSAGE_SEND,
        MESSAGE_RECIPIENTS,
        DISCUSSION_EDIT,
        DISCUSSION_RECIPIENTS,
        DISCUSSION_SINGLE,
        DISCUSSION_COMMENT,
        ADMIN_VIEW,
        DOMAIN_USERS,
        DOMAIN_USER,
        SELF_CONTAINED_WEBVIEW,
        UNIFIED_FILE_VIEWER,
    }
}
