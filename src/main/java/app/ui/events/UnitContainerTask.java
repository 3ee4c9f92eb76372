/*
 * Callback whose behaviour is chosen by kind, with owner, primary and secondary holding values
 * whose types depend on that kind. Kind 0 hands a course, unit and task handler to a unit view
 * model. Kind 3 runs against a Realm and rewrites the stored questions of test and survey units,
 * using the content from a list of UnitUpdate entries. Kind 5 loads downloads by id, passes them
 * to a callback and then deletes them. Kinds 3 and 5 modify Realm objects, which Realm allows only
 * inside a write transaction, so the Realm they receive must be in one.
 */
package app.ui.events;

import schedulers.SchedulerProvider;
import android.widget.EditText;

import app.admin.ProfileAndStats;
import app.chat.cache.ChatsCacheUtils;
import app.content.ContentMappers;
import app.content.UnitDownloadUseCase;
import courses.Course;
import courses.CourseDb;
import discussions.DiscussionDb;
import app.data.realm.RealmUnitDownload;
import app.data.realm.UnitDetailsDb;
import app.databinding.SearchResultBinding;
import app.di.ModuleLambda;
import app.discussion.DiscussionListViewModel;
import app.discussion.DiscussionMapper;
import app.dispatch.StateHolder;
import app.dispatch.TaggedDispatcher;
import app.domain.messages.MessageItem;
import app.mappers.QuestionMapper;
import app.messages.DispatchFunction;
import app.messages.IntArgFunction;
import app.messages.MessageRepository;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionEntry;
import app.model.StepContainer;
import app.model.UnitEntity;
import app.model.UnitUpdate;
import app.quiz.CourseEmitter;
import app.quiz.DiscussionRepository;
import app.quiz.ListEmptyMapper;
import schedulers.AppSchedulers;
import app.sso.SsoLoginFragment;
import app.startup.CourseResumeState;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.FlagCancellable;
import app.sync.tasks.ProgressRepository;
import app.sync.tasks.LocalCourseRepository;
import app.tasks.SharedTaskHandler;
import app.unit.snapshot.UnitSnapshot;
import app.unit.UnitTypes;
import app.units.CourseViewModel;
import app.units.UnitItemAndIndex;
import app.util3.AppUtils;
import app.util.common.IgnoreListChecker;

