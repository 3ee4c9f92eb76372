/*
 * Library branches of app.content.TaskAction (an R8-merged class), moved here unchanged. Out of the
 * build: the real library is built. Instabug SDK preference tasks (a boolean written to its editor,
 * a boolean read with a default).
 */
package app.content;

import java.util.concurrent.Callable;

import prefs.PrefsEditor;
import prefs.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class TaskActionLibrary implements Callable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean flag;

    public TaskActionLibrary(int kind, Object target, Object data, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public Object call() {
        // Kind 1 writes a boolean and returns the editor for chaining. Any other kind reads a
        // boolean, with flag as its default.
        switch (kind) {
            case 1:

                PrefsEditor this$0 = (PrefsEditor) this.target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                String booleanName = (String) data;
                boolean codeValue = flag;
                this$0.editor.putBoolean(booleanName, codeValue);

                return this$0;
            default:
                SharedPrefs this$1 = (SharedPrefs) this.target;
                Intrinsics.checkNotNullParameter(this$1, "this$0");

                String key = (String) data;

                return this$1.preferences.getBoolean(key, flag);
        }
    }

}
