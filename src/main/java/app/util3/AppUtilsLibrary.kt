/*
 * Library members of the companion of app.util3.AppUtils (R8-merged static helpers), moved here unchanged. Out
 * of the build: the real libraries are built. OkHttp cache helpers (Vary, ALPN protocols, md5 key, JSON int
 * reader), kotlin-reflect union types, Instabug storage/recording directories, root detection, safe file
 * operations, hub events and filters; Kotlin enumEntries; Realm item count.
 */
package app.util3

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.Window
import answers.toAnswersJson
import app.model.QuestionDetails
import app.ui.helpers.ExternalUrlHandler
import base.BaseRealm
import app.instabug2.Instabug
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ChildQuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import compat.WindowDecorCompat
import enumentries.EnumEntryList
import events.EventHub
import events.HubEvent
import files.Directory
import filters.Filter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes
import logger.InstabugLog
import logging.logFailure
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Protocol
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import storage.StorageLocations
import unitoptions.toUnitOptionsJson
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * Groups unrelated stateless helpers that keep no fields. They cover file existence checks,
 * create, delete and mkdir wrappers that return a Result and log failures, and HTTP cache helpers
 * over OkHttp headers, URLs and protocols. They also cover storage folders under an "instabug"
 * directory and a few device checks.
 */
class AppUtilsLibrary {

        /**
         * Returns the receiver only when it exists on disk, so callers can chain with ?: or ?.let.
         * nullIfExists below is the mirror: it hands back the path only while nothing is there
         * yet.
         */
        fun File.nullIfMissing() = if (!exists()) null else this

        fun File.nullIfExists() = if (exists()) null else this

        /**
         * Splits a path into its parent and its last name segment. A file with no parent, such as
         * a bare "a.txt", gives null rather than a Directory.
         */
        fun File.splitFile(): Directory? = parentFile?.let { Directory(it, name) }

