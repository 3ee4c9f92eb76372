/*
 * Mutable screen state shared by the view model, the action functions and the pager adapter. It
 * holds the course and current unit ids, the completing and full-screen flags, the two sheet
 * states, the cached unit list and feedback data. Integer ids and positions start at -1, and the
 * unit cache starts as an empty mutable list that callers fill and then search by unitId. equals,
 * hashCode and toString cover every field, so two states compare by value.
 */
package app.ui.events;

import kotlin.Pair;
import io.realm.StringOutlines;
import app.model.UnitEntity;
import sheet.SheetState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SingleUnitState {

    public int courseId;
    /**
     * Id of the unit on screen; currentPosition, completion and onCompletion all find it by
     * scanning unitCache for this id.
     */
    public int unitId;
    public int lastUnitViewedId;
    /**
     * Written by onProgress through UnitActionFunction kind 7.
     */
    public boolean isCompleting;
    public boolean isFullScreen;
    public int previouslyShownUnitPosition;
    public SheetState questionSheetState;
    public SheetState feedbackSheetState;
    /**
     * Final reference to a mutable raw list of UnitEntity; the pager's item count is its size, and
     * lookups take the first entry whose id equals unitId.
     */
    public final List unitCache;
    public String feedbackText;
    public int feedbackUnitId;
    public Pair lastCompletionResult;

    public SingleUnitState() {
        List<UnitEntity> list = new ArrayList<>();
        this.courseId = -1;
        this.unitId = -1;
        this.lastUnitViewedId = -1;
        this.isCompleting = false;
        this.isFullScreen = false;
        this.previouslyShownUnitPosition = -1;
        this.questionSheetState = null;
        this.feedbackSheetState = null;
        this.unitCache = list;
        // Starts empty rather than null, because hashCode passes it to hashStep with no null
        // check, unlike the nullable sheet states and lastCompletionResult.
        this.feedbackText = "";
        this.feedbackUnitId = -1;
        this.lastCompletionResult = null;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise anything that is not a
        // SingleUnitState gives false, and fields are compared one by one, with the nullable ones
        // going through Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof SingleUnitState)) {
                return false;
            }
            SingleUnitState singleUnitState = (SingleUnitState) obj;
            if (this.courseId != singleUnitState.courseId || this.unitId != singleUnitState.unitId || this.lastUnitViewedId != singleUnitState.lastUnitViewedId || this.isCompleting != singleUnitState.isCompleting || this.isFullScreen != singleUnitState.isFullScreen || this.previouslyShownUnitPosition != singleUnitState.previouslyShownUnitPosition || !Intrinsics.areEqual(this.questionSheetState, singleUnitState.questionSheetState) || !Intrinsics.areEqual(this.feedbackSheetState, singleUnitState.feedbackSheetState) || !Intrinsics.areEqual(this.unitCache, singleUnitState.unitCache) || !Intrinsics.areEqual(this.feedbackText, singleUnitState.feedbackText) || this.feedbackUnitId != singleUnitState.feedbackUnitId || !Intrinsics.areEqual(this.lastCompletionResult, singleUnitState.lastCompletionResult)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and int overflow simply wraps;
        // booleans add 1231 or 1237 and nulls add 0. Example: courseId 2 and unitId 5 give 2*31+5
        // = 67 before lastUnitViewedId is folded in.
        int iG = (((((this.courseId * 31 + this.unitId) * 31 + this.lastUnitViewedId) * 31 + (this.isCompleting ? 1231 : 1237)) * 31 + (this.isFullScreen ? 1231 : 1237)) * 31 + this.previouslyShownUnitPosition) * 31;
        SheetState questionSheet = this.questionSheetState;
        int i1 = (iG + (questionSheet == null ? 0 : questionSheet.hashCode())) * 31;
        SheetState feedbackSheet = this.feedbackSheetState;
        int i2 = (i1 + (feedbackSheet == null ? 0 : feedbackSheet.hashCode())) * 31;
        int i3 = (this.unitCache.hashCode() + i2) * 31;
        // feedbackText is mixed into the running hash through StringOutlines.hashStep with
        // multiplier 31, and feedbackUnitId is added after it.
        int i4 = (StringOutlines.hashStep(this.feedbackText, i3, 31) + this.feedbackUnitId) * 31;
        Pair sticker = this.lastCompletionResult;
        return i4 + (sticker == null ? 0 : sticker.hashCode());
    }

    public final String toString() {
        int i = this.courseId;
        int i2 = this.unitId;
        int i3 = this.lastUnitViewedId;
        boolean z = this.isCompleting;
        boolean z2 = this.isFullScreen;
        int i4 = this.previouslyShownUnitPosition;
        SheetState sheetState = this.questionSheetState;
        SheetState sheetState2 = this.feedbackSheetState;
        String str = this.feedbackText;
        int i5 = this.feedbackUnitId;
        Pair obj = this.lastCompletionResult;
        // Output begins with "State(" and lists name=value pairs in field order.
        StringBuilder sbX = new StringBuilder("State(courseId=");
        sbX.append(i);
        sbX.append(", unitId=");
        sbX.append(i2);
        sbX.append(", lastUnitViewedId=");
        sbX.append(i3);
        sbX.append(", isCompleting=");
        sbX.append(z);
        sbX.append(", isFullScreen=");
        sbX.append(z2);
        sbX.append(", previouslyShownUnitPosition=");
        sbX.append(i4);
        sbX.append(", questionSheetState=");
        sbX.append(sheetState);
        sbX.append(", feedbackSheetState=");
        sbX.append(sheetState2);
        sbX.append(", unitCache=");
        sbX.append(this.unitCache);
        sbX.append(", feedbackText=");
        sbX.append(str);
        sbX.append(", feedbackUnitId=");
        sbX.append(i5);
        sbX.append(", lastCompletionResult=");
        sbX.append(obj);
        sbX.append(")");
        return sbX.toString();
    }
}
