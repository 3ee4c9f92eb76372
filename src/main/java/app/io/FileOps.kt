package app.io

import java.io.File

/** Kotlin's file copy and delete as the Java code calls them. */
object FileOps {

    /** Copies [source] over [destination] (a file, or a directory with its contents). */
    @JvmStatic
    fun copy(source: File, destination: File) {
        if (!source.copyRecursively(destination, overwrite = true)) throw java.io.IOException("Could not copy $source")
    }

    /** Deletes [file], with its contents when it is a directory. */
    @JvmStatic
    fun delete(file: File) {
        file.deleteRecursively()
    }
}
