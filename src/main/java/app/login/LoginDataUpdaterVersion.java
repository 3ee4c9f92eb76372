/*
 * The branch of app.login.LoginDataUpdater (an R8-merged deferred action) that belongs to another version of the app,
 * moved here unchanged: nothing in this version creates the action with an index other than 0 (the course list's
 * pending state through CourseListFragment.applyPendingState, which this version's course list does not have). Out
 * of the build.
 */
package app.login;

import app.courselist.CourseListFragment;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.io.Serializable;

final class LoginDataUpdaterVersion {
    public int caseIndex;
    public Object source;
    public Serializable first;
    public Serializable second;
    public Serializable third;

    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Serializable serializable = this.third;
        Serializable serializable2 = this.second;
        Serializable serializable3 = this.first;
        Object baseFragment = this.source;
        switch (this.caseIndex) {
            default: {
                CourseListFragment courseListFragment = (CourseListFragment) baseFragment;
                // The ref holders are read only when run, so the element values current at that
                // moment are applied, not those from construction. Any Throwable while applying is
                // dropped.
                Ref.ObjectRef objectRef = (Ref.ObjectRef) serializable3;
                Ref.IntRef valueRef = (Ref.IntRef) serializable2;
                Ref.ObjectRef objectRef2 = (Ref.ObjectRef) serializable;
                try {
                    courseListFragment.applyPendingState(objectRef.element, valueRef.element, objectRef2.element);
                } catch (Throwable ignored) {
                }
                return unit;
            }
        }
    }
}
