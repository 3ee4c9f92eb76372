/*
 * Applies server replies for unit updates to stored units inside a Realm transaction and records a
 * response for each. invoke queries the units whose ids are in input and finds the first
 * UnitUpdate in extra with the same row id. It then rewrites the unit's completion status, SCORM
 * summary, assignment reply and rating. Finally it appends the row id to output and puts a
 * UnitUpdateResponseJson into holder under that id as a string. output and holder are filled in
 * place, so the caller reads them after the transaction returns; units with no matching update get
 * no entry.
 */
package app.sync.tasks;

import app.data.realm.AssignmentAnswer;
import app.data.realm.AssignmentReply;
import app.data.realm.Content;
import app.data.realm.ContentRef;
import app.data.realm.UnitDetailsDb;
import app.data.realm.UnitDb;
import app.data.units.UnitExtensions;
import app.mapping.CourseMappers;
import markup.TextSanitizer;

import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.AnswerHolder;
import app.model.AnswerOption;
import app.model.QuestionGroup;
import app.model.UnitAccess;
import app.model.UnitDetails;
import app.model.UnitSummaryBlock;
import app.model.UnitUpdate;
import app.model.UnitEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import io.realm.RealmResults;

public final class UnitUpdateTransaction implements Function1 {
    /**
     * The only constructor sets kind to 0 and the switch has only a default branch, so every call
     * runs the same code.
     */
    public final int kind;
    public final Object context;
    public final Object input;
    public final Object output;
    public final Object extra;
    /**
     * holder maps String.valueOf of each row id to its response; as a LinkedHashMap it keeps them
     * in query-result order.
     */
    public final Serializable holder;

