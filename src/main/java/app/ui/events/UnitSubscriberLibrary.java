/*
 * Library branches of app.ui.events.UnitSubscriber (an R8-merged class), moved here unchanged. Out of
 * the build: the real library is built. Instabug SDK preference tasks (an int written to its editor,
 * an int read with a default) and its listener hand-over (kind 6).
 */
package app.ui.events;

import callbacks.Consumer;
import listeners.Callback;
import listeners.Listener;
import prefs.PrefsEditor;
import prefs.SharedPrefs;
import tasks.CallableTask;
import kotlin.jvm.internal.Intrinsics;

public final class UnitSubscriberLibrary implements CallableTask, Consumer {

    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;

    /**
     * Sets kind 6, though accept ignores kind entirely.
     */
    public UnitSubscriberLibrary(int value, Callback firstCallback, Callback secondCallback) {
        this.kind = 6;
        this.value = value;
        this.first = firstCallback;
        this.second = secondCallback;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 4 only puts the int under the key and returns the editor. Nothing here commits
            // it.
            case 4:
                PrefsEditor prefsEditorCall = (PrefsEditor) this.first;
                Intrinsics.checkNotNullParameter(prefsEditorCall, "this$0");
                prefsEditorCall.editor.putInt((String) this.second, this.value);
                return prefsEditorCall;
            default:
                SharedPrefs sharedPrefsCall = (SharedPrefs) this.first;
                Intrinsics.checkNotNullParameter(sharedPrefsCall, "this$0");
                String key2 = (String) this.second;
                // Value is passed as the fallback to getInt for an absent key.
                return sharedPrefsCall.preferences.getInt(key2, this.value);
        }
    }

    @Override
    public final void accept(Object obj) {
        Listener listener = (Listener) obj;
        // Fails on a null listener before either callback is handed over.
        listener.getClass();
        Callback firstCallback = (Callback) this.first;
        Callback secondCallback = (Callback) this.second;
        listener.onResult(this.value, firstCallback, secondCallback);
    }

}
