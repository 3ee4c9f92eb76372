/*
 * Recipient kinds: a user, course, group, branch, all users, system admins, or unknown.
 */
package com.ixnolor.android.core.domain.entities.message.recipients

enum class RecipientType {
    unknown,
    user,
    course,
    group,
    branch,
    all_users,
    system_admins
}
