package files;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/** What a content Uri's provider tells about its file: name, size, extension and MIME type. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The display name, or the Uri's last path segment when the provider has none. */
    public static String getFileName(ContentResolver resolver, Uri uri) {
        String name = query(resolver, uri, OpenableColumns.DISPLAY_NAME);
        return name != null ? name : String.valueOf(uri.getLastPathSegment());
    }

    /** The size in bytes, or -1 when it is unknown. */
    public static long getSize(ContentResolver resolver, Uri uri) {
        String size = query(resolver, uri, OpenableColumns.SIZE);
        if (size != null) {
            return Long.parseLong(size);
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new java.io.File(uri.getPath()).length();
        }
        return -1L;
    }

    /** The extension of the file's name, or "" when it has none. */
    public static String getFileExtension(ContentResolver resolver, Uri uri) {
        String name = getFileName(resolver, uri);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** The provider's MIME type, else the one of the file's extension, else "". */
    public static String getMimeType(ContentResolver resolver, Uri uri) {
        String type = resolver.getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(resolver, uri).toLowerCase(Locale.ROOT));
        }
        return type != null ? type : "";
    }

    private static String query(ContentResolver resolver, Uri uri, String column) {
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
