/*
 * Library members of the companion of app.helpers.AppHelpers (R8-merged static helpers), moved here unchanged.
 * Out of the build: the real libraries are built. GMS SafeParcelReader parts, Instabug encryption IV, repro
 * directories, data-disposal policies, fragment-state logging and report snapshots, emoji2 MetadataListReader,
 * kotlin-reflect KType to Java Type and annotations, Kotlin ListBuilder and roundToInt, stream copy and bit masks;
 * Instabug navigation-bar height (ScreenUtility) and koin-android getViewModel.
 */
package app.helpers

import app.attachments.UnitUpdateHandler
import app.data.realm.RealmUnitDownload
import app.data.realm.RecentSearchDb
import app.model.Labeled
import app.model.OrderedItemSet
import app.model.QuestionDetails
import app.model.UnitDownloadState
import app.startup.CourseResumeState
import app.startup.StorageLock
import app.util.Clock
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.instabug.library.InstabugState
import com.instabug.library.core.plugin.f_2
import com.instabug.library.encryption.iv.StaticIVProvider
import com.instabug.library.internal.dataretention.b_2
import com.instabug.library.internal.dataretention.g_2
import com.instabug.library.j_2
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.CraftExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ExecutionException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AppHelpersLibrary {
    companion object {

        /**
         * Reads a field that must be exactly four bytes long: the size comes from readHeaderSize,
         * and only when it equals 4 is the next int taken from the parcel.
         */
        @JvmStatic
        fun readExpectedInt(parcel: Parcel, i: Int): Int {
            val readHeaderSize = readHeaderSize(parcel, i)
            if (readHeaderSize == 4) {
                return parcel.readInt()
            }
            // A header giving 8 yields the message "Expected size 4 got 8 (0x8)", with the size
            // shown in decimal and then in hex.
            val sb = StringBuilder("Expected size 4 got ")
            sb.append(readHeaderSize)
            sb.append(" (0x")
            sb.append(Integer.toHexString(readHeaderSize))
            sb.append(")")
            throw B2.q_2(sb.toString(), parcel)
        }

        /**
         * Returns a field's byte size from its header int i, reading from the parcel only when the
         * size is too large to fit inside the header.
         */
        @JvmStatic
        fun readHeaderSize(parcel: Parcel, i: Int): Int {
            // When the upper 16 bits of i are not all ones, they are the size: toChar().code takes
            // them as an unsigned 16-bit value, so 0x00040002 gives 4. When they are all ones, the
            // real size is in the next int, which this call consumes.
            return if (i and -0x10000 != -0x10000) (i shr 16).toChar().code else parcel.readInt()
        }

        /**
         * Rounds to the nearest Int, clamping out-of-range values to Int.MAX_VALUE or
         * Int.MIN_VALUE rather than wrapping, so 3.0e9 gives Int.MAX_VALUE.
         */
        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            } else if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
            return Math.round(value).toInt()
        }

        /**
         * With a null snapshot nothing is set; otherwise h0 is overwritten on every call.
         */
        @JvmStatic
        fun saveConfigJson(snapshot: M8.h_2?) {
            snapshot?.h0 = o8.h_2.u.value.e(V5.c_2.n.value.a())
                .toString()
        }

        /**
         * Reads an object's header and returns the parcel position where the object ends; the
         * caller reads fields until it reaches that position.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val readInt = parcel.readInt()
            val readHeaderSize = readHeaderSize(parcel, readInt)
            val dataPosition = parcel.dataPosition()
            // Converting to Char keeps only the low 16 bits of the header, so only that half is
            // compared with the expected value; the upper half is the size already taken by
            // readHeaderSize.
            if (readInt.toChar() != 20293.toChar()) {
                throw B2.q_2("Expected object header. Got 0x" + Integer.toHexString(readInt), parcel)
            }
            val i1 = readHeaderSize + dataPosition
            // A sum smaller than the start means the Int addition overflowed. An end past
            // dataSize() would read beyond the parcel. Both cases throw instead of returning a
            // position.
            if (i1 < dataPosition || i1 > parcel.dataSize()) {
                throw B2.q_2("Size read is invalid start=$dataPosition end=$i1", parcel)
            }
            return i1
        }

        /**
         * Reads a nested Parcelable whose header gives its byte size, returning null when that
         * size is 0.
         */
        @JvmStatic
        fun readParcelable(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>
        ): Parcelable? {
            val readHeaderSize = readHeaderSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            // For a size of 0, nothing beyond the header is read, so the parcel is left right
            // after it.
            if (readHeaderSize == 0) {
                return null
            }
            val createFromParcel = creator.createFromParcel(parcel) as Parcelable
            // Jumps to the end of the field by its declared size, whatever the creator actually
            // read, so the next field is always read from the right place.
            parcel.setDataPosition(dataPosition + readHeaderSize)
            return createFromParcel
        }

        // Sets the given state bit together with the bits of the states before it
        @JvmStatic
        fun computeBitMask(transition: Int): Int {
            // Worked values: 8 has three trailing zeros, so the mask is 0b111 and the result is
            // 15. For 32 the mask 0x1F is cut by 0x70 to 0x10, giving 48, and 64 gives 112. The
            // bits of the earlier states, below 16, are therefore not set for the states above it.
            return if (transition < 16) {
                var mask = 0
                val trailingZeros = transition.countTrailingZeroBits()
                for (i in 0 until trailingZeros) {
                    mask = mask or (1 shl i)
                }
                (transition or (mask and 0xFF))
            } else if (transition == 16) {
                // 16 is returned alone, so after a pause only that bit is set.
                16
            } else {
                var mask = 0
                val trailingZeros = transition.countTrailingZeroBits()
                for (i in 0 until trailingZeros) {
                    mask = mask or (1 shl i)
                }
                (transition or (mask and 0x70))
            }
        }

        /**
         * Records a fragment lifecycle state once, but only while the state read from j_2.b() is
         * ENABLED, and passes the state name on with the fragment's c.b and c.c.
         */
        @JvmStatic
        fun logFragmentState(
            transition: Int,
            fragment: K9.m_2,
            parentFragment: K9.n_2
        ) {
            if (j_2.b().b == InstabugState.ENABLED) {
                // If the transition's bit is already set in h, the state was recorded before, so
                // this call does nothing.
                if (fragment.h and transition > 0) {
                    return
                }
                // h is replaced rather than OR-ed, so it holds only the bits that computeBitMask
                // derives from this transition.
                fragment.h = computeBitMask(transition)

                // A parent of the same type that has not yet reached a state below 16 is brought
                // to it first, so its entry is passed on ahead of the child's.
                if (parentFragment is K9.m_2) {
                    if (parentFragment.h and transition == 0) {
                        if (transition < 16) {
                            parentFragment.h = computeBitMask(transition)
                            getFragmentStateName(transition, parentFragment)?.let {
                                o8.h_2.i()
                                    .e(it, parentFragment.c.b, parentFragment.c.c)
                            }
                        }
                    }
                }
                getFragmentStateName(transition, fragment)?.let {
                    o8.h_2.i().e(
                        it,
                        fragment.c.b,
                        fragment.c.c
                    )
                }
            }
        }

        /**
         * Returns the 12-byte IV, computed at most once per process and kept in ivBytes. A random
         * IV is stored encrypted under "ib_encryption_iv" on first use, then decrypted with the
         * RSA private key held under "iv_rsa_keys".
         */
        @JvmStatic
        fun getEncryptionIv(): ByteArray {
            // isInitialized guards the whole computation, so later calls return the cached array
            // without touching preferences or the key store.
            if (!::ivBytes.isInitialized) {
                val storedIv = L7.b_2.a?.getString("ib_encryption_iv", "") ?: ""
                // An empty stored value means no IV exists yet. A new one is made under the lock
                // on M7.a_2.a, and M7.a_2.b() is called first when the key store lacks the alias.
                if (storedIv.isEmpty()) {
                    synchronized(M7.a_2.a) {
                        val keyStore = M7.a_2.b
                        if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                            M7.a_2.b()
                        }
                        val newIv = ByteArray(12)
                        SecureRandom().nextBytes(newIv)
                        val encryptedIv = M7.a_2.a(newIv) ?: ""
                        L7.b_2.b?.let {
                            it.putString("ib_encryption_iv", encryptedIv)
                            it.apply()
                        }
                    }
                }
                // The value is read again after a possible write, so the same decrypt path serves
                // both a freshly stored IV and an older one.
                val encryptedIv = L7.b_2.a?.getString("ib_encryption_iv", "") ?: ""
                val keyStore = M7.a_2.b
                val decryptedIv: ByteArray? = if (keyStore != null) {
                    try {
                        val encryptedBytes = Base64.decode(encryptedIv, Base64.DEFAULT)
                        val entry = keyStore.getEntry("iv_rsa_keys", null) as KeyStore.PrivateKeyEntry
                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                        cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
                        // The cipher stream is drained one byte at a time into a list, then copied
                        // into an array, so the result's length is whatever the decryption
                        // produced.
                        val stream = CipherInputStream(ByteArrayInputStream(encryptedBytes), cipher)
                        val values = ArrayList<Byte>()
                        while (true) {
                            val read = stream.read()
                            if (read == -1) {
                                break
                            }
                            values.add(read.toByte())
                        }
                        val bytes = ByteArray(values.size)
                        for (i in 0 until values.size) {
                            bytes[i] = values[i]
                        }
                        bytes
                    } catch (e: Exception) {
                        ka.c_2.t("IBG-Core", "Error while decrypting encryption IV using RSA", e)
                        Vg.k_2.e("Error while decrypting encryption IV using RSA", 0, e)
                        null
                    } catch (e: OutOfMemoryError) {
                        ka.c_2.t("IBG-Core", "OOM while decrypting IV using RSA", e)
                        Vg.k_2.e("OOM while decrypting encryption IV using RSA", 0, e)
                        null
                    }
                } else {
                    null
                }
                // Falls back to the IV bundled in native code
                ivBytes = decryptedIv?.takeIf { it.isNotEmpty() } ?: run {
                    var length = 0
                    try {
                        val ivString = StaticIVProvider.getIVString()
                        length = ivString.length
                        val bytes = ByteArray(length)
                        System.arraycopy(ivString.toByteArray(Charsets.UTF_8), 0, bytes, 0, length)
                        bytes
                    } catch (e: Exception) {
                        ka.c_2.t("StaticIVProvider", "Error loading native initialization vector", e)
                        ByteArray(length)
                    }
                }
            }
            return ivBytes
        }

        /**
         * Acts only when the snapshot and its e0 are non-null; e0 is handed to the new l8.e_2 that
         * goes with the task.
         */
        @JvmStatic
        fun sendRequest(snapshot: M8.h_2?) {
            snapshot?.e0?.let {
                val task = la.b_2(o8.h_2.b().map { c -> c })
                task.h(snapshot, l8.e_2(it))
                task.f()
            }
        }

        /**
         * Finds the emoji metadata inside a font file, following the table directory to the "meta"
         * table and that table's data maps. It returns a record over the metadata block and throws
         * IOException when any step fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataBlock(buffer: MappedByteBuffer): b0.b_2 {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order.
            // The first 4 bytes are skipped to reach the table count.
            val duplicate = buffer.duplicate().apply {
                order(ByteOrder.BIG_ENDIAN)
                position(position() + 4)
            }
            val readUnsignedShort = duplicate.short.toInt() and 65535

            // More than 100 tables is treated as unreadable rather than scanned.
            if (readUnsignedShort > 100) {
                throw IOException("Cannot read metadata.")
            } else {
                // The 6 bytes after the count are skipped, which puts the position on the first
                // 16-byte table record.
                duplicate.position(duplicate.position() + 6)
                var entryDataOffset: Long = -1

                // Each record is a tag, a skipped int, an unsigned offset and another skipped int.
                // The loop stops at the first "meta" tag, and entryDataOffset stays -1 when none
                // is found.
                for (i in 0 until readUnsignedShort) {
                    val readInt = duplicate.int
                    duplicate.position(duplicate.position() + 4)
                    val readUnsignedInt = duplicate.int.toLong() and 0xffffffffL
                    duplicate.position(duplicate.position() + 4)

                    // "meta" table tag
                    if (1835365473 == readInt) {
                        entryDataOffset = readUnsignedInt
                        break
                    }
                }

                if (entryDataOffset != -1L) {
                    // The net effect sets the position to entryDataOffset, an offset counted from
                    // the start of the buffer.
                    duplicate.position(duplicate.position() + (entryDataOffset - duplicate.position()).toInt())
                    // 12 bytes of the meta table's header are skipped to reach its entry count.
                    duplicate.position(duplicate.position() + 12)
                    val readUnsignedInt = duplicate.int.toLong() and 0xffffffffL

                    // Each entry is a tag, an offset, and a third int that is read and discarded;
                    // only the first matching tag is used.
                    for (i in 0 until readUnsignedInt) {
                        val readInt = duplicate.int
                        val offset = duplicate.int.toLong() and 0xffffffffL
                        duplicate.int
                        // "Emji" or "emji" tag
                        if (1164798569 == readInt || 1701669481 == readInt) {
                            // The entry offset counts from the start of the meta table, so the
                            // table's own offset is added to it.
                            duplicate.position((entryDataOffset + offset).toInt())
                            val metadataRecord = b0.b_2()
                            // The metadata block is little-endian, unlike the big-endian table
                            // directory read so far.
                            duplicate.order(ByteOrder.LITTLE_ENDIAN)
                            val metadataSize = duplicate.getInt(duplicate.position())
                            val metadataStart = duplicate.position() + metadataSize
                            // The int at the table start is subtracted from it to find the vtable,
                            // whose first short becomes c.
                            val vTableOffset = duplicate.getInt(metadataStart)
                            val metadataVTableStart = metadataStart - vTableOffset

                            metadataRecord.d = duplicate
                            metadataRecord.a = metadataStart
                            metadataRecord.b = metadataVTableStart
                            metadataRecord.c = (metadataRecord.d as ByteBuffer).getShort(metadataRecord.b)

                            return metadataRecord
                        }
                    }
                }

                // Reached when there is no meta table, or when no data map carries either emoji
                // tag.
                throw IOException("Cannot read metadata.")
            }
        }

        /**
         * Clears J only when j0 has an entry for sessionId and that entry is 0. A missing entry, a
         * non-zero count or a null snapshot changes nothing.
         */
        @JvmStatic
        fun clearHighlight(snapshot: M8.h_2?, sessionId: Int) {
            snapshot?.j0?.let {
                it[sessionId]?.let { count ->
                    if (count == 0) {
                        snapshot.J = null
                    }
                }
            }
        }

        /**
         * Returns the directory named by e0, looked up among the files the repro-screenshots
         * operation lists, or null.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun findReproDir(
            snapshot: M8.h_2,
            sessionId: Int,
            reproScreenshotsDir: Y9.j_2
        ): File? {
            // A directory is looked up only when the session's count in j0 is above 1, e0 is set
            // and i0 is true.
            return if (snapshot.j0?.get(sessionId)?.let { it > 1 } == true) {
                snapshot.e0?.let {
                    if (!snapshot.i0) null else it
                }
            } else {
                null
            }?.let { dirName ->
                val dirs = reproScreenshotsDir.a.c(
                    "repro-screenshots-dir-op-exec",
                    Y9.g_2(reproScreenshotsDir, 1)
                ).get() as List<*>
                // get() blocks until the listing operation completes, which is why this method
                // declares InterruptedException and ExecutionException; the first file whose name
                // equals e0 wins.
                dirs.find { file -> (file as File).name == dirName } as File?
            }
        }

        /**
         * Wraps each annotation in order, giving a list of the same length.
         */
        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): List<Sf.d_2> {
            return annotations.map { Sf.d_2(it) }
        }

        /**
         * Returns the first annotation whose name, as Sf.c_2.a(...).b() gives it for the
         * annotation's Java class, equals fqName, or null when none matches.
         */
        @JvmStatic
        fun findAnnotation(
            annotations: Array<Annotation>,
            fqName: kotlin.reflect.jvm.internal.impl.name.c_2
        ): Sf.d_2? {
            return annotations.firstOrNull {
                Sf.c_2.a(it.annotationClass.java).b() == fqName
            }?.let { Sf.d_2(it) }
        }

        /**
         * Converts a Kotlin type into a java.lang.reflect.Type: a plain Class when the type has no
         * arguments, and a parameterized or wrapped form otherwise.
         */
        @JvmStatic
        fun toJavaType(type: KType, mapKotlinToJava: Boolean): Type {
            when (val classifier = type.classifier) {
                is KClass<*> -> {
                    // With mapKotlinToJava, Int becomes java.lang.Integer; without it, Int becomes
                    // the primitive int.
                    val jClass = (if (mapKotlinToJava) classifier.javaObjectType else classifier.java)
                    val arguments = type.arguments

                    if (arguments.isEmpty()) return jClass

                    if (jClass.isArray) {
                        // Arrays of primitives such as IntArray are their own class, so any
                        // arguments are ignored.
                        if (jClass.componentType.isPrimitive) return jClass

                        val arg = arguments.singleOrNull()
                            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")

                        return when (arg.variance) {
                            // A star projection or Array<in T> stays the raw array class.
                            null, KVariance.IN -> jClass
                            KVariance.INVARIANT, KVariance.OUT -> {
                                // Array elements are converted without boxing. When the element is
                                // a plain Class, the array class already says everything;
                                // otherwise, for a generic element, it is wrapped by Ef.a_2.
                                when (val javaType = toJavaType(arg.type!!, false)) {
                                    is Class<*> -> jClass
                                    else -> Ef.a_2(javaType)
                                }
                            }
                        }
                    } else {
                        // Generic non-array classes take the owner-aware path, so arguments of an
                        // enclosing class are kept.
                        return createParameterizedType(jClass, arguments)
                    }
                }

                is KTypeParameter -> {
                    return Ef.z_2(classifier)
                }

                else -> throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
        }

        /**
         * Builds a parameterized type for jClass, along with the owner type it is nested in.
         */
        @JvmStatic
        fun createParameterizedType(jClass: Class<*>, args: List<KTypeProjection>): Ef.y_2 {
            val declaringClass = jClass.declaringClass
                ?: return Ef.y_2(jClass, null, args.map { toJavaTypeProjection(it) })

            // A static nested class cannot use the outer class's type parameters, so its owner is
            // the bare declaring class.
            if (Modifier.isStatic(jClass.modifiers)) {
                return Ef.y_2(jClass, declaringClass, args.map { toJavaTypeProjection(it) })
            }

            // For an inner class, the arguments list the inner class's own parameters first and
            // the outer class's after them. For Outer<A>.Inner<B> the arguments are [B, A]: [B] is
            // mapped here and [A] builds the owner through recursion.
            val typeParamsSize = jClass.typeParameters.size

            val ownerType = createParameterizedType(
                declaringClass,
                args.subList(typeParamsSize, args.size)
            )

            val mappedArgs = args.subList(0, typeParamsSize).map { toJavaTypeProjection(it) }

            return Ef.y_2(jClass, ownerType, mappedArgs)
        }

        /**
         * Converts one type argument, keeping its variance.
         */
        @JvmStatic
        fun toJavaTypeProjection(argument: KTypeProjection): Type {
            // A null variance is a star projection, for which the shared Ef.D_2.c is returned.
            val variance = argument.variance ?: return Ef.D_2.c
            val type = argument.type!!

            return when (variance) {
                // Arguments are always boxed, since Java generic arguments cannot be primitives.
                KVariance.INVARIANT -> toJavaType(type, true)
                // IN passes the type as the second constructor argument and OUT as the first.
                KVariance.IN -> Ef.D_2(null, toJavaType(type, true))
                KVariance.OUT -> Ef.D_2(toJavaType(type, true), null)
            }
        }

        /**
         * Gives Java-style names: a class's name, arrays spelled with brackets, and any other Type
         * through toString().
         */
        @JvmStatic
        fun getTypeName(type: Type): String {
            return when (type) {
                is Class<*> -> when {
                    type.isArray -> {
                        // The sequence follows componentType until it is null. For Array<IntArray>
                        // it is [[I, [I, int, so the name is "int[][]".
                        val unwrap = generateSequence(type) { it.componentType }
                        "${unwrap.last().name}${"[]".repeat(unwrap.count() - 1)}"
                    }
                    else -> type.name
                }

                else -> type.toString()
            }
        }

        /**
         * Maps a single-bit transition to its state name; any other value, including combined
         * bits, gives null.
         */
        @JvmStatic
        fun getFragmentStateName(
            transition: Int,
            fragment: K9.m_2
        ): String? {
            var name: String? = null
            when (transition) {
                1 -> name = "FRAGMENT_ATTACHED"
                2 -> name = "FRAGMENT_VIEW_CREATED"
                4 -> name = "FRAGMENT_STARTED"
                8 -> {
                    // A resumed dialog fragment, where d is true, gets its own name; every other
                    // resume gives "FRAGMENT_RESUMED".
                    name = if (fragment.d) "DIALOG_FRAGMENT_RESUMED" else null
                    if (name == null) name = "FRAGMENT_RESUMED"
                }

                16 -> name = "FRAGMENT_PAUSED"
                32 -> name = "FRAGMENT_STOPPED"
                64 -> name = "FRAGMENT_DETACHED"
            }
            return name
        }

        /**
         * Calls q(), then sets c; a builder whose b is not positive is replaced by the shared
         * mf.c_2.d.
         */
        @JvmStatic
        fun mf.c_2.closeIfEmpty(): mf.c_2 {
            this.q()
            this.c = true
            return if (this.b <= 0) mf.c_2.d else this
        }

        @JvmStatic
        fun newListBuilder(): mf.c_2 {
            return mf.c_2(10)
        }

        /**
         * Collects data-disposal policies, with the USER_DATA policy always first, followed by
         * those of every registered plugin.
         */
        @JvmStatic
        fun getDataDisposalPolicies2(): com.instabug.library.internal.dataretention.a_2 {
            return com.instabug.library.internal.dataretention.a_2(0, buildList {
                add(b_2(g_2.USER_DATA))
                // The plugin list is read under the lock on f_2.a, and only when f_2.c accepts the
                // caller name.
                synchronized(f_2.a) {
                    if (f_2.c("getDataDisposalPolicies()")) {
                        f_2.b.forEach {
                            addAll(it.getDataDisposalPolicies())
                        }
                    }
                }
            })
        }

        /**
         * Copies until end of stream and returns the total number of bytes written. Neither stream
         * is closed or flushed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var read = input.read(buffer)
            var copied = 0L
            // read() returns -1 at end of stream; any other count, including 0, is written and the
            // loop continues.
            while (read >= 0) {
                output.write(buffer, 0, read)
                copied += read.toLong()
                read = input.read(buffer)
            }
            return copied
        }
        
        /**
         * Returns the bottom system-bar inset in pixels, or 0 when it cannot be found.
         */
        @JvmStatic
        fun getNavigationBarHeight(activity: Activity): Int {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 23) {
                val window = activity.window
                if (window != null) {
                    val rootWindowInsets = window.decorView.rootWindowInsets
                    // From API 32 the system-bar insets are used; from API 23 to 31,
                    // stableInsetBottom is used. A null window or null insets gives 0.
                    if (rootWindowInsets != null && sdkInt >= 32) {
                        return rootWindowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
                    }
                    if (rootWindowInsets != null) {
                        return rootWindowInsets.stableInsetBottom
                    }
                }
            } else if (hasSoftNavigationBar(activity) && K9.h_2.i.c() != null) {
                // Below API 23 the height comes from the framework dimension, but only when a soft
                // bar is likely and K9.h_2.i.c() is non-null.
                return getNavigationBarResourceHeight(activity.resources)
            }
            return 0
        }

        @JvmStatic
        fun getNavigationBarResourceHeight(resources: Resources): Int {
            // getIdentifier returns 0 when the resource does not exist, which leads to 0 here.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier)
            }
            return 0
        }

        /**
         * Guesses whether navigation is drawn on screen from the hardware keys the device reports.
         */
        @JvmStatic
        fun hasSoftNavigationBar(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            val deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // The result is false only when there is both a permanent menu key and a back key; a
            // null context also gives false.
            return !hasPermanentMenuKey || !deviceHasKey
        }

        /**
         * Resolves a ViewModel from the owner's store through a factory built from the scope,
         * clazz, qualifier and parameters, so the same key returns the same instance for as long
         * as the store lives.
         */
        @JvmStatic
        fun getViewModel(
            scope: Scope,
            qualifier: Qualifier?,
            ownerProducer: Function0,
            clazz: KClass<*>,
            parameters: Function0?
        ): ViewModel {
            val owner = ownerProducer.f() as hh.a_2
            val store = owner.a
            val viewModelParameter = h6.e_2()
            viewModelParameter.b = clazz
            viewModelParameter.c = qualifier
            viewModelParameter.a = parameters
            val factory = jh.a_2(scope, viewModelParameter)
            val provider = i0.d_2(store, factory, i0.a_2.b)
            val jClass = clazz.java
            // The qualifier's text is used as the key when one is given. Otherwise the key takes
            // the same form as ViewModelProvider's default key for the class.
            return if (qualifier != null) {
                provider.z(jClass.kotlin, qualifier.toString())
            } else {
                val kClass = jClass.kotlin
                // Local and anonymous classes have no qualified name, so no default key can be
                // built for them.
                val qualifiedName = kClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider.z(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
            }
        }

        /**
         * Filled once by getEncryptionIv and then returned unchanged; reading it before that call
         * throws, because it is lateinit.
         */
        lateinit var ivBytes: ByteArray
    }
}
