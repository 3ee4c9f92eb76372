/*
 * Branches of app.courselist.DispatchAction (an R8-merged Function0) that nothing in this version creates,
 * moved here unchanged: kinds 1 and 2 (another version's question container and question views), 3 and 4
 * (another version's assignment reply sheet), 7 (the instructor-led unit page), 9 (another version's search
 * screen) and 19 (a link sheet of another version's attachment repository). Out of the build.
 */
package app.courselist;

import app.model.AssignmentEntity;
import app.model.AssignmentSubmission;
import app.unit.AssignmentData;
import app.unit.AssignmentSheetCallback;
import app.unit.ReplySheetShowListener;
import attachments.AttachmentRepository;
import compose.HtmlContentView;
import content.ReplyContent;
import html.HtmlContent;
import ilt.unit.IltUnitData;
import ilt.unit.IltUnitFragment;
import links.LinkOpener;
import presentation.SheetFactory;
import questions.QuestionContainerFragment;
import questions.QuestionUnitFragment;
import questions.SubmitAnswerEvent;
import questionviews.QuestionView;
import search.SearchFragment;
import search.SearchQuery;
import search.SearchViewModel;
import sheet.LinkItem;
import sheet.SheetActionListener;
import sheet.SheetContent;
import sheet.SheetDialog;
import sheets.SheetDialogFragment;

import android.content.Context;
import android.view.View;
import app.model.QuestionDetails;
import app.model.UnitEntity;
import app.question.BaseQuestionFragment;
import app.unit.AssignmentUnitFragment;
import app.unit.CourseRouteArgs;
import app.unit.UnitTypes;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import id.IdProvider;
import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import question.QuestionViewFactory;
import sheet.SheetView;
import ui.SheetUtils;

/**
 * A tagged zero-argument action. The kind field picks the branch, and primary and secondary carry
 * that branch's two objects, some of them wrapped in WeakReferences.
 */
