/*
 * Deferred callback that, when invoked, performs the action selected by kind on the stored
 * receiver, position and payload, and returns Unit. For kind 0 it treats receiver as a Router and
 * payload as a CourseItem. It then asks the router, in one navigate call with the default mode,
 * for two requests: course details, then the course unit carrying the course id and position.
 * Other kinds return Unit with no effect.
 */
package app.courselist;

import app.callback.Router;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import kotlin.jvm.functions.Function0;
import course.CourseItem;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationMode;
import navigation.NavigationRequest;
import app.providers.ActionProvider;
import app.unit.CourseRouteArgs;
import kotlin.Unit;

/**
 * Deferred action whose behaviour is selected by {@code kind}.
 */
public final class CourseAction implements Function0 {

    public final Object receiver;
    public final int position;
    public final Object payload;
    public final int kind;

    public CourseAction(Object receiver, int position, Object payload, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object payload = this.payload;
        int position = this.position;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                // Kind 0 needs payload to be a CourseItem and receiver a Router; anything else
                // throws ClassCastException.
                CourseItem course = (CourseItem) payload;
                int courseId = course.id;
                NavigationRequest[] steps = {
                        new NavigationRequest(NavigationScreens.Ids.COURSE_DETAILS, new CourseRouteArgs(courseId, course)),
                        new NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, new ActionProvider(course.id, position))
                };
                NavigationMode mode = NavigationMode.DEFAULT;
                ((Router) receiver).navigate(steps, mode);
                return result;
            }
        }
        // Kind 0 is the one this version creates; the others stand in CourseActionVersion.
        return result;
    }

    /**
     * Shortcut for kind 0: router becomes the receiver and course the payload.
     */
    public CourseAction(Router router, CourseItem course, int position) {
        this.kind = 0;
        this.receiver = router;
        this.payload = course;
        this.position = position;
    }
}
