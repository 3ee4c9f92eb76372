/*
 * Immutable set of recipient selectors, made of four id strings and two flags. It has value
 * equality, a hash built from all six fields and a string form with snake-case labels.
 */
package app.messages;

import io.realm.StringOutlines;

public final class MessageToSendRecipients {
    public final String instructorCourseIds;
    public final String branchIds;
    public final String groupIds;
    public final String userIds;
    public final Boolean allUsers;
    public final Boolean systemAdmins;

    /**
     * Stores every argument without a null check. Equals and hashCode call methods on all six
     * fields, so they need non-null values there.
     */
    public MessageToSendRecipients(String instructorCourseIds, String branchIds,
    String groupIds, String userIds, Boolean allUsers, Boolean systemAdmins) {
    this.instructorCourseIds = instructorCourseIds;
    this.branchIds = branchIds;
    this.groupIds = groupIds;
    this.userIds = userIds;
    this.allUsers = allUsers;
    this.systemAdmins = systemAdmins;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageToSendRecipients)) {
            return false;
        }
        MessageToSendRecipients messageToSendRecipients = (MessageToSendRecipients) obj;
        // Stops at the first field that differs. A null field on the other object just compares
        // unequal.
        if (!this.instructorCourseIds.equals(messageToSendRecipients.instructorCourseIds)
                || !this.branchIds.equals(messageToSendRecipients.branchIds)
                || !this.groupIds.equals(messageToSendRecipients.groupIds)
                || !this.userIds.equals(messageToSendRecipients.userIds)
                || !this.allUsers.equals(messageToSendRecipients.allUsers)
                || !this.systemAdmins.equals(messageToSendRecipients.systemAdmins))
            return false;
        return true;
    }

    public final int hashCode() {
        // 961 is 31 times 31. The three later string fields go through StringOutlines.hashStep,
        // and the two flags go through a plain add and multiply by 31.
        int result = this.instructorCourseIds.hashCode() * 961;

        result = StringOutlines.hashStep(this.branchIds, result, 31);
        result = StringOutlines.hashStep(this.groupIds, result, 31);
        result = StringOutlines.hashStep(this.userIds, result, 31);
        result = (this.allUsers.hashCode() + result) * 31;
        return this.systemAdmins.hashCode() + result;
    }

    public final String toString() {
        // Prints a members_course_ids label with an empty value, since no field backs it.
        return "MessageToSendRecipients(instructor_course_ids=" + this.instructorCourseIds
                + ", members_course_ids=, branch_ids=" + this.branchIds + ", group_ids="
                + this.groupIds + ", user_ids=" + this.userIds + ", all_users=" + this.allUsers
                + ", system_admins=" + this.systemAdmins + ")";
    }
}
