/*
 * Maps stream values to other values and keeps no state of its own. Kinds 0 to 3 turn a Unit event
 * into an EditingState, several kinds test or unwrap a SearchState or a Pair, and kinds 10 and 11
 * build registration actions from a session. The remaining kinds consume their input and return
 * Unit or an empty SearchState. Each result depends only on kind and the argument, so one instance
 * can be reused across calls.
 */
package app.unit;

import auth.AuthState;

import android.view.View;

import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction;

import common.SearchState;



import ilt.IltDetails;
import ilt.IltSession;
import ilt.unit.IltUnitViewHolder;
import ilt.unit.RegistrationActionInfo;
import ilt.unit.ViewConfig;
import ilt.ViewConfigCompanion;

import java.util.List;

import app.login.LoginFragment;
import app.login.LoginFragmentCompanion;


import screens.TestScreenCompanion;

import testunit.UnitTestBeginEndFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Stateless mapping callbacks sharing one class; kind selects the body.
public final class AssignmentMapper implements Function1 {
    public final int kind;

    public AssignmentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for the branches that only consume their input.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Example: kind 0 maps every Unit to TEXT; an argument that is not a Unit throws
                // ClassCastException at the cast.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return EditingState.TEXT;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return EditingState.FILE;
            case 2:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return EditingState.CAMERA;
            case 3:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return EditingState.AUDIO;
            case 6:
                View view = (View) obj;
                int layoutFlag = IltUnitViewHolder.LAYOUT_FLAG;
                return unit;
            case 7:
                Pair pair = (Pair) obj;
                ViewConfigCompanion viewConfigCompanion = ViewConfig.Companion;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Only the second component is used, and it must be an IltSession or the cast
                // throws.
                return (IltSession) pair.getSecond();
            case 8:
                SearchState searchState = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState, "it");
                // TRUE only when the search found something; kinds 18, 19 and 23 apply the same
                // test.
                return Boolean.valueOf(searchState.value != null);
            case 9:
                SearchState searchState2 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState2, "it");
                Object obj2 = searchState2.value;
                // A SearchState with a null value throws here, so only states that have passed a
                // presence test like kind 8 may reach this case.
                Intrinsics.checkNotNull(obj2);
                return (IltDetails) obj2;
            case 10:
                IltSession session = (IltSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                // Kinds 10 and 11 differ only in the action, register or unregister, which travels
                // with the session and unit ids.
                return new RegistrationActionInfo(session.sessionId, session.unitId, ILTRegistrationAction.register);
            case 11:
                IltSession session2 = (IltSession) obj;
                Intrinsics.checkNotNullParameter(session2, "it");
                return new RegistrationActionInfo(session2.sessionId, session2.unitId, ILTRegistrationAction.unregister);
            case 18:
                SearchState searchState7 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState7, "it");
                return Boolean.valueOf(searchState7.value != null);
            case 19:
                SearchState searchState8 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState8, "it");
                return Boolean.valueOf(searchState8.value != null);
            case 21:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // Example: (a, null) gives FALSE, and (a, b) gives TRUE.
                return Boolean.valueOf(pair2.getFirst() != null && pair2.getSecond() != null);
            case 22:
                Pair pair3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair3, "it");
                Boolean first = (Boolean) pair3.getFirst();
                // Unboxing makes a null first component throw NullPointerException here instead of
                // passing null downstream.
                first.booleanValue();
                return first;
            case 23:
                SearchState searchState10 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState10, "it");
                return Boolean.valueOf(searchState10.value != null);
            case 24:
                Intrinsics.checkNotNullParameter((AuthState) obj, "it");
                return unit;
            case 25:
                Intrinsics.checkNotNullParameter((AuthState) obj, "it");
                return unit;
            case 26:
                Unit ignored = (Unit) obj;
                // Replaces the event with a SearchState whose value is null, which kinds 8, 18, 19
                // and 23 would report as FALSE.
                return new SearchState(null);
            case 27:
                Throwable th = (Throwable) obj;
                TestScreenCompanion testCompanion = UnitTestBeginEndFragment.Companion;
                return unit;
            default:
                // Every kind without its own case, such as 4, 5, 12 to 17 or 20, lands here and
                // casts its argument to Throwable, which it then ignores.
                Throwable th2 = (Throwable) obj;
                LoginFragmentCompanion loginCompanion2 = LoginFragment.Companion;
                return unit;
        }
    }
}
