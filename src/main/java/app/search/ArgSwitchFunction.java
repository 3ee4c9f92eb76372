/*
 * Maps one argument to a result, and the int kind fixed at construction chooses which of 30
 * conversions runs: cases 0 to 28, plus a default for every other value. Most branches null-check
 * the argument. They then return it unchanged, return Unit, count a collection, take the profile
 * from a session, or test or unwrap the value held by a SearchState. Kinds 13, 15, 17, 19 and 22
 * test whether a SearchState holds a value. Kinds 14, 16, 18, 20 and 21 require that value and
 * cast it to a course, post, error or discussion. Instances keep no state besides kind.
 */
package app.search;

import discussion.post.PostItem;

import app.model.UnitEntity;

import courses.Course;

import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;

import app.content.ContentItem;

import discussion.Discussion;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import search.ui.CourseAndUnitResults;
import search.ui.Output;
import search.ui.RefreshParams;

import session.UserSession;

import common.SearchState;

public final class ArgSwitchFunction implements Function1 {

    /**
     * Selects the branch that invoke runs. It is final, so one instance always performs the same
     * conversion.
     */
    public final int kind;

    public ArgSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each branch casts before checking for null. A non-null argument of the wrong type
        // therefore fails with ClassCastException. A null argument passes the cast and is then
        // rejected by checkNotNullParameter, which throws and names the parameter "it".
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Output) argument, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                // Identity branches only validate: the same RefreshParams object is returned.
                return argument;
            case 2:
                Intrinsics.checkNotNullParameter((CourseAndUnitResults) argument, "it");
                // The int size is boxed to an Integer because invoke returns Object; a results
                // object holding three courses yields 3.
                return ((Collection) ((CourseAndUnitResults) argument).courses).size();
            case 3:
                Intrinsics.checkNotNullParameter((UserSession) argument, "it");
                return ((UserSession) argument).getProfile();
            case 4:
                Intrinsics.checkNotNullParameter((Output) argument, "it");
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                return argument;
            case 6:
                Intrinsics.checkNotNullParameter((List) argument, "it");
                return ((Collection) argument).size();
            case 7:
                Intrinsics.checkNotNullParameter((app.courselist.RefreshParams) argument, "it");
                return argument;
            case 8:
                Intrinsics.checkNotNullParameter((List) argument, "it");
                return ((List) argument).size();
            case 9:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                return argument;
            case 10:
                Intrinsics.checkNotNullParameter((CourseAndUnitResults) argument, "it");
                return ((Collection) ((CourseAndUnitResults) argument).units).size();
            case 11:
                // This is the only branch with no null check, so any argument, null included,
                // yields Unit.
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((UnitEntity) argument, "it");
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                // Yields a boxed Boolean: true when the state carries a value, false when value is
                // null.
                return ((SearchState) argument).value != null;
            case 14:
                {
                    Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                    Object value = ((SearchState) argument).value;
                    // Throws if value is null, so this branch is only valid for states where kind
                    // 13 returns true. The cast then fails if the value is not a Course.
                    Intrinsics.checkNotNull(value);
                    return (Course) value;
                }
            case 15:
                Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                return ((SearchState) argument).value != null;
            case 16:
                {
                    Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                    Object value = ((SearchState) argument).value;
                    Intrinsics.checkNotNull(value);
                    return (PostItem) value;
                }
            case 17:
                Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                return ((SearchState) argument).value != null;
            case 18:
                {
                    Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                    Object value = ((SearchState) argument).value;
                    Intrinsics.checkNotNull(value);
                    // Same unwrapping as kind 14, but the held value is cast to Throwable; kind 21
                    // does the same.
                    return (Throwable) value;
                }
            case 19:
                Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                return ((SearchState) argument).value != null;
            case 20:
                {
                    Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                    Object value = ((SearchState) argument).value;
                    Intrinsics.checkNotNull(value);
                    return (Discussion) value;
                }
            case 21:
                {
                    Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                    Object value = ((SearchState) argument).value;
                    Intrinsics.checkNotNull(value);
                    return (Throwable) value;
                }
            case 22:
                Intrinsics.checkNotNullParameter((SearchState) argument, "it");
                return ((SearchState) argument).value != null;
            case 23:
                Intrinsics.checkNotNullParameter((ContentItem) argument, "it");
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((ContentItem) argument, "it");
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((ContentItem) argument, "it");
                return Unit.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter((ContentItem) argument, "it");
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((ContentItem) argument, "it");
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((Unit) argument, "it");
                // Kind 28 and the default both null-check a Unit argument and otherwise ignore it.
                // They return a fixed EditingState: NONE here, and PENDING for every other kind,
                // including negative or out-of-range values.
                return EditingState.NONE;
            default:
                Intrinsics.checkNotNullParameter((Unit) argument, "it");
                return EditingState.PENDING;
        }
    }
}
