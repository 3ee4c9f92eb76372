/*
 * Stores a unit's question settings as a Realm object of nullable fields and serves them through
 * QuestionSettings. Each interface getter reads one stored field, often one whose name differs
 * from the getter's; for example, isShuffled reads linearFlag and getMaxAttempts reads maxScore
 * through getWeight2. The two enum settings are kept as constant names and decoded on every read,
 * with null returned for a missing or unknown name. Grading rules come from the linked
 * scormPackage object when it is also a GradingRules.
 */
package app.data.realm;

import com.ixnolor.android.core.domain.entities.unit.RepeatableWhen;
import com.ixnolor.android.core.domain.entities.unit.ShowCorrectAnswersWhen;

import io.realm.RealmObject;

import app.model.GradingRules;
import app.model.QuestionSettings;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link QuestionSettings}; enum settings are stored by their names.
 */
public class RealmUnitSettings extends RealmObject implements QuestionSettings {
    public String headerText;
    public Integer version;
    public String footerText;
    public String subtitle;
    public String codeText;
    public String startLabel;
    public String endLabel;
    public String bodyText;
    /**
     * Holds the RepeatableWhen constant name that getRepeatableWhen decodes.
     */
    public String name;
    public String bookmarkId;
    /**
     * Read by getMaxAttempts through getWeight2; getMaxScore and getMaxLength read maxScoreValue
     * instead.
     */
    public Integer maxScore;
    public Integer attemptLimit;
    public Integer minScore;
    public Integer maxScoreValue;
    /**
     * Holds the ShowCorrectAnswersWhen constant name that getShowAnswersWhen decodes.
     */
    public String showAnswersWhenValue;
    /**
     * Returned as the prompt by getPrompt through getTitleText2; getRepeatableWhen decodes a
     * different field.
     */
    public String repeatWhenValue;
    public Integer limit;
    public Integer order;
    public Integer count;
    public Integer timeout;
    /**
     * Returned by getFeedback.
     */
    public String settingsFile;
    /**
     * Returned by getAlternateText through getEntryPath.
     */
    public String correctAnswerText;
    public Boolean previewFlag;
    public Boolean finalFlag;
    public Boolean passFlag;
    public Boolean visibleFlag;
    public Boolean linearFlag;
    /**
     * Linked Realm object; getGradingRules exposes it only when it implements GradingRules.
     */
    public CaptionsDb scormPackage;
    public Boolean skipFlag;
    public Boolean enabledFlag;
    public Boolean requireCompletion;
    public Boolean allowRetake;
    public Boolean hideSummary;
    public Boolean showAnswers;
    public Boolean trackingEnabled;
    public Boolean allowSkip;
    public Boolean lockNavigation;
    public Boolean strictMode;
    public Boolean reviewFlag;
    public Boolean hiddenFlag;
    public Boolean optionalFlag;
    /** A proctored test (the server's requiresSnapshot). */
    public Boolean requiresSnapshot;
    /** The report of the answers is open to the learner once the test is done (the server's showAnswersAfterCompletion). */
    public Boolean showAnswersAfterCompletion;

    public RealmUnitSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getAlternateText() {
        return getEntryPath();
    }