final class DispatchActionVersion {
    public int kind;
    public Object primary;
    public Object secondary;

    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                // Both references are weak. If either the view or the container has been
                // collected, the branch does nothing and returns Unit.
                QuestionView questionView = (QuestionView) ((WeakReference<?>) primary).get();
                if (questionView != null) {
                    QuestionContainerFragment container =
                            (QuestionContainerFragment) ((WeakReference<?>) secondary).get();
                    if (container != null) {
                        // An empty answer is not submitted; the button is switched to its
                        // EMPTY_ANSWER state instead.
                        if (questionView.getAnswerHolder().isEmpty()) {
                            questionView.getSubmitButton().setState(QuestionSubmitButton.ButtonState.EMPTY_ANSWER);
                        } else {
                            QuestionUnitFragment unitFragment = container.getUnitFragment();
                            if (unitFragment != null) {
                                // The unit's target id is used when set. Otherwise
                                // IdProvider.next() supplies a fresh id.
                                Integer targetId = unitFragment.getUnitState().targetId;
                                SubmitAnswerEvent event = new SubmitAnswerEvent(
                                        targetId != null ? targetId.intValue() : IdProvider.next(),
                                        questionView.getAnswerHolder().getAnswer(), true);
                                // The submission travels on the container's submitEvents subject.
                                // When the container has no unit fragment, the answer is dropped
                                // silently.
                                container.submitEvents.onNext(event);
                            }
                        }
                    }
                }
                return done;
            }
            case 2: {
                // The result is the new question fragment, or null when any link is missing: the
                // container is collected, there is no current unit, no question list, or an empty
                // list.
                Object question = null;
                QuestionContainerFragment container = (QuestionContainerFragment) ((WeakReference<?>) primary).get();
                if (container != null) {
                    UnitEntity unit = container.getCurrentUnit();
                    if (unit != null) {
                        List list = UnitTypes.getQuestions(unit);
                        if (list != null) {
                            // Only the first question of the unit is shown.
                            QuestionDetails details = (QuestionDetails) CollectionsKt.firstOrNull(list);
                            if (details != null) {
                                ((Lazy<?>) container.questionFactory).getValue();
                                BaseQuestionFragment fragment = QuestionViewFactory.create(details, false, false, null);
                                question = fragment;
                                // With externalSubmit set, the fragment's submission goes through
                                // the clickAction given below.
                                fragment.externalSubmit = true;
                                QuestionContainerFragment target = (QuestionContainerFragment) secondary;
                                // Holding both through weak references keeps the click action from
                                // keeping the fragment or the container alive. The submit target
                                // is secondary, not the container read from primary.
                                WeakReference<Object> questionRef = new WeakReference<>(question);
                                WeakReference<QuestionContainerFragment> containerRef = new WeakReference<>(target);
                                // Submitting from the question view is routed back through case 1
                                fragment.clickAction = new DispatchAction(questionRef, 1, containerRef);
                            }
                        }
                    }
                }
                return question;
            }
            case 3: {
                AssignmentUnitFragment fragment = (AssignmentUnitFragment) primary;
                // The reply text is found by walking data, then assignment, then submission, then
                // reply. A null at any step leaves replyText null for toHtmlContent.
                String replyText = null;
                AssignmentData data = fragment.getViewModel().state.data;
                if (data != null) {
                    AssignmentEntity assignment = data.assignment;
                    if (assignment != null) {
                        AssignmentSubmission submission = assignment.getSubmission();
                        if (submission != null) {
                            ReplyContent reply = submission.getReply();
                            if (reply != null) {
                                replyText = reply.getText();
                            }
                        }
                    }
                }
                Context context = fragment.getContext();
                // A detached fragment has no context, so no sheet is shown.
                if (context != null) {
                    HtmlContent html = SheetUtils.toHtmlContent(replyText, "");
                    if (html != null) {
                        // The minimum height is derived from 70 percent of the root view's current
                        // height; for example, a 1000-pixel root starts from 700.0.
                        int minHeight = Ef.C_2.G(fragment.getBinding().rootView.getHeight() * 0.7);
                        fragment.replyContentView = new HtmlContentView(context, new CourseRouteArgs(html, minHeight, 0));
                        // The view model records USER_REPLY as the active sheet before the sheet
                        // is built.
                        fragment.getViewModel().state.setActiveSheet(ActiveSheetContent.USER_REPLY);
                        SheetFactory factory = (SheetFactory) ((Lazy<?>) fragment.sheetFactory).getValue();
                        HtmlContentView contentView = fragment.replyContentView;
                        Intrinsics.checkNotNull(contentView);
                        // The SheetActionListener carried in secondary receives the sheet's
                        // actions.
                        DefaultSheetView view = SheetUtils.showSheet(factory, contentView, null, null, null, 0.0F, null,
                                context.getResources().getDimension(2131165487), null, null,
                                (SheetActionListener) secondary, false, false, null, false, true, false, 211838);
                        fragment.replySheet = view;
                        if (view != null) {
                            SheetContent content = view.getContent();
                            if (content != null) {
                                View contentRoot = content.getView();
                                if (contentRoot != null) {
                                    // The same minimum height is put on the sheet content's root,
                                    // so the reply takes at least that much of the screen.
                                    contentRoot.setMinimumHeight(minHeight);
                                }
                            }
                        }
                        // The show and dismiss listeners are attached only when showSheet returned
                        // a view.
                        SheetView sheet = fragment.replySheet;
                        if (sheet != null) {
                            sheet.setOnShowListener(new ReplySheetShowListener(fragment, context, minHeight));
                        }
                        SheetView dismissSheet = fragment.replySheet;
                        if (dismissSheet != null) {
                            dismissSheet.setOnDismissListener(new AssignmentSheetCallback(fragment, 3));
                        }
                    }
                }
                return done;
            }
            case 4:
                ((AssignmentUnitFragment) primary).getViewModel().state.data = (AssignmentData) secondary;
                return done;
            case 7:
                ((IltUnitFragment) primary).getViewModel().state.data = (IltUnitData) secondary;
                return done;
            case 9: {
                // The lazy view model is created if needed, and its query is replaced by one built
                // from the string in secondary.
                SearchViewModel viewModel = (SearchViewModel) ((Lazy<?>) ((SearchFragment) primary).viewModel).getValue();
                SearchQuery query = new SearchQuery((String) secondary);
                viewModel.query = query;
                return done;
            }
            case 19: {
                AttachmentRepository repository = (AttachmentRepository) primary;
                // Any open sheet is dismissed first, so the link does not open behind it.
                SheetDialog activeSheet = repository.host.getActiveSheet();
                if (activeSheet != null) {
                    ((SheetDialogFragment) activeSheet).dismissSheet();
                }
                LinkItem link = (LinkItem) secondary;
                String url = link.url;
                String label = link.label;
                // The link opens through the repository's host with its URL and label. The other
                // arguments stay as given.
                LinkOpener.open(repository.host, url, label, false, null, null, false, null, null, 508);
                return done;
            }
        }
        // A kind not named in the switch does nothing and returns Unit.
        return done;
    }
}