import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileViewModel;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ChildQuestionJson;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.realm.Case;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UnitContainerTask implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object primary;
    public final Object secondary;

    /**
     * The constructor's parameter order is owner, primary, secondary, kind; a value of the wrong
     * type for the chosen kind surfaces only as a ClassCastException inside invoke.
     */
    public UnitContainerTask(Object owner, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Each kind is a separate callback working on the captured values.
    @Override
    public final Object invoke(Object input) {
        // One shared empty list stands in for null child lists, so the nested loops below need no
        // null branches.
        List listEmptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                BaseUnitViewModel it = (BaseUnitViewModel) input;
                UnitContainerFragment.Companion companion = UnitContainerFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "it");

                // For kind 0, owner is the course, primary the unit and secondary the session
                // tracker.
                it.helper = (Course) owner;
                it.setUnit((UnitEntity) primary);
                it.sessionTracker = (SharedTaskHandler) secondary;
                return unit;
            }
            case 3: {
                Realm realm = (Realm) input;
                Intrinsics.checkNotNullParameter(realm, "realm");
                // For kind 3, primary holds the unit ids to load and secondary the UnitUpdate list
                // to take content from; owner is not read.
                ArrayList unitIds = (ArrayList) primary;

                RealmResults units = LocalCourseRepository.queryUnits(realm, unitIds).findAll();
                Iterator realmIterator = units.iterator();
                while (realmIterator.hasNext()) {
                    UnitDetailsDb unitDb = (UnitDetailsDb) realmIterator.next();
                    Intrinsics.checkNotNull(unitDb);
                    UnitType type = UnitTypes.getType(unitDb);
                    // Only test and survey units have their questions rewritten; every other unit
                    // type is left untouched.
                    if (type != UnitType.test && type != UnitType.survey) {
                        continue;
                    }
                    UnitUpdate unitUpdate = null;
                    // Linear search for the first update whose id equals the unit's row id, so a
                    // later duplicate id is ignored and the cost grows with units times updates.
                    for (UnitUpdate update : (List<UnitUpdate>) secondary) {
                        if (unitDb.getRowId() == update.getId()) {
                            unitUpdate = update;
                            break;
                        }
                    }

                    List<StepContainer> attachments = null;
                    if (unitUpdate != null) {
                        attachments = unitUpdate.getAttachments();
                    }
                    // A unit with no matching update, or with null or empty attachments, keeps its
                    // stored questions unchanged, because the loop continues before setQuestions.
                    if (unitUpdate == null || attachments == null) {
                        continue;
                    }
                    if (attachments.isEmpty()) {
                        continue;
                    }
                    // The same applies when the unit has no stored questions, so the write at the
                    // end is reached only when there is something to replace.
                    List<QuestionDetails> questionsDb = UnitTypes.getQuestions(unitDb);
                    if (questionsDb == null) {
                        continue;
                    }
                    if (questionsDb.isEmpty()) {
                        continue;
                    }
                    ArrayList questions = new ArrayList();
                    Iterator<QuestionDetails> iQuestions = questionsDb.iterator();
                    // Counts the questions that received content from a matching attachment; once
                    // it reaches the number of attachments, the remaining questions skip the
                    // search. With two attachments that both carry blocks, every question after
                    // the second match skips it.
                    int iRefreshCts = 0;
                    while (iQuestions.hasNext()) {
                        QuestionDetails question = iQuestions.next();
                        QuestionJson questionItem = AppUtils.toQuestionJson(question);
                        questions.add(questionItem);
                        // Content is cleared before matching, so a question that is skipped, has
                        // no matching attachment, or matches one with null blocks ends up with
                        // null content.
                        questionItem.setContent(null);
                        if (iRefreshCts >= attachments.size()) {
                            continue;
                        }
                        Iterator<StepContainer> iAttachments = attachments.iterator();
                        while (iAttachments.hasNext()) {
                            StepContainer attachment = iAttachments.next();
                            Integer questionId = questionItem.id;
                            // A question without an id can never match an attachment.
                            if (questionId == null || attachment.getId() != questionId.intValue()) {
                                continue;
                            }

                            OrderedItemSet fromUpdate = attachment.getBlocks();
                            if (fromUpdate != null) {
                                String validCts = CourseResumeState.joinBlocks(fromUpdate);
                                questionItem.setContent(validCts);
                                // The counter grows only when blocks are present, so an attachment
                                // with null blocks does not use up one of the matches.
                                iRefreshCts++;
                            }
                            List<StepContainer> attachmentAttachments = attachment.getStepItems();
                            if (attachmentAttachments == null) {
                                attachmentAttachments = listEmptyList;
                            }
                            Iterator<StepContainer> iAttachmentAttachments = attachmentAttachments.iterator();
                            while (iAttachmentAttachments.hasNext()) {
                                StepContainer attachmentAttachment = iAttachmentAttachments.next();
                                // Each child step sets the content of the first answer with an
                                // equal id, writing null when its blocks are null. Unlike question
                                // content, answer content is not cleared first, so an answer that
                                // matches no child step keeps what it had.
                                List<ChildQuestionJson> answerList = questionItem.getAnswers();
                                if (answerList == null) {
                                    answerList = listEmptyList;
                                }
                                Iterator<ChildQuestionJson> iAnswerstList = answerList.iterator();
                                while (iAnswerstList.hasNext()) {
                                    ChildQuestionJson answer = iAnswerstList.next();
                                    Integer answerId = answer.id;
                                    if (answerId == null || attachmentAttachment.getId() != answerId.intValue()) {
                                        continue;
                                    }
                                    OrderedItemSet fromUpdateAnswer = attachmentAttachment.getBlocks();
                                    String validCtsAnswer;
                                    if (fromUpdateAnswer != null) {
                                        validCtsAnswer = CourseResumeState.joinBlocks(fromUpdateAnswer);
                                    } else {
                                        validCtsAnswer = null;
                                    }

                                    answer.setContent(validCtsAnswer);
                                    break;
                                }
                            }

                            // Only the first attachment whose id equals the question's id is used;
                            // any later attachment with the same id is ignored.
                            break;
                        }

                    }

                    // collectionSizeOrDefault only sizes the new list; each QuestionJson is mapped
                    // back to a question model with null as the second mapper argument.
                    List questionModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(questions, 10));
                    for (Object question : questions) {
                        QuestionJson questionFetched = (QuestionJson) question;
                        questionModels.add(QuestionMapper.toQuestionModel(questionFetched, null));
                    }

                    // Replaces the unit's whole stored question list with the rebuilt one,
                    // including the questions whose content was cleared.
                    UnitTypes.setQuestions(unitDb, CollectionsKt.toMutableList(questionModels));
                }

                return unit;
            }
            case 5: {
                Realm realm2 = (Realm) input;
                Intrinsics.checkNotNullParameter(realm2, "realm");

                // For kind 5, primary holds the download ids and secondary a callback that takes
                // the query results; owner is not read.
                ArrayList unitDownloadsIds = (ArrayList) primary;

                RealmResults downloads = DownloadRepository.queryDownloads(realm2, unitDownloadsIds).findAll();
                Function1 downloadsObserver = (Function1) secondary;
                // The callback runs before the deletions, so it sees each download while it is
                // still valid; Realm objects it keeps become invalid once the loop below deletes
                // them.
                downloadsObserver.invoke(downloads);

                Iterator downloadsIterator = downloads.iterator();
                while (downloadsIterator.hasNext()) {
                    RealmUnitDownload downloadedItem = (RealmUnitDownload) downloadsIterator.next();
                    Intrinsics.checkNotNull(downloadedItem);

                    RealmObject.deleteFromRealm(downloadedItem);
                }

                return unit;
            }
            // Kinds 1, 2, 4, 6 to 11 and the default are UnitContainerTaskVersion's; nothing in this version creates them.
            default:
                return unit;
        }
    }
}
