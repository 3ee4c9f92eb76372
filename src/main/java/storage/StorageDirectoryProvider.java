/*
 * Maps a Context to one of its app-specific directories, as a Function1 whose behaviour is fixed
 * by kind. EXTERNAL_FILES_DIR uses kind 0 and returns getExternalFilesDir(null), while FILES_DIR
 * uses kind 1 and returns getFilesDir().
 */
package storage;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.io.File;

public final class StorageDirectoryProvider extends Lambda implements Function1 {

    public static final StorageDirectoryProvider EXTERNAL_FILES_DIR = new StorageDirectoryProvider(1, 0);
    public static final StorageDirectoryProvider FILES_DIR = new StorageDirectoryProvider(1, 1);
    // 0 resolves the external files directory, any other value the internal one
    public final int kind;

    public StorageDirectoryProvider (int j, int i) {
        // j is the arity passed to Lambda, which is 1 for both instances, matching the single
        // Context argument.
        super(j);
        this.kind = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        File dir;
        switch (kind) {
            case 0:
                Context context = (Context)obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // A null type asks for the root external files directory rather than a typed
                // subfolder, and the result is null when shared storage is not available.
                dir = context.getExternalFilesDir(null);
                return dir;

            default:
                Context contxt = (Context)obj;
                Intrinsics.checkNotNullParameter(contxt, "ctx");
                dir = contxt.getFilesDir();
                return dir;
        }
    }
}