    public UnitUpdateTransaction(LocalCourseRepository unitRepository2, ArrayList arrayList, List list, ArrayList arrayList2, LinkedHashMap linkedHashMap) {
        this.kind = 0;
        this.context = unitRepository2;
        this.input = arrayList;
        this.extra = list;
        this.output = arrayList2;
        this.holder = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Serializable serializable = this.holder;
        Object obj2 = this.extra;
        Object obj3 = this.output;
        Object obj4 = this.input;
        Object obj5 = this.context;
        switch (this.kind) {
            default:
                {
                    Realm realm = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    ArrayList arrayList = (ArrayList) obj4;
                    ((LocalCourseRepository) obj5).getClass();
                    RealmResults results = LocalCourseRepository.queryUnits(realm, arrayList).findAll();
                    Iterator realmIterator = results.iterator();
                    while (realmIterator.hasNext()) {
                        UnitDetailsDb unitDb = (UnitDetailsDb) realmIterator.next();
                        // Linear search of the updates for each unit, so the cost is units ×
                        // updates. The first update whose id equals the unit's row id wins, and
                        // later duplicates are ignored.
                        Iterator it = ((List) obj2).iterator();
                        UnitUpdate unitUpdate;
                        do {
                            if (!it.hasNext()) {
                                unitUpdate = null;
                                break;
                            }
                            unitUpdate = (UnitUpdate) it.next();
                        } while (unitDb.getRowId() != unitUpdate.getId());
                        // A unit without a matching update is skipped entirely: no status change,
                        // no rating, and nothing is added to output or holder.
                        if (unitUpdate != null) {
                            Intrinsics.checkNotNull(unitDb);
                            UnitUpdateStatus updateStatus = unitUpdate.getUpdateStatus();
                            // A completed update marks the unit completed and skips both the SCORM
                            // and the assignment handling below.
                            if (updateStatus != null && updateStatus == UnitUpdateStatus.completed) {
                                unitDb.setCompletionStatus(UnitCompletionStatus.completed);
                            } else {
                                if (UnitExtensions.typeOf(unitDb) == UnitType.scorm) {
                                    // For SCORM units, a failed update gives failed and any other
                                    // update status, including null, gives incomplete.
                                    unitDb.setCompletionStatus(unitUpdate.getUpdateStatus() == UnitUpdateStatus.failed ? UnitCompletionStatus.failed : UnitCompletionStatus.incomplete);
                                    UnitSummaryBlock details = unitUpdate.getDetails();
                                    QuestionGroup summaryLines = details != null ? details.getSummaryLines() : null;
                                    if (summaryLines != null) {
                                        // The summary is built once. The built object is set as
                                        // parent of the access details, and its summary, subtitle
                                        // and name are copied into their media type, caption and
                                        // thumbnail. Each copy re-reads the access and its details
                                        // and is skipped when either is null.
                                        UnitDb summaryDb = CourseMappers.toRealmSummary(summaryLines, null);
                                        UnitAccess access = unitDb.getAccess();
                                        if (access != null) {
                                            UnitDetails details2 = ((ContentRef) access).getDetails();
                                            if (details2 != null) {
                                                ((Content) details2).setParent(summaryDb);
                                            }
                                        }
                                        UnitAccess access2 = unitDb.getAccess();
                                        if (access2 != null) {
                                            UnitDetails details3 = ((ContentRef) access2).getDetails();
                                            if (details3 != null) {
                                                ((Content) details3).setMediaType(summaryDb.getSummary());
                                            }
                                        }
                                        UnitAccess access3 = unitDb.getAccess();
                                        if (access3 != null) {
                                            UnitDetails details4 = ((ContentRef) access3).getDetails();
                                            if (details4 != null) {
                                                ((Content) details4).setCaption(summaryDb.getSubtitle());
                                            }
                                        }
                                        UnitAccess access4 = unitDb.getAccess();
                                        if (access4 != null) {
                                            UnitDetails details5 = ((ContentRef) access4).getDetails();
                                            if (details5 != null) {
                                                ((Content) details5).setThumbnail(summaryDb.getName());
                                            }
                                        }
                                    }
                                } else {
                                    // Any other non-completed unit type is marked failed here; for
                                    // an assignment unit this is overwritten below.
                                    unitDb.setCompletionStatus(UnitCompletionStatus.failed);
                                }
                                // Assignment units are handled after the status above, so their
                                // completed or pending result replaces failed; e.g. an upload
                                // assignment whose update failed still ends completed.
                                if (UnitExtensions.typeOf(unitDb) == UnitType.assignment) {
                                    AnswerHolder assignment = unitDb.getAssignment();
                                    // When the assignment has no answer yet, a new AssignmentReply
                                    // is passed to setReply; when getAssignment is null nothing is
                                    // created.
                                    if ((assignment != null ? ((AssignmentAnswer) assignment).getAnswer() : null) == null) {
                                        AnswerHolder assignment2 = unitDb.getAssignment();
                                        if (assignment2 != null) {
                                            AssignmentReply assignmentReply = new AssignmentReply();
                                            ((AssignmentAnswer) assignment2).setReply(assignmentReply);
                                        }
                                    }
                                    UnitCompletionMethod completionMethod = ((UnitEntity) unitDb).getCompletionMethod();
                                    // A missing completion method counts as unknown, which leads
                                    // to pending.
                                    if (completionMethod == null) {
                                        completionMethod = UnitCompletionMethod.unknown;
                                    }
                                    if (completionMethod == UnitCompletionMethod.upload) {
                                        unitDb.setCompletionStatus(UnitCompletionStatus.completed);
                                    } else {
                                        unitDb.setCompletionStatus(UnitCompletionStatus.pending);
                                    }
                                    AnswerHolder assignment3 = unitDb.getAssignment();
                                    if (assignment3 != null) {
                                        AnswerOption answer = ((AssignmentAnswer) assignment3).getAnswer();
                                        if (answer != null) {
                                            UnitUpdateAssignmentReplyType assignmentReplyType = unitUpdate.getAssignmentReplyType();
                                            AssignmentReplyType assignmentReplyType2;
                                            // Maps the update's reply type onto the stored enum:
                                            // file and textbox pass through, null becomes unknown,
                                            // and any other value throws
                                            // NoWhenBranchMatchedException. The result is stored
                                            // in its String.valueOf form.
                                            if (assignmentReplyType != null) {
                                                switch (assignmentReplyType) {
                                                    case file:
                                                        assignmentReplyType2 = AssignmentReplyType.file;
                                                        break;
                                                    case textbox:
                                                        assignmentReplyType2 = AssignmentReplyType.textbox;
                                                        break;
                                                    default:
                                                        throw new kotlin.NoWhenBranchMatchedException();
                                                }
                                            } else {
                                                assignmentReplyType2 = AssignmentReplyType.unknown;
                                            }
                                            ((AssignmentReply) answer).setTypeName(String.valueOf(assignmentReplyType2));
                                        }
                                    }
                                    AnswerHolder assignment4 = unitDb.getAssignment();
                                    if (assignment4 != null) {
                                        AnswerOption answer2 = ((AssignmentAnswer) assignment4).getAnswer();
                                        if (answer2 != null) {
                                            // The display name is run through TextSanitizer before
                                            // it is stored; a null name sets the text to null.
                                            String displayName = unitUpdate.getDisplayName();
                                            ((AssignmentReply) answer2).setText(displayName != null ? TextSanitizer.sanitize(displayName) : null);
                                        }
                                    }
                                }
                            }
                            // The rating is set for every matched unit, completed ones included,
                            // and is read back into the response so that it reports the stored
                            // value.
                            unitDb.setRating(unitUpdate.getScore());
                            UnitUpdateResponseJson unitUpdateResponseJson = new UnitUpdateResponseJson();
                            // success is always true and message is empty; completionStatus is the
                            // unit's status after all the steps above.
                            unitUpdateResponseJson.success = true;
                            unitUpdateResponseJson.completionStatus = ((UnitEntity) unitDb).getCompletionStatus();
                            unitUpdateResponseJson.message = "";
                            unitUpdateResponseJson.score = unitDb.getRating();
                            ((ArrayList) obj3).add(unitDb.getRowId());
                            String valueOf = String.valueOf(unitDb.getRowId());
                            ((LinkedHashMap) serializable).put(valueOf, unitUpdateResponseJson);
                        }
                    }
                    return unit;
                }
        }
    }
}
