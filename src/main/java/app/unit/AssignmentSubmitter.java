/*
 * Runs one of four reactive producers, selected by kind, against an owner whose type depends on
 * kind. Kind 0 turns a UnitFileHandler's assignment state into a UnitUpdateJson and hands it to a
 * UnitUpdateHandler wired to the emitter. Kind 1 queues a Realm write task for a
 * ProgressRepository, and kind 2 looks up a unit through a QuizRepository and emits it wrapped in
 * a SearchState. The default kind looks up a unit download and its unit through a
 * UnitDownloadUseCase, and each branch runs on every subscription.
 */
package app.unit;

import common.AppOutlines;

import discussion.reply.CallbackDispatcher;

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import common.Clock;
import common.SearchState;

import database.RealmExecutor;

import app.data.realm.RealmUnitDownload;
import app.data.realm.UnitDetailsDb;

import kotlin.NoWhenBranchMatchedException;

import io.realm.RealmObject;

import concurrency.IntMapper;

import logging.AppLogger;

import app.core.LogAdapter;

import app.model.UnitEntity;

import app.quiz.QuizRepository;

import app.sync.tasks.ProgressRepository;
import database.UnitWriteTask;

import threading.ThreadGuard;

import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;


import app.attachments.UploadTask;

import app.content.UnitDownloadUseCase;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

// Several callbacks sharing one class; kind selects the body.
public final class AssignmentSubmitter implements ObservableOnSubscribe {
    /**
     * 0 submits an assignment, 1 writes progress and 2 loads unit details; any other value runs
     * the download branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so owner and kind must match or subscribe throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * The integer used for every lookup; in kind 0 it is sent as courseId, while the unit id comes
     * from the unit entity.
     */
    public final int unitId;

