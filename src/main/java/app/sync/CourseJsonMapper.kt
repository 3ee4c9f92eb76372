/*
 * Recovers from a failed course request in an RxJava error handler, using the course last stored
 * in a CourseHolder. The constructor's kind picks the path. Kind 0 reads the category from the
 * ApiErrorException body and wraps a matching access state in an Observable. Any other kind copies
 * the held Course field by field back into a new CourseJson tree: course fields first, then each
 * unit with its nested video, access, assignment and session data, then rules, and finally
 * availability. Helpers from other modules convert the leaf objects, and their results are cast to
 * the expected Json types; the holder is only read.
 */
package app.sync

import android.support.v4.media.session.CredentialsOutlines
import api.ApiErrorException
import api.ApiException
import app.chat.cache.ChatsCacheUtils
import app.database.migrations.DatabaseMigrations
import app.util.common.AppHelpers
import app.util3.AppUtils
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.course.AvailabilityJson
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AssignmentJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AssignmentReplyJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CraftJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraParamsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTMultisessionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTSessionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InstructorJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InstructorReplyJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.PrerequisiteJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.TerseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitCompatibilityJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDelayAvailabilityJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitRulesJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitVideoJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitVideoSourceJson
import courses.Course
import app.model.AccessActive
import app.model.AccessAllowed
import app.model.AccessDeniedRestricted
import app.model.CourseAccessCompleted
import app.model.CourseAccessExpired
import app.model.CourseAccessPendingStart
import app.model.ServerFailure
import io.reactivex.rxjava3.functions.Function
import instructor.InstructorMapper
import unitoptions.toUnitOptionsJson
import prerequisite.PrerequisiteMapper
import io.reactivex.rxjava3.core.Observable
import session.model.CourseHolder

/**
 * Handles a failed course request: kind 0 maps the error to an access state,
 * any other kind rebuilds a [CourseJson] from the held course or rethrows the error.
 */
class CourseJsonMapper(val holder: CourseHolder, val kind: Int) : Function<Throwable, Any> {

