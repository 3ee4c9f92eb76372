/*
 * Runs one deferred step chosen by kind, using target as the object acted on and payload as its
 * input. Kind 0 builds a discussion comment screen for a topic and a reply. Kind 2 puts an action
 * into a terms screen's view model. Kind 4 refreshes a course details screen with a new course and
 * shows a prompt when the course has just become completed. The default stores a unit in a test
 * report view model. Only kind 0 returns a new object; every other branch changes existing state
 * and returns Unit.
 */
package app.providers;

import app.base.BaseFragment;
import app.model.UnitEntity;
import discussion.post.PostItem;
import discussion.reply.DiscussionCommentFragment;
import discussion.reply.ReplyTask;
import app.terms.TermsFragment;
import app.testreport.TestReportScope;
import app.testreport.TestReportViewModel;
import app.discussion.items.TopicItem;
import app.unit.UnitFragmentWeakAction;
import app.coursedetails.CourseDetailsFragment;
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import course.CourseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

/**
 * Deferred action keyed by kind. target and payload change type with kind, and a mismatch fails at
 * the cast. Kinds 0, 2 and 4 have their own branches; 3 and every other value take the default.
 */
public final class DeferredAction implements Function0 {
    /**
     * Read only in invoke to pick the branch; it, target and payload are fixed at construction.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The parameter order (target, kind, payload) differs from the field order, so callers must
     * pass the target first.
     */
    public DeferredAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Branches that only change state return this so the Function0 result is never null.
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.target;
        switch (this.kind) {
            case 0: {
                TopicItem topicItem = (TopicItem) owner;
                // A null target passes the cast above, so this check is what rejects it, before
                // any fragment is made.
                Intrinsics.checkNotNullParameter(topicItem, "discussion");
                PostItem postItem = (PostItem) payload;
                Intrinsics.checkNotNullParameter(postItem, "reply");
                BaseFragment discussionCommentFragment = new DiscussionCommentFragment();
                // The topic and reply go into the new fragment's argument setup rather than into
                // this object, and the same fragment is returned to the caller.
                discussionCommentFragment.argumentsSetup = new ReplyTask(discussionCommentFragment, topicItem, postItem, 0);
                return discussionCommentFragment;
            }
            case 2: {
                TermsFragment.Companion companion = TermsFragment.Companion;
                ((TermsFragment) owner).getViewModel().pendingAction.value = (UnitFragmentWeakAction) payload;
                // Kind 2 replaces whatever pending action the view model held and yields no value.
                return unit;
            }
            case 4: {
                CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) owner;
                CourseItem courseItem = (CourseItem) payload;
                // Any failure while refreshing the course screen is ignored.
                try {
                    // The old course is read before the new one is stored on the line that assigns
                    // state.course, because the completion check below compares against it;
                    // swapping the order would always compare the course with itself.
                    CourseItem previousItem = courseDetailsFragment.getStateHolder().state.course;
                    CourseCompletionStatus previousStatus;
                    if (previousItem != null) {
                        previousStatus = previousItem.completionStatus;
                    } else {
                        previousStatus = null;
                    }
                    CourseCompletionStatus newStatus = courseItem.completionStatus;
                    CourseCompletionStatus completed = CourseCompletionStatus.completed;
                    // Prompts only on a real change to completed. Example: previous in-progress,
                    // new completed gives a prompt; previous null (no course held yet) gives none;
                    // previous already completed gives none.
                    if (newStatus == completed && previousStatus != null && previousStatus != completed) {
                        courseDetailsFragment.showPromptSheet(null);
                    }
                    // State is updated before the toolbar and header, so the holder matches what
                    // the screen shows.
                    courseDetailsFragment.getStateHolder().state.course = courseItem;
                    courseDetailsFragment.getBinding().toolbar.setTitle(courseItem.name);
                    // The header under the toolbar, as the screen binds it when made with its course
                    app.course.CourseViewBinder.bindCourse(courseItem, ((app.databinding.SheetTabsBinding) app.coursedetails.CourseDetailsBinder.INSTANCE.invoke(courseDetailsFragment.requireView())).leftPanel);
                } catch (Throwable ignored) {
                }
                // Unit is returned even when the refresh above failed part way, so the screen may
                // hold the new course with a stale header.
                return unit;
            }
            // Also reached by kinds 1 and 3. The target must be a TestReportScope, and reading
            // viewModelLazy's value creates the view model on first access.
            default: {
                ((TestReportViewModel) ((Lazy) ((TestReportScope) owner).viewModelLazy).getValue()).state.unit = (UnitEntity) payload;
                return unit;
            }
        }
    }
}
