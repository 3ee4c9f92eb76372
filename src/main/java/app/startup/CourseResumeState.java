package app.startup;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import app.model.OrderedItemSet;

/**
 * Where a learner stands in a course, for its start/resume button: not started (IdleState),
 * started at a unit (StartedState), completed (CompletedState) or not open now
 * (NotAvailableState). R8 also put static helpers here.
 */
public abstract class CourseResumeState {

    /** Starts an animated drawable, such as a loading spinner; other drawables are left as they are. */
    public static void startAnimation(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /** Stops an animated drawable, such as a loading spinner; other drawables are left as they are. */
    public static void stopAnimation(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /** A question's or answer's content from the blocks of its update, in their order (UnitContainerTask 3). */
    public static String joinBlocks(OrderedItemSet blocks) {
        return TextUtils.join("", blocks.getItems());
    }

    /** The file of this name in a directory (the SCORM launcher page in its unit's folder, app.core.TaskDispatcher 4). */
    public static java.io.File resolveFile(java.io.File directory, String name) {
        return new java.io.File(directory, name);
    }
}
