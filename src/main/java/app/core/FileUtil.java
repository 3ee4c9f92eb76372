/*
 * Performs file operations on paths relative to the app's internal files directory, turning each
 * relative path into a File through resolveFile before acting on it. Copy, delete, rename and
 * directory creation report their outcome as a boolean, and getFileUri returns null on failure, so
 * callers never receive an exception. Each failure is instead logged through the injected
 * AppLogger. Copying and deleting delegate to FileOps, while renaming and directory creation call
 * java.io.File directly.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.io.FileOps;
import logging.AppLogger;

import java.io.File;
import java.util.Objects;

public final
class FileUtil implements storage.FileDataSource
{
    public final Context context;
    public final AppLogger log;

    public FileUtil(Context context, AppLogger log)
    {
        super();

        this.context = context;
        this.log = log;
    }

    public final boolean copyFile(String relativePathSource,
                                  String relativePathDestination)
    {
        // Both paths are resolved before anything is copied, so a bad destination path leaves the
        // source untouched; a null from resolveFile has already been logged there.
        File source = resolveFile(relativePathSource);

        if (source == null)
        {
            return false;
        }

        File destination = resolveFile(relativePathDestination);

        if (destination == null)
        {
            return false;
        }

        try
        {
            FileOps.copy(source, destination);

            return true;
        }
        catch (Throwable th2)
        {
            // The message embeds both relative paths and the Throwable's toString, e.g. a failed
            // copy of a.txt to b.txt logs "Could not copy file `a.txt` to `b.txt`. Error: "
            // followed by the exception text.
            StringBuilder sb2 = new StringBuilder();

            sb2.append("Could not copy file `");

            sb2.append(relativePathSource);
            sb2.append("` to `");

            sb2.append(relativePathDestination);
            sb2.append("`. Error: ");

            sb2.append(th2);
            String message = sb2.toString();

            log.logError(message, "FileUtil");

            return false;
        }
    }

    public final boolean deleteFile(String relativePath)
    {
        File file = resolveFile(relativePath);

        if (file == null)
        {
            return false;
        }

        try
        {
            FileOps.delete(file);

            return true;
        }
        catch (Throwable th2)
        {
            StringBuilder sb2 = new StringBuilder();

            sb2.append("Could not delete file `");

            sb2.append(relativePath);
            sb2.append("`. Error: ");

            sb2.append(th2);
            String message = sb2.toString();

            log.logError(message, "FileUtil");

            return false;
        }
    }

    /** The file at the path under the app's files directory (as resolveFile). */
    public final File getFile(String relativePath)
    {
        return resolveFile(relativePath);
    }

    public final File resolveFile(String relativePath)
    {
        File file;

        try
        {
            // File(parent, child) joins the relative path onto getFilesDir(); a null relativePath
            // throws here and becomes a logged null result, which every other method treats as
            // failure.
            file = new File(context.getFilesDir(), relativePath);
        }
        catch (Throwable th2)
        {
            StringBuilder sb2 = new StringBuilder();

            sb2.append("Could not create File from path: `");

            sb2.append(relativePath);
            sb2.append("`. Error: ");

            sb2.append(th2);
            String message = sb2.toString();

            log.logError(message, "FileUtil");

            file = null;
        }

        return file;
    }

    public final boolean createParentDirectories(String relativePath)
    {
        File file = resolveFile(relativePath);

        if (file == null)
        {
            return false;
        }

        try
        {
            File parentDirectory = file.getParentFile();

            if (parentDirectory != null)
            {
                // The mkdirs result is not checked, so true only means no exception was thrown,
                // whether the directories were created, already existed or could not be made.
                parentDirectory.mkdirs();
            }

            return true;
        }
        catch (Throwable th2)
        {
            StringBuilder sb2 = new StringBuilder();

            sb2.append("Could not delete file `");

            sb2.append(relativePath);
            sb2.append("`. Error: ");

            sb2.append(th2);
            String message = sb2.toString();

            log.logError(message, "FileUtil");

            return false;
        }
    }

    public final boolean renameFile(String relativePath,
                                    String destinationPath)
    {
        try
        {
            File file = resolveFile(relativePath);

            if (file == null)
            {
                return false;
            }

            File destinationFile = resolveFile(destinationPath);

            if (destinationFile == null)
            {
                return false;
            }

            // renameTo reports failure through its boolean rather than an exception, and that
            // boolean is not consulted, so the method returns true once the call is made.
            file.renameTo(destinationFile);

            return true;
        }
        catch (Throwable th2)
        {
            StringBuilder sb2 = new StringBuilder();

            sb2.append("Could not rename file `");

            sb2.append(relativePath);
            sb2.append("` to `");

            sb2.append(destinationPath);
            sb2.append("`. Error: ");

            sb2.append(th2);
            String message = sb2.toString();

            log.logError(message, "FileUtil");

            return false;
        }
    }

    public final Uri getFileUri(String file)
    {
        Uri uri;

        try
        {
            Context context = this.context;

            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();

            // The authority is the package name plus .fileprovider, e.g.
            // com.example.app.fileprovider; FileProvider.getUriForFile throws unless a provider
            // with that authority is declared and its configured paths cover the file, and that
            // throw ends as a null return.
            String authority = packageName + ".fileprovider";
            File file2 = resolveFile(file);
            // A null from resolveFile becomes a NullPointerException here, so it also takes the
            // catch branch and yields null.
            Objects.requireNonNull(file2);

            uri = FileProvider.getUriForFile(context, authority, file2);
        }
        catch (Throwable th2)
        {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Could not get Uri for file ").append(file);

            String message = sb2.toString();
            // The caught Throwable goes to the logger through Outlines.logAtPriority.
            com.google.common.reflect.Outlines.logAtPriority(this.log, th2, 4);

            uri = null;
        }

        return uri;
    }
}
