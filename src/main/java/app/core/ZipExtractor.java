/*
 * Extracts a zip archive into a directory entry by entry, checking each entry's path so nothing is
 * written outside the target directory. unzip reads entries from a buffered ZipInputStream,
 * creates directories and copies file data through a 1 KB buffer. After each chunk it reports
 * progress to a ProgressChecker as archive bytes consumed against the archive's total length, and
 * a FALSE answer stops extraction. Entries that fail the path check, cannot be opened or fail
 * mid-copy are skipped and extraction continues, but a failure reading an entry header closes the
 * stream and is rethrown.
 */
package app.core;

import logging.AppLogger;
import app.sync.ProgressChecker;

import app.util.StringUtils;

import io.realm.StringOutlines;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final
class ZipExtractor
{
    public final AppLogger log;

    public ZipExtractor(AppLogger log)
    {
        super();

        this.log = log;
    }

    public static File resolveZipEntry(File destinationDirectory, ZipEntry entry) throws IOException
    {
        File destination = new File(destinationDirectory, entry.getName());

        // Both sides are canonicalized so .. segments and symbolic links are resolved before the
        // comparison.
        String destinationParentCanonicalPath = destinationDirectory.getCanonicalPath();
        String destinationFileCanonicalPath = destination.getCanonicalPath();

        // reject entries that resolve outside of the destination directory
        boolean isInDirectory = StringUtils.startsWith(destinationFileCanonicalPath, destinationParentCanonicalPath + File.separator, false);

        // The directory path gets a trailing separator, so with target /data/out an entry
        // resolving to /data/outside fails, as does ../x resolving to /data/x; an entry resolving
        // to the directory itself fails too.
        if (!isInDirectory)
        {
            throw new IOException(StringOutlines.concat("Zip Slip vulnerability guard! Attempted to write file outside of provided dir: ", entry.getName()));
        }

        return destination;
    }

    public final void unzip(File zipFile,
                            File destinationDirectory,
                            ProgressChecker completionCheck) throws IOException
    {
        FileInputStream fis = new FileInputStream(zipFile);
        // The raw file stream's channel is read only for its position, the archive bytes pulled
        // from disk; because the buffered streams read ahead, it can run ahead of the data
        // actually decompressed.
        FileChannel channel = fis.getChannel();

        BufferedInputStream bis = new BufferedInputStream(fis);
        ZipInputStream zipInputStream = new ZipInputStream(bis);

        byte[] buffer = new byte[1024];
        // Progress is measured against the archive's size on disk, not the uncompressed size; for
        // a 50,000-byte zip the checker receives (position, 50000).
        long size = zipFile.length();

        while (true)
        {
            ZipEntry nextEntry;

            try
            {
                nextEntry = zipInputStream.getNextEntry();
            }
            catch (IOException e)
            {
                // A corrupt entry header aborts the whole extraction: the stream is closed, any
                // close error is attached as suppressed, and the original IOException reaches the
                // caller.
                try
                {
                    zipInputStream.close();
                }
                catch (IOException e2)
                {
                    e.addSuppressed(e2);
                }

                throw e;
            }
            AppLogger log = this.log;

            // A null entry means the archive is exhausted; closing errors at this point are only
            // logged, since all data has been written.
            if (nextEntry == null)
            {
                try
                {
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                }
                catch (Throwable th2)
                {
                    com.google.common.reflect.Outlines.logAtPriority(log, th2, 4);
                }

                return;
            }

            BufferedOutputStream out = null;

            File destination = null;

            try
            {
                // A resolution failure, including an entry that would escape the destination,
                // leaves destination null, so the entry is skipped without logging and
                // getNextEntry discards its unread data.
                destination = resolveZipEntry(destinationDirectory, nextEntry);
            }
            catch (Throwable e)
            {
                // entries that cannot be resolved safely are skipped
            }

            if (destination != null)
            {
                if (nextEntry.isDirectory())
                {
                    destination.mkdirs();
                }
                else
                {
                    File parent = destination.getParentFile();

                    if (parent != null)
                    {
                        // Parents are created for each file because an archive may list files
                        // before, or without, their directory entries.
                        parent.mkdirs();
                    }

                    try
                    {
                        out = new BufferedOutputStream(new FileOutputStream(destination));
                    }
                    catch (Throwable th2)
                    {
                        com.google.common.reflect.Outlines.logAtPriority(log, th2, 6);
                        // An output file that cannot be opened is logged and its entry skipped.
                        continue;
                    }

                    boolean stopped = false;

                    try
                    {
                        while (true)
                        {
                            // A negative count marks the end of the current entry's data.
                            int count = zipInputStream.read(buffer);

                            if (count <= 0)
                            {
                                break;
                            }

                            out.write(buffer, 0, count);

                            // The checker is asked after every chunk written, e.g. (8192, 50000)
                            // once the channel has read 8192 bytes of a 50,000-byte archive.
                            Boolean check = (Boolean) completionCheck.check(channel.position(), size);

                            // the progress callback returned false: stop extracting
                            if (Objects.equals(check, Boolean.FALSE))
                            {
                                // Only Boolean.FALSE stops extraction; TRUE or null continues. The
                                // partly written file is closed and left on disk.
                                out.close();

                                try
                                {
                                    zipInputStream.closeEntry();
                                    zipInputStream.close();
                                }
                                catch (Throwable th3)
                                {
                                    com.google.common.reflect.Outlines.logAtPriority(log, th3, 4);
                                }

                                stopped = true;
                                break;
                            }
                        }
                    }
                    catch (Throwable th2)
                    {
                        try
                        {
                            // A copy error is logged, the output is closed in finally, and
                            // extraction moves to the next entry, leaving a partial file.
                            com.google.common.reflect.Outlines.logAtPriority(log, th2, 6);
                        }
                        finally
                        {
                            out.close();
                        }

                        continue;
                    }

                    out.close();

                    // stopped separates a progress stop, which returns at once with the stream
                    // already closed, from a normal end of entry, which loops to the next one.
                    if (stopped)
                    {
                        return;
                    }
                }
            }
        }
    }
}
