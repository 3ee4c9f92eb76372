/*
 * Branch 0 writes items into a Realm. The other branches turn stored records into request bodies
 * and call IxnoLorApi: viewed-unit updates in branch 1, unit submissions in branch 2, and ILT
 * session registrations in any other branch. Each API branch builds one JSON object per input
 * item, in input order, and returns whatever the API call returns. The static map turns a
 * UnitUpdate into a UnitUpdateDb, leaving out the columns named in a skip list.
 */
package app.sync.tasks;

import api.IxnoLorApi;
import kotlin.collections.CollectionsKt;
import com.ixnolor.android.core.platform.data.entities.generated.unit.CraftExtraJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationRequestJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson;
import com.ixnolor.android.core.platform.data.entities.unit.UnitUpdateRequestJson;
import kotlin.jvm.functions.Function1;
import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;
import app.database.migrations.DatabaseMigrations;
import app.model.QuestionGroup;
import app.model.StepContainer;
import app.model.TimingInfo;
import app.model.UnitState;
import app.model.UnitSummaryBlock;
import app.model.UnitUpdate;
import kotlin.Unit;
import steps.StepMapper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnitJsonMapper implements Function1 {
    /**
     * The branch also fixes the argument type, a Realm for 0 and an IxnoLorApi otherwise, and the
     * type expected in items.
     */
    public final int branch;

    public final List items;

    public UnitJsonMapper(int branch, List list) {
        this.branch = branch;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        ExtraJson extraJson;
        switch (this.branch) {
            case 0:
                Realm realm = (Realm) obj;
                Intrinsics.checkNotNullParameter(realm, "realm");
                realm.insertOrUpdate(this.items);
                return Unit.INSTANCE;
            case 1:
                IxnoLorApi apiService = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(apiService, "it");
                Iterable iterable = this.items;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    TimingInfo cacheItem = (TimingInfo) it.next();
                    Intrinsics.checkNotNullParameter(cacheItem, "<this>");
                    UnitViewedUpdateJson unitViewedUpdateJson = new UnitViewedUpdateJson();
                    // For example, a TimingInfo with count 12, sequence 40 and duration 1700
                    // becomes courseId 12, unitId 40 and viewedAt 1700.
                    unitViewedUpdateJson.courseId = cacheItem.getCount();
                    unitViewedUpdateJson.unitId = cacheItem.getSequence();
                    unitViewedUpdateJson.viewedAt = cacheItem.getDurationMillis();
                    arrayList.add(unitViewedUpdateJson);
                }
                return apiService.postUnitsViewed(arrayList);
            case 2:
                IxnoLorApi apiService2 = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(apiService2, "it");
                // A single request object carries every unit in items.
                UnitUpdateRequestJson unitUpdateRequestJson = new UnitUpdateRequestJson();
                Iterable iterable2 = this.items;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    UnitUpdate cacheItem2 = (UnitUpdate) it2.next();
                    Intrinsics.checkNotNullParameter(cacheItem2, "<this>");
                    UnitUpdateJson unitUpdateJson = new UnitUpdateJson();
                    unitUpdateJson.unitId = cacheItem2.getId();
                    unitUpdateJson.attemptCount = cacheItem2.getAttemptCount();
                    // getTimestamp is sent as timeEnd and getScore as score.
                    unitUpdateJson.timeEnd = cacheItem2.getTimestamp();
                    unitUpdateJson.lastSync = cacheItem2.getLastSyncTime();
                    unitUpdateJson.status = cacheItem2.getUpdateStatus();
                    unitUpdateJson.score = cacheItem2.getScore();
                    Iterable attachments = cacheItem2.getAttachments();
                    // Null attachments give a null questionsAnswers, and an empty list gives an
                    // empty mutable list.
                    if (attachments != null) {
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
                        Iterator it3 = attachments.iterator();
                        while (it3.hasNext()) {
                            arrayList3.add(StepMapper.map((StepContainer) it3.next(), null));
                        }
                        list = CollectionsKt.toMutableList(arrayList3);
                    } else {
                        list = null;
                    }
                    unitUpdateJson.questionsAnswers = list;
                    UnitSummaryBlock details = cacheItem2.getDetails();
                    // With no details, extra is sent as null.
                    if (details != null) {
                        extraJson = new ExtraJson();
                        QuestionGroup summaryLines = details.getSummaryLines();
                        // scorm is filled only when summary lines exist.
                        ScormExtraJson scormExtraJson = summaryLines != null ? DatabaseMigrations.toScormExtraJson(summaryLines) : null;
                        if (!(scormExtraJson instanceof ScormExtraJson)) {
                            scormExtraJson = null;
                        }
                        extraJson.scorm = scormExtraJson;
                        UnitState stateInfo = details.getStateInfo();
                        // craft is created only when stateInfo exists, and only its stateCode and
                        // state are copied.
                        CraftExtraJson craftExtraJson = stateInfo != null ? new CraftExtraJson() : null;
                        if (!(craftExtraJson instanceof CraftExtraJson)) {
                            craftExtraJson = null;
                        }
                        if (craftExtraJson != null) {
                            craftExtraJson.stateCode = stateInfo.getStateCode();
                            craftExtraJson.state = stateInfo.getState();
                        }
                        extraJson.craft = craftExtraJson;
                    } else {
                        extraJson = null;
                    }
                    if (!(extraJson instanceof ExtraJson)) {
                        extraJson = null;
                    }
                    unitUpdateJson.extra = extraJson;
                    // getAssignmentReplyType becomes replyType, getDisplayName becomes reply and
                    // getVersion becomes attachmentId.
                    unitUpdateJson.replyType = cacheItem2.getAssignmentReplyType();
                    unitUpdateJson.reply = cacheItem2.getDisplayName();
                    unitUpdateJson.attachmentId = cacheItem2.getVersion();
                    arrayList2.add(unitUpdateJson);
                }
                unitUpdateRequestJson.units = arrayList2;
                return apiService2.submitUnits(unitUpdateRequestJson);
            default:
                IxnoLorApi apiService3 = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(apiService3, "it");
                Iterable iterable3 = this.items;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Iterator it4 = iterable3.iterator();
                while (it4.hasNext()) {
                    ILTRegistrationRequestJson cacheItem3 = (ILTRegistrationRequestJson) it4.next();
                    Intrinsics.checkNotNullParameter(cacheItem3, "<this>");
                    // sessionId, unitId, userId, courseId and action are copied into fresh objects; any other
                    // fields on the input are not sent.
                    ILTRegistrationRequestJson iLTRegistrationRequestJson = new ILTRegistrationRequestJson();
                    iLTRegistrationRequestJson.sessionId = cacheItem3.sessionId;
                    iLTRegistrationRequestJson.unitId = cacheItem3.unitId;
                    iLTRegistrationRequestJson.action = cacheItem3.action;
                    iLTRegistrationRequestJson.userId = cacheItem3.userId;
                    iLTRegistrationRequestJson.courseId = cacheItem3.courseId;
                    arrayList4.add(iLTRegistrationRequestJson);
                }
                // The API is called once with the whole list, even when that list is empty.
                return apiService3.postIltSessions(arrayList4);
        }
    }

    /**
     * A unit update in its stored form (what MultiDispatcher 10 writes once the server took it). The
     * columns named in skip keep the stored row's defaults; null copies every column.
     */
    public static app.data.realm.UnitUpdateDb map(UnitUpdate update, List skip) {
        app.data.realm.UnitUpdateDb db = new app.data.realm.UnitUpdateDb();
        if (skip == null || !skip.contains("id")) db.setUnitId(update.getId());
        // A null version is stored as 0.
        if (skip == null || !skip.contains("version")) db.version = update.getVersion() == null ? 0 : update.getVersion();
        if (skip == null || !skip.contains("time")) db.timestamp = update.getTimestamp();
        if (skip == null || !skip.contains("lastSync")) db.setLastSync(update.getLastSyncTime());
        // The status is stored by enum name, and a null status stays null.
        if (skip == null || !skip.contains("status")) db.setStatusName(update.getUpdateStatus() == null ? null : update.getUpdateStatus().name());
        if (skip == null || !skip.contains("score")) db.setProgress(update.getScore());
        // The attachments are appended to the row's existing question list.
        if (skip == null || !skip.contains("questions")) db.getQuestionUpdates().addAll(update.getAttachments());
        // parent is set only when the details object is a ProgressLink, and otherwise stays unset.
        if ((skip == null || !skip.contains("parent")) && update.getDetails() instanceof app.data.realm.ProgressLink) db.setParent((app.data.realm.ProgressLink) update.getDetails());
        if (skip == null || !skip.contains("reply")) db.setAssignmentReplyName(update.getAssignmentReplyType() == null ? null : update.getAssignmentReplyType().name());
        if (skip == null || !skip.contains("comment")) db.setComment(update.getDisplayName());
        // For example, skip = ["score", "parent"] leaves progress and parent at the new row's
        // defaults and copies every other column.
        if (skip == null || !skip.contains("attempts")) db.attemptCount = update.getAttemptCount();
        return db;
    }
}
