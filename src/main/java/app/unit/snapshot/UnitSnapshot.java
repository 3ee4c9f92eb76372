/*
 * Keeps mutable display state for one course unit. bind fills it from a UnitEntity and may be
 * called again on the same snapshot, keeping the previous lock state between calls. Identity is
 * the unit id alone: equals and hashCode ignore every other field, so two snapshots of one unit in
 * different states compare equal.
 */
package app.unit.snapshot;

import kotlin.NoWhenBranchMatchedException;

import app.helpers.AppHelpers;

import app.unit.UnitTypes;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;

import app.model.QuestionSettings;
import app.model.UnitEntity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSnapshot {
    public int id;
    public String name;
    public UnitType type;
    public UnitCompletionStatus completionStatus;
    public boolean isEnabled;
    public boolean locked;
    public boolean isPlayable;
    public boolean isTrackable;
    public Boolean prevLocked;
    /**
     * bind never writes these two fields, nor isHidden, isSkipped or downloader, so they keep
     * whatever value other code set across rebinds.
     */
    public Boolean cachedFlagA;
    public Boolean cachedFlagB;
    public boolean isHidden;
    public boolean isSkipped;
    public ActiveDownload downloader;

    public final void bind(UnitEntity unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        id = unit.getId();
        Boolean isExpired = unit.isExpired();
        // isEnabled copies the unit's isExpired value, with null read as false.
        isEnabled = isExpired != null ? isExpired.booleanValue() : false;
        String name = unit.getName();
        // A null name is stored as an empty string.
        this.name = name == null ? "" : name;
        boolean hasNoContent = UnitTypes.hasNoContent(unit);
        // prevLocked is null until the first bind, which sets it to the new lock value. Later
        // binds set it to the value from the previous bind. For example, a first bind with
        // hasNoContent true gives prevLocked true and locked true; a second bind with false gives
        // prevLocked true and locked false.
        prevLocked = prevLocked == null ? Boolean.valueOf(hasNoContent) : Boolean.valueOf(locked);
        locked = hasNoContent;
        UnitType unitType = UnitTypes.getUnitType(unit);
        Intrinsics.checkNotNullParameter(unitType, "newValue");
        this.type = unitType;
        UnitCompletionStatus completionStatus = unit.getCompletionStatus();
        if (completionStatus == null) {
            // A missing completion status is treated as not_attempted.
            completionStatus = UnitCompletionStatus.not_attempted;
        }
        Intrinsics.checkNotNullParameter(completionStatus, "newValue");
        this.completionStatus = completionStatus;
        // Any UnitType not listed here throws NoWhenBranchMatchedException, so a new type constant
        // needs a case.
        switch (UnitTypes.getUnitType(unit)) {
            case unknown:
            case webpage:
            case iframe:
            case iframe_online_only:
            case video:
            case audio:
            case audio_legacy:
            case survey:
            case document:
            case unit:
            case vimeo:
            case youtube:
            case wistia:
            case scorm:
            case tincan:
            case slideshare:
            case prezi:
            case google_doc:
            case image:
            case h5p:
                this.isPlayable = true;
                break;
            case instructor:
            case assignment:
            case craft:
                this.isPlayable = false;
                break;
            case test:
                // A test is not playable if it is completed, featured, or has a random question.
                // Otherwise it is not playable when its settings are anonymous or required. When
                // the settings are null, both checks fail, so the test is playable.
                if (Intrinsics.areEqual(unit.isCompleted(), true) || Intrinsics.areEqual(unit.isFeatured(), true) || UnitTypes.hasRandomQuestion(unit)) {
                    this.isPlayable = false;
                    break;
                } else {
                    QuestionSettings questionSettings = unit.getQuestionSettings();
                    if (questionSettings != null ? !Intrinsics.areEqual(questionSettings.isAnonymous(), true) : true) {
                        QuestionSettings questionSettings2 = unit.getQuestionSettings();
                        if (questionSettings2 != null ? Intrinsics.areEqual(questionSettings2.isRequired(), true) : false) {
                            this.isPlayable = false;
                            break;
                        } else {
                            this.isPlayable = true;
                            break;
                        }
                    } else {
                        this.isPlayable = false;
                        break;
                    }
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Inline-displayable, video or unknown units are trackable only when isValidUrl is false.
        // For example, a video unit for which isValidUrl returns true is not trackable.
        this.isTrackable = (UnitTypes.canDisplayInline(unit) || UnitTypes.getUnitType(unit) == UnitType.video || UnitTypes.getUnitType(unit) == UnitType.unknown) && !AppHelpers.isValidUrl(unit);
    }

    @Override
    public final boolean equals(Object o) {
        UnitSnapshot unitSnapshot = o instanceof UnitSnapshot ? (UnitSnapshot) o : null;
        return unitSnapshot != null && id == unitSnapshot.id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
