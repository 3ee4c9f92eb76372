package recipients

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField

/**
 * Realm entity of the recipients a message or discussion went to (the MessageRecipientsDb table):
 * the names of the users, courses, course instructors, groups, branches and custom reports.
 */
open class MessageRecipientsDb : RealmObject() {
    var users: RealmList<String> = RealmList()
    var courses: RealmList<String> = RealmList()
    @RealmField("courses_instructors")
    var coursesInstructors: RealmList<String> = RealmList()
    var groups: RealmList<String> = RealmList()
    var branches: RealmList<String> = RealmList()
    @RealmField("custom_reports")
    var customReports: RealmList<String> = RealmList()
}
