package app.model;

import com.ixnolor.android.core.domain.entities.unit.RepeatableWhen;
import com.ixnolor.android.core.domain.entities.unit.ShowCorrectAnswersWhen;

/**
 * Nearly every flag is a boxed Boolean, and limits like getTimeLimit, getPassMark and
 * getMaxAttempts are boxed Integers. Any of them may be null, so unboxing without a check can
 * throw.
 */
public interface QuestionSettings {
    Boolean isPublished();

    Boolean isTimed();

    String getSubtitleText();

    Boolean isExpanded();

    Boolean isTimerEnabled();

    Integer getTimeLimit();

    Boolean isMultiline();

    Integer getMinLength();

    Boolean isShuffled();

    ShowCorrectAnswersWhen getShowAnswersWhen();

    Boolean isLocked();

    Boolean isOptional();

    Boolean isVisible();

    Boolean isRetryAllowed();

    Integer getPassMark();

    String getTitleText();

    Boolean isScored();

    String getHint();

    Integer getMaxLength();

    Boolean isRequired();

    String getExplanation();

    Boolean isCaseSensitive();

    Boolean isHidden();

    String getAlternateText();

    Integer getMaxAttempts();

    String getInstructions();

    Boolean isSkippable();

    String getPlaceholder();

    Integer getOrderIndex();

    Integer getPoints();

    Boolean isAnonymous();

    RepeatableWhen getRepeatableWhen();

    Integer getWeight();

    Boolean isFinal();

    String getReferenceUrl();

    String getFeedback();

    Boolean isGraded();

    String getImageUrl();

    String getPrompt();

    GradingRules getGradingRules();

    /** The version of the unit's questions; a new version is downloaded again. */
    default Integer getVersion() {
        return null;
    }

    /**
     * Whether each answer is checked, and its feedback shown, as it is given. The unit's options carry
     * no such flag, so none is set.
     */
    default Boolean getInstantFeedback() {
        return null;
    }

    /** Whether the test shows its next button; the unit's options carry no such flag, so none is set. */
    default Boolean getShowNavigation() {
        return null;
    }
}