    /**
     * The result type depends on kind: kind 0 always yields an Observable emitting one state,
     * while other kinds return a plain CourseJson or throw, so the caller must be built to accept
     * the matching shape.
     */
    override fun apply(error: Throwable): Any {
        when (kind) {
            0 -> {
                // Unless the throwable passes both safe casts and carries a body, apiError is
                // null, and the branch falls through to NOT_STARTED below.
                val apiError = ((error as? ApiException) as? ApiErrorException)?.body
                val category = apiError?.category
                // A null category, like any ordinal outside 9 to 14, ends in
                // AccessActive.NOT_STARTED.
                if (category != null) {
                    // Categories are matched by their ordinal in ApiErrorCategory
                    return when (category.ordinal) {
                        // Pending-start and expired states carry the held course's availability.
                        // An empty holder gives a null availability rather than an error, but a
                        // held value of another type throws ClassCastException.
                        9 -> Observable.just(
                            CourseAccessPendingStart((holder.value as Course?)?.availability)
                        )

                        // Ordinals 10, 12 and 14 map to shared constants and 11 maps to the
                        // ServerFailure object, so these emissions carry no course data.
                        10 -> Observable.just(AccessAllowed.ALLOWED)
                        11 -> Observable.just(ServerFailure)
                        12 -> Observable.just(CourseAccessCompleted.COMPLETED_ACCESS)
                        13 -> Observable.just(CourseAccessExpired((holder.value as Course?)?.availability))
                        14 -> Observable.just(AccessDeniedRestricted.RESTRICTED)
                        else -> Observable.just(AccessActive.NOT_STARTED)
                    }
                }
                // Reached when no category could be read. The original error is not rethrown here,
                // so downstream code receives NOT_STARTED instead of the failure.
                return Observable.just(AccessActive.NOT_STARTED)
            }

            else -> {
                // With no held course the original throwable is rethrown and the failure
                // propagates unchanged; a held value of another type throws ClassCastException
                // instead.
                val course = holder.value as Course? ?: throw error

                // Course-level scalar fields are copied one to one here; nested objects are
                // rebuilt further down because each needs its own Json type.
                val courseJson = CourseJson().apply {
                    this.id = course.id
                    this.name = course.name
                    this.code = course.code
                    this.categoryId = course.categoryId
                    this.categoryName = course.categoryName
                    this.price = course.price
                    this.status = course.status
                    this.creationDate = course.creationDate
                    this.lastUpdateOn = course.lastUpdateOn
                    this.description = course.description
                    this.avatarUrl = course.avatarUrl
                    this.bigAvatarUrl = course.bigAvatarUrl
                    this.level = course.level
                    this.timeLimit = course.timeLimit
                    this.isShared = course.isShared
                    this.sharedUrl = course.sharedUrl
                    this.certification = course.certification
                    this.certificationDuration = course.certificationDuration
                    this.expiration = course.expiration
                    this.startDate = course.startDate
                    this.endDate = course.endDate
                    this.progress = course.progress
                    this.completionStatus = course.completionStatus
                    this.completedOn = course.completedOn
                    this.totalTime = course.totalTime
                    this.lastAccessedUnitId = course.lastAccessedUnitId
                    this.enrolledOn = course.enrolledOn
                    this.role = course.role
                    this.isHiddenFromCatalog = course.isHiddenFromCatalog
                }

                // Each domain unit becomes a new CourseUnitJson. A null unit list stays null
                // rather than becoming empty.
                val units = course.units
                val mappedUnits = units?.map { unit ->
                    CourseUnitJson().apply {
                        this.id = unit.id
                        this.name = unit.name
                        this.serverType = unit.serverType
                        this.unitType = unit.unitType
                        // Completion steps are converted one by one through AppUtils and gathered
                        // into a mutable list, so an empty step list yields an empty list, not
                        // null.
                        this.completionSteps = unit.completionSteps.map { step ->
                            AppUtils.toQuestionJson(step)
                        }.toMutableList()
                        this.isAvailable = unit.isAvailable
                        // The safe cast leaves questionSettings null when the extension returns
                        // something other than UnitOptionsJson, instead of failing the whole copy.
                        this.questionSettings = unit.questionSettings?.let { settings ->
                            settings.toUnitOptionsJson() as? UnitOptionsJson
                        }
                        this.isPrivate = unit.isPrivate
                        this.completionMethod = unit.completionMethod
                        this.isSubscribed = unit.isSubscribed
                        this.isEnabled = unit.isEnabled
                        this.code = unit.code
                        // Only the label's text is kept, stored as the mode of a new
                        // UnitCompatibilityJson.
                        this.categoryLabel = unit.categoryLabel?.let { label ->
                            UnitCompatibilityJson().apply { this.mode = label.label }
                        }
                        this.minPoints = unit.minPoints
                        this.thumbnailUrl = unit.thumbnailUrl
                        this.sortIndex = unit.sortIndex
                        this.maxAttempts = unit.maxAttempts
                        // The Json attempts field takes the unit's attemptsTaken count, not the
                        // maxAttempts limit set on the line above.
                        this.attempts = unit.attemptsTaken
                        this.maxPoints = unit.maxPoints
                        this.isExpired = unit.isExpired
                        this.groupCount = unit.groupCount
                        // Only isEnabled and startDate of the delay availability are carried over.
                        this.availability = unit.availability?.let { availability ->
                            UnitDelayAvailabilityJson().apply {
                                this.isEnabled = availability.isEnabled
                                this.startDate = availability.startDate
                            }
                        }
                        this.isHidden = unit.isHidden
                        this.descriptionText = unit.descriptionText
                        this.completionStatus = unit.completionStatus
                        this.subtitle = unit.subtitle
                        this.createdAt = unit.createdAt
                        this.rating = unit.rating
                        this.position = unit.position
                        this.note = unit.note
                        this.isFree = unit.isFree
                        this.slugText = unit.slugText
                        // Primary and secondary sources are converted independently, so one can be
                        // null while the other is filled. Either one is also null when the helper
                        // returns a type other than UnitVideoSourceJson.
                        this.contents = unit.contents?.let { contents ->
                            UnitVideoJson().apply {
                                this.secondaryContent = contents.secondaryContent?.let {
                                    AppHelpers.toUnitVideoSourceJson(it) as? UnitVideoSourceJson
                                }
                                this.primaryContent = contents.primaryContent?.let {
                                    AppHelpers.toUnitVideoSourceJson(it) as? UnitVideoSourceJson
                                }
                            }
                        }
                        // The clear acts on whatever list the new object already holds. The next
                        // assignment replaces the reference, so a unit without tags ends with tags
                        // set to null.
                        this.tags?.clear()
                        // This cast is unchecked: a tag the helper does not turn into a
                        // QuestionJson throws ClassCastException and aborts the whole mapping.
                        this.tags = unit.tags?.let { tags ->
                            val mappedTags = tags.map { tag ->
                                AppUtils.toQuestionJson(tag) as QuestionJson
                            }.toMutableList()
                            mappedTags
                        }
                        // The access block nests two levels: an ExtraParamsJson holds a ScormJson
                        // built from the details.
                        this.access = unit.access?.let { access ->
                            ExtraParamsJson().apply {
                                this.details = access.details?.let { details ->
                                    ScormJson().apply {
                                        // The listed detail fields are copied as they are; only
                                        // progress needs conversion, and it becomes null when
                                        // DatabaseMigrations returns something other than a
                                        // ScormExtraJson.
                                        this.subtitle = details.subtitle
                                        this.authorName = details.authorName
                                        this.groupName = details.groupName
                                        this.version = details.version
                                        this.durationMinutes = details.durationMinutes
                                        this.thumbnailUrl = details.thumbnailUrl
                                        this.summary = details.summary
                                        this.status = details.status
                                        this.isLocked = details.isLocked
                                        this.progress = details.progress?.let { progress ->
                                            DatabaseMigrations.toScormExtraJson(progress) as? ScormExtraJson
                                        }
                                    }
                                }
                            }
                        }
                        // Assignment answers keep type, label and media. Media conversion uses a
                        // safe cast, so an unexpected result leaves media null while answerId and
                        // answerText are still copied.
                        this.assignment = unit.assignment?.let { assignment ->
                            AssignmentJson().apply {
                                this.answer = assignment.answer?.let { answer ->
                                    AssignmentReplyJson().apply {
                                        this.type = answer.type
                                        this.labelText = answer.labelText
                                        this.media = answer.media?.let { media ->
                                            CredentialsOutlines.attachmentJson(media) as? AttachmentJson
                                        }
                                    }
                                }
                                this.answerId = assignment.answerId
                                this.answerText = assignment.answerText
                            }
                        }
                        // The presentation tree has two parts: a footer with seat count, code and
                        // version timestamp, and a list of layouts, each with an optional
                        // schedule, an instructor and its own attendee entries.
                        this.presentation = unit.presentation?.let { presentation ->
                            ILTJson().apply {
                                this.footer = presentation.footer?.let { footer ->
                                    InstructorReplyJson().apply {
                                        this.seatCount = footer.seatCount
                                        this.code = footer.code
                                        this.versionTimestamp = footer.versionTimestamp
                                    }
                                }
                                this.layouts?.clear()
                                // A null layout list stays null. Otherwise the mapped layouts are
                                // copied into a mutable list by the trailing toMutableList.
                                this.layouts = presentation.layouts?.map { layout ->
                                    ILTMultisessionJson().apply {
                                        this.id = layout.id
                                        this.name = layout.name
                                        this.timezone = layout.timezone
                                        // The schedule keeps only its recurring flag and end time.
                                        this.schedule = layout.schedule?.let { schedule ->
                                            ILTRegistrationJson().apply {
                                                this.isRecurring = schedule.isRecurring
                                                this.endTime = schedule.endTime
                                            }
                                        }
                                        this.meetingUrl = layout.meetingUrl
                                        this.startTime = layout.startTime
                                        this.maxAttendees = layout.maxAttendees
                                        this.minAttendees = layout.minAttendees
                                        this.capacity = layout.capacity
                                        this.description = layout.description
                                        this.sessionType = layout.sessionType
                                        this.location = layout.location
                                        // Instructors in layouts and in attendee entries go
                                        // through the same InstructorMapper call with a safe cast,
                                        // so an unexpected type gives a null instructor rather
                                        // than an exception.
                                        this.instructor = layout.instructor?.let { instructor ->
                                            InstructorMapper.toInstructorJson(instructor) as? InstructorJson
                                        }
                                        this.attendees?.clear()
                                        // Every attendee becomes an ILTSessionJson with its
                                        // scheduling, capacity, location and instructor fields.
                                        // For example, two attendees give a two-element mutable
                                        // list, an empty attendee list gives an empty one, and a
                                        // null list leaves attendees null.
                                        this.attendees = layout.attendees?.let { attendees ->
                                            attendees.map { attendee ->
                                                ILTSessionJson().apply {
                                                    this.id = attendee.id
                                                    this.waitlistSize = attendee.waitlistSize
                                                    this.seatsTaken = attendee.seatsTaken
                                                    this.remainingSeats = attendee.remainingSeats
                                                    this.durationMinutes = attendee.durationMinutes
                                                    this.startTime = attendee.startTime
                                                    this.capacity = attendee.capacity
                                                    this.sessionType = attendee.sessionType
                                                    this.name = attendee.name
                                                    this.timezone = attendee.timezone
                                                    this.maxAttendees = attendee.maxAttendees
                                                    this.minAttendees = attendee.minAttendees
                                                    this.description = attendee.description
                                                    this.instructor = attendee.instructor?.let { instructor ->
                                                        InstructorMapper.toInstructorJson(instructor) as? InstructorJson
                                                    }
                                                    this.meetingUrl = attendee.meetingUrl
                                                    this.location = attendee.location
                                                    this.recurrenceRule = attendee.recurrenceRule
                                                    this.roomName = attendee.roomName
                                                    this.isAllDay = attendee.isAllDay
                                                    this.timezoneId = attendee.timezoneId
                                                    this.endTime = attendee.endTime
                                                }
                                            }.toMutableList()
                                        }
                                    }
                                }?.toMutableList()
                            }
                        }
                        // Only headerText is carried over into a new CraftJson.
                        this.baseInfo = unit.baseInfo?.let { baseInfo ->
                            CraftJson().apply { this.headerText = baseInfo.headerText }
                        }
                        this.isCompleted = unit.isCompleted
                        this.isFeatured = unit.isFeatured
                    }
                }
                // Clearing and then reassigning means the CourseJson ends up holding only the
                // mapped units, or null when the course has no unit list.
                courseJson.units?.clear()

                courseJson.units = mappedUnits?.toMutableList()

                // Rules map to a UnitRulesJson. Rule and attempt items both go through
                // PrerequisiteMapper, while sections and modules go through ChatsCacheUtils, each
                // with an unchecked cast that throws ClassCastException on a mismatched result.
                val rulesJson = course.rules?.let { rules ->
                    UnitRulesJson().apply {
                        this.passingScore = rules.passingScore
                        this.ruleItems?.clear()
                        // Each list follows the same pattern: clear the current list, then replace
                        // it with a mapped copy. A null source list therefore leaves the field
                        // null.
                        this.ruleItems = rules.rules?.let { items ->
                            items.map { item -> PrerequisiteMapper.toPrerequisiteJson(item) as PrerequisiteJson }
                                .toMutableList()
                        }
                        this.attemptItems?.clear()
                        this.attemptItems = rules.attempts?.let { items ->
                            items.map { item -> PrerequisiteMapper.toPrerequisiteJson(item) as PrerequisiteJson }
                                .toMutableList()
                        }
                        this.isCompletionRequired = rules.isCompletionRequired
                        this.completionRule = rules.completionRule
                        this.sectionItems?.clear()
                        this.sectionItems = rules.sections?.let { items ->
                            items.map { item -> ChatsCacheUtils.toTerseUnitJson(item) as TerseUnitJson }
                                .toMutableList()
                        }
                        this.scoreMethod = rules.scoreMethod
                        this.moduleItems?.clear()
                        this.moduleItems = rules.modules?.let { items ->
                            items.map { item -> ChatsCacheUtils.toTerseUnitJson(item) as TerseUnitJson }
                                .toMutableList()
                        }
                    }
                }
                // A course without rules sets rules to null on the result.
                courseJson.rules = rulesJson

                // Lock state, lock message, score, enrollment and availability are copied last;
                // none of them depends on the units or rules built above.
                courseJson.isLocked = course.isLocked
                courseJson.lockMessage = course.lockMessage
                courseJson.totalScore = course.totalScore
                courseJson.isEnrolled = course.isEnrolled
                // Availability keeps isAvailable, startDate and endDate in a new AvailabilityJson,
                // or stays null when the course has none.
                courseJson.availability = course.availability?.let { availability ->
                    AvailabilityJson().apply {
                        this.isAvailable = availability.isAvailable
                        this.startDate = availability.startDate
                        this.endDate = availability.endDate
                    }
                }
                courseJson.updatedAt = course.updatedAt

                // The rebuilt CourseJson is returned in place of the error, and its contents
                // reflect only what the holder held when this ran.
                return courseJson
            }
        }
    }
}
