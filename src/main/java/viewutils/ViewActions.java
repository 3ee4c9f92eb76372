package viewutils;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Work handed to a view's message queue. */
public final class ViewActions {

    private ViewActions() {
    }

    /** Runs [action] on the main thread once [view] has handled what is already queued for it. */
    public static void post(View view, Function0<?> action) {
        view.post(action::invoke);
    }
}