        /**
         * Collects the names listed in every Vary header, split on commas and trimmed, into a
         * case-insensitive set. For example, "Vary: Accept, Cookie" plus "vary: accept" gives
         * {Accept, Cookie}, because the second Accept matches the first. The set is made only when
         * a Vary header appears; with none, the shared empty set is returned.
         */
        fun Headers.getVaryFields(): Set<String> {
            var result: MutableSet<String>? = null
            val size: Int = this.size
            for (i in 0 until size) {
                if ("Vary".equals(name(i), ignoreCase = true)) {
                    val value: String = value(i)
                    if (result == null) {
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (varyField: String in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            return result ?: emptySet()
        }

        /**
         * Protocol names in the form Protocol.toString gives them, with HTTP/1.0 dropped. For
         * example, [HTTP_1_0, HTTP_1_1, HTTP_2] becomes ["http/1.1", "h2"].
         */
        fun List<Protocol>.protocolNames(): ArrayList<String> =
            filterNot { it === Protocol.HTTP_1_0 }
                .mapTo(ArrayList()) {
                    return@mapTo it.toString()
                }

        /**
         * Encodes the names in ALPN wire form, each name preceded by one length byte. For example,
         * ["h2"] gives the bytes 0x02 'h' '2'. String length equals UTF-8 byte count here because
         * these names are ASCII.
         */
        fun List<Protocol>.encodeProtocols(): ByteArray {
            val buffer = Buffer()
            for (item: String in protocolNames()) {
                buffer.writeByte(item.length)
                buffer.writeUtf8(item)
            }
            // Reading exactly size bytes drains the buffer into the array and leaves it empty.
            return buffer.readByteArray(buffer.size)
        }

        /**
         * Combines the member scopes of several types after dropping the empty ones. None left
         * gives MemberScope.Empty, one is returned unchanged, and two or more are chained under
         * message.
         */
        fun unionOf(
            message: String,
            types: Collection<KotlinType>
        ): MemberScope {

            val scopes = types.map { it.memberScope }

            val scopeList = listOfNonEmptyScopes(scopes)

            val result =
                when (scopeList.size) {
                    0 -> {
                        MemberScope.Empty
                    }
                    1 -> {
                        scopeList[0]
                    }
                    else -> {
                        ChainedMemberScope(message, scopeList.toTypedArray())
                    }
                }

            // Only the chained case is wrapped in TypeIntersectionScope, matching the else branch
            // above; a lone scope keeps its own lookups.
            return when (scopeList.size > 1) {
                true -> {
                    TypeIntersectionScope(result)
                }
                false -> result
            }
        }

        /**
         * Wraps createNewFile in a Result. A false return, meaning the file already exists,
         * becomes an IllegalArgumentException through require. Exceptions thrown by the call
         * itself are caught by runCatching too. The Result is handed to logFailure with the
         * message, then returned.
         */
        fun createFileSafely(file: File) = runCatching {
            require(file.createNewFile()) { "Couldn't create new file" }
        }
            .also { logFailure(6, it, "Failure while creating new file", null) }

        /**
         * Reports a root sign on the first of three checks: build tags containing test-keys,
         * /system/app/Superuser.apk present, or "which su" printing anything. If the which process
         * cannot be started, the method returns false at once.
         */
        fun isDeviceRooted(): Boolean {
            val buildTags: String? = android.os.Build.TAGS
            if ((buildTags != null) && buildTags.contains("test-keys")) return true
            try {
                // An exception from the existence check is swallowed so the shell check still
                // runs.
                if (File("/system/app/Superuser.apk").exists()) {
                    return true
                }
            } catch (_: Exception) {
            }

            val list: MutableList<String?> = ArrayList()
            val proc: Process =
                try {
                    Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                } catch (_: Exception) {
                    return false
                }
            val bre =
                BufferedReader(
                    InputStreamReader(proc.getInputStream(), Charset.forName("UTF-8"))
                )
            // Every line on the process's standard output is collected. A read failure stops
            // collection but keeps the lines already read.
            try {
                var line: String?
                while ((bre.readLine().also({ line = it })) != null) {
                    InstabugLog.log("IBG-Core", "SHELL --> Line received: $line")
                    list.add(line)
                }
            } catch (error: Exception) {
                // do nothing
            } finally {
                // destroy runs in finally, so the child process is ended whatever the read did.
                proc.destroy()
                try {
                    bre.close()
                } catch (_: IOException) {
                }
            }
            InstabugLog.log("IBG-Core", "SHELL --> Full response was: $list")
            // Any output at all means which printed a path for su.
            return list.isNotEmpty()
        }

        /**
         * Same Result pattern as createFileSafely. A false return from delete, as for a missing
         * file or a non-empty directory, becomes a logged failure.
         */
        fun deleteFileSafely(file: File) = runCatching {
            require(file.delete()) { "Couldn't delete file/directory" }
        }
            .also { logFailure(6, it, "Failure while deleting file/directory", null) }

        /**
         * Depth-first: children go before their directory, since File.delete fails on a non-empty
         * one. Results of delete are ignored, so an entry that stays simply leaves its parents in
         * place. A null from listFiles skips straight to deleting the directory itself.
         */
        fun deleteRecursively(f: File) {
            if (f.isDirectory) {
                f.listFiles()?.let {
                    if (it.isNotEmpty()) for (c in it)
                    deleteRecursively(c)
                }
                f.delete()
            } else {
                f.delete()
            }
        }

        /**
         * Kotlin's File.deleteRecursively returns false when any entry could not be removed, and
         * that false becomes a logged failure.
         */
        fun deleteRecursivelySafely(file: File) = runCatching {
            require(file.deleteRecursively()) { "Couldn't delete file/directory recursively" }
        }
            .also { logFailure(6, it, "Failure while deleting file/directory recursively", null) }

        fun <T : Enum<T>> Array<out T>.enumEntriesOf(): EnumEntryList<T> = EnumEntryList(this)

        fun BaseRealm.countItems(): Int = items().size

        /**
         * Picks the context: the argument, else the application context once Instabug is built,
         * else it returns null. The external files directory is used only while external storage
         * is mounted; otherwise StorageUtils.getStoragePath supplies the root. On the first call
         * the instabug folder is made with a .nomedia marker, so media scanners skip its files.
         */
        fun getInstabugStorageDir(context: Context?): File? {
            var ctx = context
            if (ctx == null && Instabug.isBuilt()) ctx = Instabug.getApplicationContext()
            if (ctx == null) return null
            // resolve may give null, which leaves path null and falls through to the internal
            // storage path below.
            val externalFilesDir = StorageLocations.externalFilesDir.resolve(ctx) as File?
            var path: String? = null
            if (externalFilesDir != null && Environment
                .getExternalStorageState() == Environment.MEDIA_MOUNTED
            ) try {
                path = externalFilesDir.absolutePath
            } catch (_: NullPointerException) {
            }
            if (path == null) path = StorageUtils.getStoragePath(ctx)
            val instabugDir = File(path + "/instabug/")
            // An existing folder is returned untouched. The result of mkdirs is ignored, and a
            // failed .nomedia creation is only printed, so the File is returned either way.
            if (!instabugDir.exists()) {
                instabugDir.mkdirs()
                val nomediaFile = File(
                    instabugDir,
                    ".nomedia"
                )
                try {
                    nomediaFile.createNewFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            return instabugDir
        }

        /**
         * Same steps as getInstabugStorageDir, but always under StorageUtils.getStoragePath and
         * never external storage. The recording and subfolder helpers below build on this one.
         */
        fun getInternalInstabugDir(context: Context?): File? {
            var ctx = context
            if (ctx == null && Instabug.isBuilt()) ctx = Instabug.getApplicationContext()
            if (ctx == null) return null
            val path = StorageUtils.getStoragePath(ctx)
            val instabugDir = File(path + "/instabug/")
            if (!instabugDir.exists()) {
                instabugDir.mkdirs()
                val nomediaFile = File(
                    instabugDir,
                    ".nomedia"
                )
                try {
                    nomediaFile.createNewFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            return instabugDir
        }

        /**
         * Builds the file location for the auto recording file, which is
         * saved internally and hidden from the gallery.
         */
        fun createAutoRecordingFile(context: Context?): File {

            // Getting the folder creates it as a side effect. The returned recording file is only
            // a path and is not created here.
            val dir = getAutoRecordingDir(context)
            // Millisecond precision keeps names apart for recordings started within one second.
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            val timestamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.ENGLISH)
                .format(Date())
            val imageFileName = "auto-recording-$timestamp.mp4"
            return File(dir, imageFileName)
        }

        /**
         * The auto_recording folder under the internal instabug directory, made with its own
         * .nomedia marker on first call and returned as is afterwards.
         */
        fun getAutoRecordingDir(context: Context?): File {

            val path = getInternalInstabugDir(context)
            val autoRecordingDir = File("$path/auto_recording/")
            if (!autoRecordingDir.exists()) {
                autoRecordingDir.mkdirs()
                val nomediaFile = File(
                    autoRecordingDir,
                    ".nomedia"
                )
                try {
                    nomediaFile.createNewFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            return autoRecordingDir
        }

        /**
         * Like getAutoRecordingDir but for any folder name. For example, dir "video" gives
         * <internal>/instabug/video/, created once with .nomedia.
         */
        fun getInstabugSubDir(context: Context?, dir: String?): File {

            val path = getInternalInstabugDir(context)
            val videoAdRecordingDir = File("$path/$dir/")
            if (!videoAdRecordingDir.exists()) {
                videoAdRecordingDir.mkdirs()
                val nomediaFile = File(
                    videoAdRecordingDir,
                    ".nomedia"
                )
                try {
                    nomediaFile.createNewFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            return videoAdRecordingDir
        }

        /**
         * Android's runtimes, ART included, report "Dalvik" as java.vm.name, so this tells an
         * Android device from a desktop JVM.
         */
        fun isDalvik(): Boolean {
            return ("Dalvik" == System.getProperty("java.vm.name"))
        }

        fun isRtlLayout(context: Context?): Boolean {

            // with a context, the configuration's layout direction decides
            if (context != null) {
                return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            }
            // without a context, the default locale's directionality decides
            return Character.getDirectionality(Locale.getDefault().displayName[0]).let {
                it == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                ||
                it == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            }
        }

        /**
         * Cache key for a URL: the MD5 of its full string in UTF-8, as 32 lowercase hex
         * characters. Two URLs that differ only in the query still get different keys.
         */
        fun HttpUrl.md5Hash(): String =
            toString().encodeUtf8()
                .md5()
                .hex()

        /**
         * A false return from mkdir becomes a logged failure in the Result.
         */
        fun Directory.mkdirSafely() = runCatching {
            require(mkdir()) { "Couldn't create directory" }
        }
            .also { logFailure(6, it, "Failure while creating directory (mkdir)", null) }

        /**
         * File.mkdirs also returns false when the directory already exists, so an existing path
         * yields a failure Result here.
         */
        fun File.mkdirsSafely() = runCatching {
            require(mkdirs()) { "Couldn't create directory" }
        }
            .also { logFailure(6, it, "Failure while creating directory (mkdirs)", null) }

        /**
         * Hands this event to the shared EventHub instance to dispatch.
         */
        fun HubEvent.reportEvent() = EventHub.instance.dispatch(this)

        /**
         * Reads a non-negative decimal int that must fill the rest of the current line. For
         * example, "42\n" gives 42 and consumes the newline. "-5" fails the range check,
         * "3000000000" exceeds Int.MAX_VALUE, and "42x" leaves "x" on the line, so each of these
         * throws IOException. NumberFormatException is turned into IOException too.
         */
        fun BufferedSource.readJsonInt(): Int {
            try {
                // Check the leading bytes before parsing the decimal number.
                require(1)

                var pos = 0L
                // request loads bytes one at a time until a non-number byte appears or the source
                // ends. The bytes scanned stay buffered for readDecimalLong.
                while (request(pos + 1)) {
                    val c: Byte = buffer[pos]
                    // '-' passes only at position 0. Any other non-digit at position 0 throws,
                    // while at a later position it just ends the number.
                    if ((c < '0'.code.toByte() || c > '9'.code.toByte())
                        && (pos != 0L || c != '-'.code.toByte())
                    ) {
                        if (pos == 0L) {
                            throw NumberFormatException(
                                "Expected a digit or '-' but was 0x" + c.toString(16)
                            )
                        }
                        break
                    }
                    pos++
                }

                val result: Long = buffer.readDecimalLong()
                val line = readUtf8LineStrict(Long.MAX_VALUE)
                if (result < 0L || result > Int.MAX_VALUE || line.isNotEmpty()) {
                    throw IOException("expected an int but was \"" + result + line + "\"")
                }
                return result.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        /**
         * Combines this filter with the filters named in filtersString, looked up in
         * providedFilters. With no receiver, one name returns that provided filter itself (null
         * when the name is unknown), several names go into a new Filter group, and an empty array
         * gives null. With a receiver, each named filter is added to it and the receiver is
         * returned. A null array returns the receiver unchanged.
         */
        fun Filter?.mergeFilters(
            filtersString: Array<String>?,
            providedFilters: Map<String, Filter>,
        ): Filter? {
            if (this == null && filtersString == null) return null
            else if (this == null && filtersString != null) {
                if (filtersString.size == 1) {
                    return providedFilters[filtersString[0]]
                } else if (filtersString.size > 1) {
                    val filterGroup = Filter()
                    for (filterName in filtersString) {
                        filterGroup.add(providedFilters[filterName])
                    }
                    return filterGroup
                }
            } else if (this != null && filtersString != null) {
                if (filtersString.size == 1) {
                    this.add(providedFilters[filtersString[0]])
                } else if (filtersString.size > 1) {
                    for (filterName in filtersString) {
                        this.add(providedFilters[filterName])
                    }
                }
            }
            return this
        }
}