    public String getSettingsFile() {
        return settingsFile;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public String getHeaderText() {
        return headerText;
    }

    public Integer getAttemptLimit() {
        return attemptLimit;
    }

    public Boolean getShowAnswers() {
        return showAnswers;
    }

    public Boolean getRequireCompletion() {
        return requireCompletion;
    }

    public Boolean getAllowRetake() {
        return allowRetake;
    }

    public Boolean getHideSummary() {
        return hideSummary;
    }

    public Boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public Boolean getAllowSkip() {
        return allowSkip;
    }

    public Boolean getLockNavigation() {
        return lockNavigation;
    }

    public Boolean getStrictMode() {
        return strictMode;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public Boolean getPreviewFlag() {
        return previewFlag;
    }

    public Boolean getFinalFlag() {
        return finalFlag;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getTitleText2() {
        return repeatWhenValue;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CaptionsDb getScormPackage() {
        return scormPackage;
    }

    @Override
    public final GradingRules getGradingRules() {
        CaptionsDb payload = getScormPackage();
        // Yields null both when no package is linked and when the linked object is not a
        // GradingRules.
        return !(payload instanceof GradingRules) ? null : payload;
    }

    public String getRepeatWhenName() {
        return name;
    }

    public String getShowAnswersName() {
        return showAnswersWhenValue;
    }

    public Boolean getReviewFlag() {
        return reviewFlag;
    }

    public Integer getMaxScore() {
        return maxScoreValue;
    }

    public Boolean getPassFlag() {
        return passFlag;
    }

    public Boolean getOptionalFlag() {
        return optionalFlag;
    }

    public Integer getMinScore() {
        return minScore;
    }

    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    public Boolean getLinearFlag() {
        return linearFlag;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getCodeText() {
        return codeText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public Boolean getSkipFlag() {
        return skipFlag;
    }

    public Boolean getHiddenFlag() {
        return hiddenFlag;
    }

    public String getBookmarkId() {
        return bookmarkId;
    }

    public Integer getWeight2() {
        return maxScore;
    }

    public String getEntryPath() {
        return correctAnswerText;
    }

    @Override
    public final Boolean isShuffled() {
        return getLinearFlag();
    }

    /**
     * Reads startLabel; getInstructions reads endLabel and getExplanation reads bodyText.
     */
    @Override
    public final String getHint() {
        return getStartLabel();
    }

    @Override
    public final String getFeedback() {
        return getSettingsFile();
    }

    /**
     * Reads finalFlag; isAnonymous reads previewFlag and isScored reads skipFlag.
     */
    @Override
    public final Boolean isRequired() {
        return getFinalFlag();
    }

    @Override
    public final Integer getMaxAttempts() {
        return getWeight2();
    }

    /**
     * Reads strictMode; isExpanded reads trackingEnabled.
     */
    @Override
    public final Boolean isTimed() {
        return getStrictMode();
    }

    @Override
    public final String getInstructions() {
        return getEndLabel();
    }

    @Override
    public final Boolean isAnonymous() {
        return getPreviewFlag();
    }

    /**
     * Reads the Boolean showAnswers; the ShowCorrectAnswersWhen setting comes from
     * showAnswersWhenValue.
     */
    @Override
    public final Boolean isMultiline() {
        return getShowAnswers();
    }

    @Override
    public final Boolean isScored() {
        return getSkipFlag();
    }

    /**
     * Returns hiddenFlag unchanged.
     */
    @Override
    public final Boolean isVisible() {
        return getHiddenFlag();
    }

    /**
     * Reads count; getWeight2 is a separate accessor that reads maxScore.
     */
    @Override
    public final Integer getWeight() {
        return getCount();
    }

    /**
     * Returns optionalFlag unchanged; isOptional reads passFlag.
     */
    @Override
    public final Boolean isGraded() {
        return getOptionalFlag();
    }

    /**
     * Reads attemptLimit, while getMaxAttempts reads maxScore.
     */
    @Override
    public final Integer getPassMark() {
        return getAttemptLimit();
    }

    @Override
    public final String getPrompt() {
        return getTitleText2();
    }

    /**
     * Reads order; getOrderIndex reads minScore and getPoints reads timeout.
     */
    @Override
    public final Integer getTimeLimit() {
        return getOrder();
    }

    @Override
    public final String getExplanation() {
        return getBodyText();
    }

    /**
     * Reads limit, while getMaxLength reads maxScoreValue.
     */
    @Override
    public final Integer getMinLength() {
        return getLimit();
    }

    /**
     * Reads hideSummary; isFinal reads allowRetake.
     */
    @Override
    public final Boolean isRetryAllowed() {
        return getHideSummary();
    }

    /**
     * valueOf needs the exact constant name, case included; an empty, null or unknown name throws,
     * the throwable is caught, and null is returned.
     */
    @Override
    public final ShowCorrectAnswersWhen getShowAnswersWhen() {
        ShowCorrectAnswersWhen decoded = null;
        try {
            String name = getShowAnswersName();
            decoded = ShowCorrectAnswersWhen.valueOf(name != null ? name : "");
        } catch (Throwable th) {
        }
        return decoded;
    }

    @Override
    public final String getReferenceUrl() {
        return getFooterText();
    }

    /**
     * Reads codeText; getImageUrl reads subtitle and getSubtitleText reads bookmarkId.
     */
    @Override
    public final String getTitleText() {
        return getCodeText();
    }

    @Override
    public final String getImageUrl() {
        return getSubtitle();
    }

    @Override
    public final Boolean isOptional() {
        return getPassFlag();
    }

    /**
     * Returns enabledFlag unchanged.
     */
    @Override
    public final Boolean isLocked() {
        return getEnabledFlag();
    }

    @Override
    public final Integer getOrderIndex() {
        return getMinScore();
    }

    /**
     * Reads lockNavigation, while isTimerEnabled reads allowSkip.
     */
    @Override
    public final Boolean isSkippable() {
        return getLockNavigation();
    }

    @Override
    public final Boolean isCaseSensitive() {
        return getVisibleFlag();
    }

    /**
     * Reads requireCompletion; isCaseSensitive reads visibleFlag.
     */
    @Override
    public final Boolean isPublished() {
        return getRequireCompletion();
    }

    /**
     * Reads headerText; getReferenceUrl reads footerText.
     */
    @Override
    public final String getPlaceholder() {
        return getHeaderText();
    }

    /**
     * Reads reviewFlag, not hiddenFlag, which isVisible returns.
     */
    @Override
    public final Boolean isHidden() {
        return getReviewFlag();
    }

    @Override
    public final Boolean isExpanded() {
        return getTrackingEnabled();
    }

    @Override
    public final Integer getMaxLength() {
        return getMaxScore();
    }

    @Override
    public final Boolean isFinal() {
        return getAllowRetake();
    }

    /**
     * Decodes the field name, not repeatWhenValue, the same way: a null or unknown name gives
     * null.
     */
    @Override
    public final RepeatableWhen getRepeatableWhen() {
        RepeatableWhen decoded = null;
        try {
            String name = getRepeatWhenName();
            decoded = RepeatableWhen.valueOf(name != null ? name : "");
        } catch (Throwable th) {
        }
        return decoded;
    }

    @Override
    public final Integer getPoints() {
        return getTimeout();
    }

    @Override
    public final String getSubtitleText() {
        return getBookmarkId();
    }

    @Override
    public final Boolean isTimerEnabled() {
        return getAllowSkip();
    }

    /**
     * The only interface getter here that is not final, so a subclass may override it.
     */
    @Override
    public Integer getVersion() {
        return version;
    }
}
