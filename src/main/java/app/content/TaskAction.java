package app.content;

import io.reactivex.rxjava3.functions.Action;
import java.util.concurrent.Callable;


import prefs.PrefsEditor;
import prefs.SharedPrefs;

import app.messages2.DomainManager;

import kotlin.jvm.internal.Intrinsics;

import sync.SyncTask;


/**
 * Several small tasks share this class. target and data have different types for compute and for
 * run, so they must match the entry point used.
 */
public final class TaskAction implements Action, Callable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean flag;

    public TaskAction(int kind, Object target, Object data, boolean flag) {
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

    @Override
    public void run() {
        // run ignores kind. It executes the sync task, then clears offline only when flag, the
        // earlier offline state, was false.
        UserSessionManager this$0 = (UserSessionManager) data;


        DomainManager domainManager = this$0.domainManager;
        ((SyncTask) this.target).execute(domainManager, this$0.userCredentials);

        if (!flag) {
            this$0.contentAndProgressSynchronizer.setOffline(false);
        }
    }
}