    /**
     * Arguments arrive as owner, id, kind, a different order from the field declarations.
     */
    public AssignmentSubmitter(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.unitId = i;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0:
                UnitFileHandler unitFileHandler = (UnitFileHandler) this.owner;
                UnitUpdateHandlerFactory unitUpdateHandlerFactory = unitFileHandler.updateHandlerFactory;
                // The handler reaches the emitter only through this dispatcher, so on the success
                // path any further signal comes from the handler.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(2, emitter);
                IntMapper updateListener = new IntMapper(5);
                AppLogger handlerLogger = unitUpdateHandlerFactory.logger;
                int courseId = this.unitId;
                UnitUpdateHandler unitUpdateHandler = new UnitUpdateHandler(handlerLogger, unitUpdateHandlerFactory.unitUseCase, courseId, callbackDispatcher, updateListener);
                UnitEntity unitEntity = unitFileHandler.unit;
                AppLogger logger = unitFileHandler.logger;
                // Each early failure logs and completes without emitting, so subscribers see an
                // empty stream rather than an error.
                if (unitEntity == null) {
                    ((LogAdapter) logger).logError("Could not find unit to submit assignment for.", null);
                    emitter.onComplete();
                    return;
                } else {
                    AssignmentState assignmentState = unitFileHandler.assignmentState;
                    UnitUpdateAssignmentReplyType replyType = null;
                    // Example: TEXT maps to textbox, while FILE, CAMERA and AUDIO all map to file;
                    // NONE and PENDING leave replyType null.
                    switch (assignmentState.editingState) {
                        case NONE:
                        case PENDING:
                            break;
                        case TEXT:
                            replyType = UnitUpdateAssignmentReplyType.textbox;
                            break;
                        case FILE:
                        case CAMERA:
                        case AUDIO:
                            replyType = UnitUpdateAssignmentReplyType.file;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    if (replyType == null) {
                        ((LogAdapter) logger).logError("Could not determine assignment reply state to submit completion.", null);
                        emitter.onComplete();
                        return;
                    } else {
                        int id = unitEntity.getId();
                        String textReply = assignmentState.textReply;
                        UploadTask uploadTask = assignmentState.attachment;
                        Integer attachmentId = uploadTask != null ? uploadTask.attachmentId : null;
                        // Needs at least one payload: text "hi" with no attachment passes, as does
                        // attachment id 7 with null text; the empty string also passes, since only
                        // null is rejected.
                        if (textReply != null || attachmentId != null) {
                            int startTime = Clock.nowSeconds();
                            UnitUpdateJson unitUpdateJson = new UnitUpdateJson();
                            unitUpdateJson.unitId = id;
                            unitUpdateJson.courseId = courseId;
                            int endTime = Clock.nowSeconds();
                            unitUpdateJson.timeEnd = endTime;
                            // Both times are read here back to back, so duration is only the gap
                            // between those two reads.
                            unitUpdateJson.duration = (long) (endTime - startTime);
                            unitUpdateJson.replyType = replyType;
                            unitUpdateJson.reply = textReply;
                            unitUpdateJson.attachmentId = attachmentId;
                            // Returns without touching the emitter again; any later signal has to
                            // come through the dispatcher built above.
                            unitUpdateHandler.handleUpdate(unitUpdateJson);
                            return;
                        }
                        ((LogAdapter) handlerLogger).logError("Assignment submission failed: both `reply` and `attachment_id` are nil.", null);
                        emitter.onComplete();
                        return;
                    }
                }
            case 1:
                ProgressRepository progressRepository = (ProgressRepository) this.owner;
                // Hands the emitter to the task that RealmExecutor runs, so this branch emits
                // nothing itself.
                RepositoryTask repositoryTask = new RepositoryTask(progressRepository, this.unitId, emitter, 3);
                ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
                RealmExecutor.execute(new UnitWriteTask(repositoryTask, 0));
                return;
            case 2:
                UnitDetailsDb unitDetailsDb = (UnitDetailsDb) CollectionsKt.firstOrNull(((QuizRepository) this.owner).dbCourses.findUnits(this.unitId));
                // Missing units, invalid assessments and units without content all produce the
                // same empty SearchState, so subscribers cannot tell them apart.
                if (unitDetailsDb == null || UnitTypes.isInvalidAssessment(unitDetailsDb) || UnitTypes.hasNoContent(unitDetailsDb)) {
                    emitter.onNext(new SearchState(null));
                    emitter.onComplete();
                    return;
                } else {
                    emitter.onNext(new SearchState(unitDetailsDb));
                    emitter.onComplete();
                    return;
                }
            default:
                UnitDownloadUseCase unitDownloadUseCase = (UnitDownloadUseCase) this.owner;
                RealmUnitDownload realmUnitDownload = (RealmUnitDownload) CollectionsKt.firstOrNull(unitDownloadUseCase.dbDownloads.findByUnitId(this.unitId));
                // Emits one pair: (null, null) when no download qualifies, (download, null) when
                // AppOutlines.isDownloadCompleted is false, and otherwise the download with a cloned unit, which may be
                // null.
                if (realmUnitDownload != null && RealmObject.isValid(realmUnitDownload)) {
                    if (!AppOutlines.isDownloadCompleted(realmUnitDownload)) {
                        emitter.onNext(new Pair(realmUnitDownload, null));
                    } else {
                        UnitDetailsDb unitDetailsDb2 = (UnitDetailsDb) CollectionsKt.firstOrNull(unitDownloadUseCase.dbCourses.findUnits(this.unitId));
                        UnitDetailsDb clonedUnit = unitDetailsDb2 != null ? UnitTypes.cloneUnit(unitDetailsDb2) : null;
                        if (clonedUnit == null || !unitDownloadUseCase.unitContentDownloader.needsRefresh(clonedUnit, realmUnitDownload)) {
                            emitter.onNext(new Pair(realmUnitDownload, clonedUnit));
                        } else {
                            // Marks a completed download for refreshing before emitting; the pair
                            // emitted is the same as in the other branch.
                            realmUnitDownload.setStatus(UnitDownloadStatusEnum.completed_but_refreshing);
                            emitter.onNext(new Pair(realmUnitDownload, clonedUnit));
                        }
                    }
                } else {
                    emitter.onNext(new Pair(null, null));
                }
                break;
        }
    }
}
