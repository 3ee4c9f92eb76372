/*
 * Wraps each directory resolver in an EditorProvider, giving one shared provider for the external
 * files directory and one for the internal files directory, both built with a null first argument.
 */
package storage;

import app.util.common.EditorProvider;
import kotlin.jvm.functions.Function1;

public abstract class StorageLocations {

    public static final EditorProvider externalFilesDir = new EditorProvider((Object) null, (Function1) StorageDirectoryProvider.EXTERNAL_FILES_DIR);
    public static final EditorProvider filesDir = new EditorProvider((Object) null, (Function1) StorageDirectoryProvider.FILES_DIR);
}
