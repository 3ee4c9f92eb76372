/*
 * Static helpers that classify a UnitEntity and prepare its questions. getUnitType returns the
 * stored type or, when that is missing or unknown, derives one in deriveUnitType. deriveUnitType
 * works from the server type, settings hints and the decoded description, and falls through to
 * resolveType's ordered regex checks. Most predicates here (downloadable, offline capable, inline
 * display, scorable, completion required, empty) branch on that type. The config's legacyMode flag
 * decides whether questions are read from the tags or the completion steps, and which of several
 * paired type lists applies. shuffleQuestions and cloneUnit replace the question list through
 * setQuestions, which writes the completion steps.
 */
package app.unit;

import com.google.common.reflect.Outlines;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;
import com.ixnolor.android.core.domain.entities.unit.RepeatableWhen;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitServerType;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import config.AppConfigImpl;

import app.data.realm.UnitDetailsDb;

import app.di.AppConfigHolder;

import app.sync.KoinLazy;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.model.Availability;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;

import config.AppConfig;

import app.util.BaseUtils;

import app.wire.WireDecoder;

public abstract class UnitTypes {
    /**
     * Every type a unit can be classified as except unknown and tincan; isScorable uses it outside
     * legacy mode.
     */
    public static final List allUnitTypes;
    /**
     * The same list as allUnitTypes without assignment, instructor and craft; isScorable uses it
     * in legacy mode, so those three are never scorable there.
     */
    public static final List contentUnitTypes;
    /**
     * isDownloadable picks this list outside legacy mode and offlineDownloadableUnitTypes in
     * legacy mode; both hold the same five types.
     */
    public static final List downloadableUnitTypes;
    public static final List inlineUnitTypes;
    public static final List mediaUnitTypes;
    /**
     * Server types whose units, when hasNoContent holds, cannot be used offline; isOfflineCapable
     * treats a null server type as Unknown, which is in this list.
     */
    public static final List nonStandaloneServerTypes;
    public static final List offlineCapableUnitTypes;
    /**
     * canDisplayInline uses this in legacy mode; it is offlineCapableUnitTypes without assignment.
     */
    public static final List offlineCapableUnitTypesLegacy;
    public static final List offlineDownloadableUnitTypes;
    public static final List scormAssignmentUnitTypes;
    public static final List scormUnitTypes;
    public static final List scormUnitTypesAlt;
    public static final List videoHostUnitTypes;
    public static final List vimeoCraftUnitTypes;
    /** Units played from the web: their downloaded metadata is refreshed whenever it is older than a few seconds. */
    public static final List liveUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.iframe, UnitType.iframe_online_only, UnitType.vimeo, UnitType.youtube, UnitType.wistia, UnitType.slideshare, UnitType.prezi, UnitType.google_doc, UnitType.h5p});
    /** Units whose state lives on the server: refreshed every ten minutes. */
    public static final List periodicUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.test, UnitType.survey, UnitType.assignment, UnitType.instructor, UnitType.craft});

    static {
        allUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.webpage, UnitType.iframe, UnitType.iframe_online_only, UnitType.image, UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.test, UnitType.survey, UnitType.document, UnitType.unit, UnitType.vimeo, UnitType.youtube, UnitType.wistia, UnitType.h5p, UnitType.slideshare, UnitType.prezi, UnitType.scorm, UnitType.google_doc, UnitType.assignment, UnitType.instructor, UnitType.craft});
        contentUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.webpage, UnitType.iframe, UnitType.iframe_online_only, UnitType.image, UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.test, UnitType.survey, UnitType.document, UnitType.unit, UnitType.vimeo, UnitType.youtube, UnitType.wistia, UnitType.h5p, UnitType.slideshare, UnitType.prezi, UnitType.scorm, UnitType.google_doc});
        downloadableUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.document, UnitType.scorm});
        offlineDownloadableUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.document, UnitType.scorm});
        offlineCapableUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.webpage, UnitType.image, UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.test, UnitType.survey, UnitType.document, UnitType.unit, UnitType.scorm, UnitType.assignment});
        offlineCapableUnitTypesLegacy = CollectionsKt.listOf(new UnitType[]{UnitType.webpage, UnitType.image, UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.test, UnitType.survey, UnitType.document, UnitType.unit, UnitType.scorm});
        scormUnitTypes = CollectionsKt.listOf(UnitType.scorm);
        scormUnitTypesAlt = CollectionsKt.listOf(UnitType.scorm);
        inlineUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.webpage, UnitType.unit, UnitType.image});
        videoHostUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.youtube, UnitType.vimeo});
        vimeoCraftUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.vimeo, UnitType.craft});
        scormAssignmentUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.scorm, UnitType.assignment, UnitType.instructor, UnitType.craft});
        mediaUnitTypes = CollectionsKt.listOf(new UnitType[]{UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.test, UnitType.survey, UnitType.unit, UnitType.vimeo, UnitType.youtube, UnitType.assignment, UnitType.image});
        nonStandaloneServerTypes = CollectionsKt.listOf(new UnitServerType[]{UnitServerType.Unknown, UnitServerType.IFrame, UnitServerType.Document, UnitServerType.Unit, UnitServerType.Webpage, UnitServerType.Scorm});
    }

    /**
     * Reorders a unit's questions and answer choices in place and writes the result back as
     * completion steps. Question order is shuffled only for a timed unit. Choices of Order
     * questions are shuffled whenever they exist. Choices of MultipleOne questions are shuffled
     * only in a skippable test. Every shuffle uses Collections.shuffle with its default random
     * source, so results differ between calls.
     */
    public static final void shuffleQuestions(UnitEntity unitEntity) {
        boolean z;
        boolean z2 = false;
        QuestionSettings questionSettings = unitEntity.getQuestionSettings();
        Boolean isTimed;
        // Only an explicit true isTimed reorders questions; null settings or a null flag leave the
        // order as it is.
        if (questionSettings != null && (isTimed = questionSettings.isTimed()) != null) {
            z = isTimed;
        } else {
            z = false;
        }
        List emptyList = EmptyList.INSTANCE;
        if (z) {
            List questions = getQuestions(unitEntity);
            List shuffledQuestions;
            if (questions != null) {
                // The shuffle runs on a mutable copy, so the list returned by getQuestions is not
                // reordered in place; a null question list becomes an empty one.
                shuffledQuestions = CollectionsKt.toMutableList((Iterable) questions);
                Collections.shuffle(shuffledQuestions);
            } else {
                shuffledQuestions = emptyList;
            }
            setQuestions(unitEntity, shuffledQuestions);
        }
        // z2 turns on MultipleOne shuffling, and only for a test whose isSkippable is explicitly
        // true; a skippable survey keeps its choice order.
        if (getUnitType(unitEntity) == UnitType.test) {
            QuestionSettings questionSettings2 = unitEntity.getQuestionSettings();
            Boolean isSkippable;
            if (questionSettings2 != null && (isSkippable = questionSettings2.isSkippable()) != null && isSkippable) {
                z2 = true;
            }
        }
        ArrayList arrayList = new ArrayList();
        // Read again after the first write-back, so the loop sees the shuffled order when one was
        // applied.
        List questions2 = getQuestions(unitEntity);
        if (questions2 == null) {
            questions2 = emptyList;
        }
        for (Iterator it = questions2.iterator(); it.hasNext();) {
            QuestionDetails questionDetails = (QuestionDetails) it.next();
            QuestionType type = questionDetails.getType();
            // Questions without a type are kept unchanged and skip the switch, which would fail on
            // a null enum.
            if (type == null) {
                arrayList.add(questionDetails);
                continue;
            }
            // Each known type is listed; a QuestionType constant without a case reaches default
            // and throws NoWhenBranchMatchedException, so a new constant needs a case here.
            switch (type) {
                case Order: {
                    // Order questions always get their choices shuffled
                    OrderedItemSet rightItems = questionDetails.getRightItems();
                    if (rightItems != null) {
                        OrderedItemSet rightItems2 = questionDetails.getRightItems();
                        List choices;
                        // Choices are copied before shuffling and set back, so the list from
                        // getChoices is never reordered in place.
                        if (rightItems2 != null) {
                            choices = CollectionsKt.toMutableList(rightItems2.getChoices());
                            Collections.shuffle(choices);
                        } else {
                            choices = emptyList;
                        }
                        rightItems.setChoices(choices);
                    }
                    break;
                }
                case MultipleOne:
                    if (z2) {
                        OrderedItemSet rightItems3 = questionDetails.getRightItems();
                        if (rightItems3 != null) {
                            OrderedItemSet rightItems4 = questionDetails.getRightItems();
                            List choices2;
                            if (rightItems4 != null) {
                                choices2 = CollectionsKt.toMutableList(rightItems4.getChoices());
                                Collections.shuffle(choices2);
                            } else {
                                choices2 = emptyList;
                            }
                            rightItems3.setChoices(choices2);
                        }
                    }
                    break;
                case FreeText:
                case ExtendedFreeText:
                case Random:
                case Match:
                case DragAndDrop:
                case LikertScale:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Every typed question that reaches this point is appended, so the output keeps the
            // question order and count of the input.
            arrayList.add(questionDetails);
        }
        // arrayList is a separate list; setQuestions clears the completion steps before reading
        // its argument, so passing the live step list would lose the questions.
        setQuestions(unitEntity, arrayList);
        unitEntity.reset();
    }

    /**
     * Classifies a unit from its decoded description by testing embed patterns in a fixed order,
     * and the first match wins. For example, a source holding both a slideshare iframe and a vimeo
     * link comes out as slideshare. An empty source is decided by the settings prompt alone. When
     * no pattern matches, the server type picks unit, document or webpage, and anything else
     * becomes iframe.
     */
    public static final UnitType resolveType(UnitEntity unitEntity, UnitServerType unitServerType) {
        String decodedSource = getDecodedSource(unitEntity);
        // With no embed markup, a prompt pointing at a Google docs or drive address still makes
        // the unit a google_doc; any other empty source is unknown.
        if (decodedSource.length() == 0) {
            QuestionSettings questionSettings = unitEntity.getQuestionSettings();
            String prompt = questionSettings != null ? questionSettings.getPrompt() : null;
            if (prompt != null && prompt.length() > 0) {
                Pattern compile = Pattern.compile(".*(docs|drive).google.com/.*?");
                if (compile.matcher(prompt).find()) {
                    return UnitType.google_doc;
                }
            }
            return UnitType.unknown;
        }
        // (?s) lets .+? cross line breaks, so an iframe tag split over several lines still
        // matches; this first check catches iframes whose src starts with file/audio/.
        Pattern compile2 = Pattern.compile("(?s)<iframe.+?src=\\s*?[\"']file/audio/");
        boolean find = compile2.matcher(decodedSource).find();
        UnitType unitType = UnitType.audio_legacy;
        if (find) {
            return unitType;
        }
        Pattern compile3 = Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*slideshare.net/.*?[\"'].*?>");
        if (compile3.matcher(decodedSource).find()) {
            return UnitType.slideshare;
        }
        Pattern compile4 = Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*prezi\\.com/(embed|view)/.*?[\"'].*?>");
        if (compile4.matcher(decodedSource).find()) {
            return UnitType.prezi;
        }
        Pattern compile5 = Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*(docs|drive).google.com/.*?[\"'].*?>");
        if (compile5.matcher(decodedSource).find()) {
            return UnitType.google_doc;
        }
        // Besides iframes, an anchor whose data-url attribute points at Google docs or drive also
        // counts as google_doc.
        Pattern compile6 = Pattern.compile("(?s)<a.+?data-url=\\s*?[\"'].*(docs|drive).google.com/.*?[\"'].*?>");
        if (compile6.matcher(decodedSource).find()) {
            return UnitType.google_doc;
        }
        // The vimeo check looks for a quoted vimeo.com or player.vimeo.com address followed by a
        // numeric id, in any tag and not only inside an iframe.
        if (BaseUtils.findRegexGroup(decodedSource, "\"(https?:)?//(?:www\\.|player\\.)?vimeo.com/(?:channels/(?:\\w+/)?|groups/([^/]*)/videos/|album/(\\d+)/video/|video/|)(\\d+)(?:$|/|\\?)*", 3, null, null, 28) != null) {
            return UnitType.vimeo;
        }
        Pattern compile7 = Pattern.compile("(?s)<iframe.+?src=\\s*[\"'](http:|https)?//(.+)?(wistia\\.com|wi\\.st)/(medias|embed)/.*[\"'].*?>");
        if (compile7.matcher(decodedSource).find()) {
            return UnitType.wistia;
        }
        Pattern compile8 = Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*?//h5p\\.org/h5p/embed/.*?[\"'].*?>");
        if (compile8.matcher(decodedSource).find()) {
            return UnitType.h5p;
        }
        // A Document server type falls back to document here; deriveUnitType maps that result back
        // for Webpage and IFrame callers.
        return unitServerType == UnitServerType.Unit ? UnitType.unit : unitServerType == UnitServerType.Document ? UnitType.document : unitServerType == UnitServerType.Webpage ? UnitType.webpage : UnitType.iframe;
    }

    /**
     * Decides whether the unit must still be completed; z picks between two rule sets. Units other
     * than tests and surveys always need completion. Unfinished statuses come next, then the
     * remaining-attempt limit from getRepeatState, then the repeatableWhen setting. The z branches
     * differ only when repeatableWhen is null. Take a locked, completed test with no
     * repeatableWhen: z true gives true, z false gives false.
     */
    public static final boolean isCompletionRequired(UnitEntity unitEntity, boolean z) {
        RepeatableWhen repeatableWhen;
        if (getUnitType(unitEntity) != UnitType.test && getUnitType(unitEntity) != UnitType.survey) {
            return true;
        }
        Pair repeatState = getRepeatState(unitEntity);
        boolean restricted = (Boolean) repeatState.getFirst();
        int remaining = ((Number) repeatState.getSecond()).intValue();
        // Checked before the attempt limit, so an incomplete or pending attempt stays required
        // even when no attempts remain.
        if (unitEntity.getCompletionStatus() == UnitCompletionStatus.not_attempted || unitEntity.getCompletionStatus() == UnitCompletionStatus.pending || unitEntity.getCompletionStatus() == UnitCompletionStatus.incomplete) {
            return true;
        }
        // restricted and remaining come from getRepeatState; for example, a restricted test with
        // remaining 0 that is completed or failed returns false here.
        if (restricted && remaining <= 0) {
            return false;
        }
        if (z) {
            QuestionSettings questionSettings = unitEntity.getQuestionSettings();
            // never means a completed or failed result ends the requirement, and failed means only
            // completion ends it.
            if (questionSettings != null && (repeatableWhen = questionSettings.getRepeatableWhen()) != null) {
                switch (repeatableWhen) {
                    case never:
                        return unitEntity.getCompletionStatus() != UnitCompletionStatus.completed && unitEntity.getCompletionStatus() != UnitCompletionStatus.failed;
                    case always:
                        return true;
                    case failed:
                        return unitEntity.getCompletionStatus() != UnitCompletionStatus.completed;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Without a repeatableWhen setting, z true returns isLocked as is, ignoring the
            // completion status.
            QuestionSettings questionSettings2 = unitEntity.getQuestionSettings();
            Boolean isLocked = questionSettings2 != null ? questionSettings2.isLocked() : null;
            return isLocked != null && isLocked;
        }
        QuestionSettings questionSettings3 = unitEntity.getQuestionSettings();
        RepeatableWhen repeatableWhen2 = questionSettings3 != null ? questionSettings3.getRepeatableWhen() : null;
        if (repeatableWhen2 == null) {
            QuestionSettings questionSettings4 = unitEntity.getQuestionSettings();
            Boolean isLocked2 = questionSettings4 != null ? questionSettings4.isLocked() : null;
            // Without a repeatableWhen setting, z false also needs the unit not to be completed,
            // so a locked, failed unit stays required.
            return isLocked2 != null && isLocked2 && unitEntity.getCompletionStatus() != UnitCompletionStatus.completed;
        }
        switch (repeatableWhen2) {
            case never:
                return unitEntity.getCompletionStatus() != UnitCompletionStatus.completed && unitEntity.getCompletionStatus() != UnitCompletionStatus.failed;
            case always:
                return true;
            case failed:
                return unitEntity.getCompletionStatus() != UnitCompletionStatus.completed;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A unit-typed entry with no content counts as downloadable before the type lists are
     * consulted.
     */
    public static final boolean isDownloadable(UnitEntity unitEntity) {
        if (getUnitType(unitEntity) == UnitType.unit && hasNoContent(unitEntity)) {
            return true;
        }
        // getUnitType may derive the type, so a unit with no stored type is judged by its derived
        // type.
        return (((AppConfigImpl) AppConfigHolder.INSTANCE.config).legacyMode ? offlineDownloadableUnitTypes : downloadableUnitTypes).contains(getUnitType(unitEntity));
    }

    /**
     * Returns true when the server type is null, or for a UnitDetailsDb for which RealmObject.isValid is false.
     * Otherwise only a Test or Survey with no note is invalid. In legacy mode it also needs empty
     * or null tags.
     */
    public static final boolean isInvalidAssessment(UnitEntity unitEntity) {
        UnitDetailsDb unitDetailsDb = unitEntity instanceof UnitDetailsDb ? (UnitDetailsDb) unitEntity : null;
        // The validity check runs first, so no field is read from a Realm object that reports
        // itself invalid; entities that are not UnitDetailsDb skip that check.
        if ((unitDetailsDb == null || RealmObject.isValid(unitDetailsDb)) && unitEntity.getServerType() != null) {
            if ((unitEntity.getServerType() == UnitServerType.Survey || unitEntity.getServerType() == UnitServerType.Test) && unitEntity.getNote() == null) {
                if (!((AppConfigImpl) AppConfigHolder.INSTANCE.config).legacyMode) {
                    return true;
                }
                List tags = unitEntity.getTags();
                if (tags == null || tags.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Replaces the completion steps with the given questions in order, in both modes; a null list
     * leaves the steps empty. The steps are cleared before the argument is read, so the argument
     * must be a separate list.
     */
    public static final void setQuestions(UnitEntity unitEntity, List list) {
        unitEntity.getCompletionSteps().clear();
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            unitEntity.getCompletionSteps().add((QuestionDetails) it.next());
        }
    }

    /**
     * Returns a copy made by Outlines.detachedCopy whose completion steps are rebuilt from the
     * source's steps, each converted by WireDecoder.toQuestionModel. It reads getCompletionSteps
     * directly, not getQuestions, so in legacy mode the tags are not the source.
     */
    public static final UnitDetailsDb cloneUnit(UnitDetailsDb unitDetailsDb) {
        UnitDetailsDb copy = Outlines.detachedCopy(unitDetailsDb, null);
        Iterable completionSteps = unitDetailsDb.getCompletionSteps();
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(completionSteps, 10));
        Iterator it = completionSteps.iterator();
        while (it.hasNext()) {
            arrayList.add(WireDecoder.toQuestionModel((QuestionDetails) it.next(), null));
        }
        setQuestions(copy, arrayList);
        return copy;
    }

    /**
     * Derives a type when none is stored. A Video server type with non-empty description text is
     * first redirected to YouTube or Vimeo by the settings hint. The adjusted server type then
     * picks a type directly or hands off to resolveType. A null server type yields unknown.
     */
    public static final UnitType deriveUnitType(UnitEntity unitEntity) {
        UnitServerType serverType = unitEntity.getServerType();
        if (serverType == UnitServerType.Video) {
            String str = unitEntity.getDescriptionText();
            // A Video with a description is treated as embedded: missing settings, a null or empty
            // hint, or the hint youtube give YouTube; vimeo gives Vimeo; any other hint keeps
            // Video.
            if (str != null && str.length() != 0) {
                QuestionSettings questionSettings = unitEntity.getQuestionSettings();
                if (questionSettings == null) {
                    serverType = UnitServerType.YouTube;
                } else {
                    QuestionSettings questionSettings2 = unitEntity.getQuestionSettings();
                    String str2 = questionSettings2 != null ? questionSettings2.getHint() : null;
                    if (str2 == null || str2.equals("youtube") || str2.length() == 0) {
                        serverType = UnitServerType.YouTube;
                    } else if (str2.equals("vimeo")) {
                        serverType = UnitServerType.Vimeo;
                    } else {
                        serverType = unitEntity.getServerType();
                    }
                }
            }
        }
        if (serverType == null) {
            return UnitType.unknown;
        }
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        switch (serverType) {
            case Webpage:
                // resolveType falls back to webpage for this server type; a document result would
                // also be shown as webpage.
                UnitType resolveType = resolveType(unitEntity, serverType);
                UnitType unitType = UnitType.document;
                UnitType unitType2 = UnitType.webpage;
                return resolveType == unitType ? unitType2 : resolveType;
            case Image:
                return UnitType.image;
            case IFrame:
                // Checked before resolveType, so an IFrame unit with an empty source and any
                // non-empty prompt becomes iframe_online_only, even when the prompt is a Google
                // docs address.
                if (getDecodedSource(unitEntity).length() == 0) {
                    QuestionSettings questionSettings3 = unitEntity.getQuestionSettings();
                    if (questionSettings3 != null) {
                        String str3 = questionSettings3.getPrompt();
                        if (str3 != null && str3.length() > 0) {
                            return UnitType.iframe_online_only;
                        }
                    }
                }
                UnitType resolveType2 = resolveType(unitEntity, serverType);
                return resolveType2 == UnitType.document ? UnitType.iframe : resolveType2;
            case YouTube:
                return UnitType.youtube;
            case Vimeo:
                return UnitType.vimeo;
            case Audio:
                return UnitType.audio;
            case Video:
                return UnitType.video;
            case Document:
            case Unit:
                // In legacy mode a Unit with a non-empty placeholder setting is scorm, whatever
                // its description holds.
                if (((AppConfigImpl) appConfigHolder.config).legacyMode && serverType == UnitServerType.Unit) {
                    QuestionSettings questionSettings4 = unitEntity.getQuestionSettings();
                    if (questionSettings4 != null) {
                        String str4 = questionSettings4.getPlaceholder();
                        if (str4 != null && str4.length() > 0) {
                            return UnitType.scorm;
                        }
                    }
                }
                QuestionSettings questionSettings5 = unitEntity.getQuestionSettings();
                String str5 = questionSettings5 != null ? questionSettings5.getHint() : null;
                // A Document whose hint is file and that has a slug is a document even with an
                // empty description; hasNoContent applies the same test so such a unit is not
                // treated as empty.
                if (serverType == UnitServerType.Document && str5 != null && str5.equals("file")) {
                    String str6 = unitEntity.getSlugText();
                    if (str6 != null && str6.length() > 0) {
                        return UnitType.document;
                    }
                }
                return resolveType(unitEntity, serverType);
            case Test:
                return UnitType.test;
            case Survey:
                return UnitType.survey;
            case Ilt:
                return UnitType.instructor;
            case Scorm:
                QuestionSettings questionSettings6 = unitEntity.getQuestionSettings();
                String hint;
                if (questionSettings6 == null || (hint = questionSettings6.getHint()) == null) {
                    hint = "";
                }
                // Locale.ROOT keeps the comparison independent of the device locale; under a
                // Turkish locale, for example, TINCAN would lowercase to a dotless i and miss
                // tincan.
                return hint.toLowerCase(Locale.ROOT).equals("tincan") ? UnitType.tincan : UnitType.scorm;
            case Assignment:
                return UnitType.assignment;
            // Unknown breaks out of the switch and returns unknown below.
            case Unknown:
                break;
            case Craft:
                return UnitType.craft;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return UnitType.unknown;
    }

    /** The unit's source as stored: its description text, still encoded. */
    public static final String getSource(UnitEntity unitEntity) {
        return unitEntity.getDescriptionText();
    }

    /**
     * Returns the description text base64-decoded by BaseUtils.base64Decode. A null description
     * gives an empty string, which resolveType and the iframe checks read as no source. When
     * decoding yields an empty string, the stored text is returned unchanged.
     */
    public static final String getDecodedSource(UnitEntity unitEntity) {
        String str = unitEntity.getDescriptionText();
        if (str == null) {
            return "";
        }
        String decode = BaseUtils.base64Decode(str);
        return decode.length() == 0 ? str : decode;
    }

    /** The unit's questions, in the order they are shown. */
    public static final List<app.model.QuestionDetails> questions(UnitEntity unitEntity) {
        return (List<app.model.QuestionDetails>) getQuestions(unitEntity);
    }

    /** The unit's type. */
    public static final UnitType type(UnitEntity unitEntity) {
        return getUnitType(unitEntity);
    }

    /** The unit's type, as the stored unit's readers (UnitContainerTask 3, ActionDispatcher) ask for it. */
    public static final UnitType getType(UnitEntity unitEntity) {
        return getUnitType(unitEntity);
    }

    /**
     * Returns the unit's question list, which can be null; callers here replace null with an empty
     * list. The legacyMode flag is read from config through a KoinLazy lookup rather than
     * AppConfigHolder.
     */
    public static final List getQuestions(UnitEntity unitEntity) {
        // Which list holds the questions depends on the config flag
        if (((AppConfigImpl) (AppConfig) new KoinLazy(3).koinLazy.getValue()).legacyMode) {
            return unitEntity.getTags();
        }
        return unitEntity.getCompletionSteps();
    }

    /**
     * The derived type is recomputed on every call and not stored, so methods that call this
     * several times repeat the derivation.
     */
    public static final UnitType getUnitType(UnitEntity unitEntity) {
        UnitType unitType = unitEntity.getUnitType();
        return (unitType == null || unitType == UnitType.unknown) ? deriveUnitType(unitEntity) : unitType;
    }

    /**
     * A unit with content is always offline capable; an empty one is only when its server type is
     * absent from nonStandaloneServerTypes. For example, an empty Test counts as offline capable,
     * while an empty Scorm or one with no server type does not.
     */
    public static final boolean isOfflineCapable(UnitEntity unitEntity) {
        if (!hasNoContent(unitEntity)) {
            return true;
        }
        UnitServerType serverType = unitEntity.getServerType();
        if (serverType == null) {
            serverType = UnitServerType.Unknown;
        }
        return !nonStandaloneServerTypes.contains(serverType);
    }

    /**
     * Pairs a restriction flag with a count of remaining attempts. The flag is false for anything
     * but a test, true for a graded test, and otherwise true unless the test is locked. The count
     * is the settings orderIndex minus the unit position, with nulls read as 0.
     */
    public static final Pair getRepeatState(UnitEntity unitEntity) {
        int i = 0;
        boolean z;
        if (getUnitType(unitEntity) == UnitType.test) {
            QuestionSettings questionSettings = unitEntity.getQuestionSettings();
            if (questionSettings != null ? !Intrinsics.areEqual(questionSettings.isGraded(), Boolean.TRUE) : true) {
                QuestionSettings questionSettings2 = unitEntity.getQuestionSettings();
                z = !(questionSettings2 != null ? Intrinsics.areEqual(questionSettings2.isLocked(), Boolean.TRUE) : false);
            } else {
                z = true;
            }
        } else {
            z = false;
        }
        QuestionSettings questionSettings3 = unitEntity.getQuestionSettings();
        Integer orderIndex = questionSettings3 != null ? questionSettings3.getOrderIndex() : null;
        // For example, orderIndex 3 with position 1 gives 2, and orderIndex 1 with position 4
        // gives -3, which is reported as 0.
        int intValue = orderIndex != null ? orderIndex.intValue() : 0;
        Integer position = unitEntity.getPosition();
        int intValue2 = intValue - (position != null ? position.intValue() : 0);
        // The second value never goes below zero
        if (intValue2 > -1) {
            i = intValue2;
        }
        return new Pair(Boolean.valueOf(z), Integer.valueOf(i));
    }

    /**
     * Outside legacy mode assignments can display inline; in legacy mode they cannot.
     */
    public static final boolean canDisplayInline(UnitEntity unitEntity) {
        List list = ((AppConfigImpl) AppConfigHolder.INSTANCE.config).legacyMode ? offlineCapableUnitTypesLegacy : offlineCapableUnitTypes;
        // An iframe with no decoded source has nothing to render, so it is refused before the list
        // check.
        if (getUnitType(unitEntity) == UnitType.iframe && getDecodedSource(unitEntity).length() == 0) {
            return false;
        }
        return list.contains(getUnitType(unitEntity));
    }

    /**
     * Scans the question list and stops at the first question of type Random; an empty or null
     * list gives false.
     */
    public static final boolean hasRandomQuestion(UnitEntity unitEntity) {
        List questions = getQuestions(unitEntity);
        if (questions == null) {
            questions = EmptyList.INSTANCE;
        }
        Iterator<QuestionDetails> it = questions.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            if (it.next().getType() == QuestionType.Random) {
                return true;
            }
        }
    }

    /**
     * A type outside the mode's list is not scorable, which also covers unknown and tincan.
     * Non-assessment types in the list always are. Tests and surveys are always scorable outside
     * legacy mode. In legacy mode every question must have a type listed in SupportedQuestionTypes
     * for surveys or tests; a test with no questions passes.
     */
    public static final boolean isScorable(UnitEntity unitEntity) {
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        if (!(((AppConfigImpl) appConfigHolder.config).legacyMode ? contentUnitTypes : allUnitTypes).contains(getUnitType(unitEntity))) {
            return false;
        }
        if (getUnitType(unitEntity) != UnitType.test && getUnitType(unitEntity) != UnitType.survey) {
            return true;
        }
        if (((AppConfigImpl) appConfigHolder.config).legacyMode && (getUnitType(unitEntity) == UnitType.test || getUnitType(unitEntity) == UnitType.survey)) {
            List list = getUnitType(unitEntity) == UnitType.survey ? SupportedQuestionTypes.surveyTypes : SupportedQuestionTypes.testTypes;
            List questions = getQuestions(unitEntity);
            if (questions == null) {
                questions = EmptyList.INSTANCE;
            }
            Iterator<QuestionDetails> it = questions.iterator();
            while (it.hasNext()) {
                QuestionType type = it.next().getType();
                // One untyped or unsupported question makes the whole unit unscorable.
                if (type == null) {
                    return false;
                }
                if (!list.contains(type)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Collects the non-null leftItems of each question in order; questions without them are
     * skipped, so list positions need not match question positions.
     */
    public static final ArrayList getChoiceLists(UnitEntity unitEntity) {
        ArrayList arrayList = new ArrayList();
        List questions = getQuestions(unitEntity);
        if (questions == null) {
            questions = EmptyList.INSTANCE;
        }
        Iterator it = questions.iterator();
        while (it.hasNext()) {
            OrderedItemSet leftItems = ((QuestionDetails) it.next()).getLeftItems();
            if (leftItems != null) {
                arrayList.add(leftItems);
            }
        }
        return arrayList;
    }

    /**
     * True only for an empty unit whose availability explicitly says not enabled; missing
     * availability or a null flag gives false.
     */
    public static final boolean isUnreleasedEmpty(UnitEntity unitEntity) {
        Availability availability = unitEntity.getAvailability();
        Boolean isEnabled = availability != null ? availability.isEnabled() : null;
        return hasNoContent(unitEntity) && isEnabled != null && !isEnabled;
    }

    public static final boolean isVideoTimeCompleted(UnitEntity unitEntity) {
        // Reads the stored unit type directly, not getUnitType, so a unit whose video type is only
        // derived returns false; the settings instructions must equal on exactly.
        if (unitEntity.getUnitType() == UnitType.video && unitEntity.getCompletionMethod() == UnitCompletionMethod.time) {
            QuestionSettings questionSettings = unitEntity.getQuestionSettings();
            if (Intrinsics.areEqual(questionSettings != null ? questionSettings.getInstructions() : null, "on")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides emptiness per type. Tests and surveys are empty when they have no questions. A
     * legacy-mode scorm is never empty. A few types keep their content outside the description: an
     * instructor unit with a max attempts value, a google_doc or iframe_online_only with a prompt,
     * and a file document with a slug. Everything else is empty when its description text is null
     * or empty.
     */
    public static final boolean hasNoContent(UnitEntity unitEntity) {
        if (getUnitType(unitEntity) == UnitType.test || getUnitType(unitEntity) == UnitType.survey) {
            List questions = getQuestions(unitEntity);
            if (questions == null) {
                questions = EmptyList.INSTANCE;
            }
            return questions.isEmpty();
        }
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        if (!((AppConfigImpl) appConfigHolder.config).legacyMode || getUnitType(unitEntity) != UnitType.scorm) {
            // Any non-null max attempts value, even zero, marks an instructor unit as having
            // content.
            if (getUnitType(unitEntity) == UnitType.instructor && unitEntity.getMaxAttempts() != null) {
                return false;
            }
            QuestionSettings questionSettings = unitEntity.getQuestionSettings();
            String str = null;
            String str2 = questionSettings != null ? questionSettings.getPrompt() : null;
            if (getUnitType(unitEntity) == UnitType.google_doc && str2 != null && str2.length() > 0) {
                return false;
            }
            QuestionSettings questionSettings2 = unitEntity.getQuestionSettings();
            if (questionSettings2 != null) {
                str = questionSettings2.getHint();
            }
            if (getUnitType(unitEntity) == UnitType.document && str != null && str.equals("file")) {
                String slugText = unitEntity.getSlugText();
                if (slugText != null && slugText.length() > 0) {
                    return false;
                }
            }
            if (getUnitType(unitEntity) == UnitType.iframe_online_only) {
                QuestionSettings questionSettings3 = unitEntity.getQuestionSettings();
                if (questionSettings3 != null) {
                    String str3 = questionSettings3.getPrompt();
                    if (str3 != null && str3.length() > 0) {
                        return false;
                    }
                }
            }
            // The raw, undecoded description is measured here, so any stored text counts as
            // content.
            String descriptionText = unitEntity.getDescriptionText();
            return (descriptionText != null ? descriptionText.length() : 0) == 0;
        }
        return false;
    }

    /** A test drawing random questions is loaded again for every attempt. */
    public static final boolean requiresRefresh(UnitEntity unitEntity) {
        // Delegates to hasRandomQuestion, so the same legacy-mode choice of question list applies.
        return hasRandomQuestion(unitEntity);
    }
}
