/*
 * Library members of app.util.BaseUtils (R8-merged), moved here unchanged. Out of the build: the real libraries
 * are built. Guava / androidx.concurrent AbstractFuture.AtomicHelper (the abstract members); Instabug AES/RSA
 * key-store key, annotation-drawing geometry, session ids, file timestamps, tasks; Guava Ints helpers;
 * kotlin-reflect JVM signatures; Material TextAppearance size helpers.
 */
package app.util

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.support.ActionDispatcher
import appcontext.ApplicationHolder
import binding.FragmentViewBindingDelegate
import builtins.BuiltInNames
import builtins.BuiltInTypes
import com.google.android.material.tabs.TabLayout
import app.sync.TabLayoutMediator
import com.instabug.library.encryption.StaticKeyProvider
import com.instabug.library.util.TimeUtils
import com.ixnolor.android.core.platform.util.RegExMatch
import common.SharedState
import datasource.LocalDataSource
import descriptors.CallableSymbol
import descriptors.ClassSymbol
import descriptors.ConstructorSymbol
import descriptors.FunctionSymbol
import diagnostics.ErrorReporter
import entities.Instructor
import formatting.StringFormatter
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.UUID
import java.util.concurrent.FutureTask
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import keys.AesKeyStore
import keys.KeyPreferences
import keys.RsaKeyStore
import app.feedback.KeyParams
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.load.kotlin.u_2
import kotlin.reflect.jvm.internal.impl.types.Y_2
import logging.SdkLogger
import mapping.DescriptorTypeFactory
import models.InstructorBean
import org.json.JSONException
import org.json.JSONObject
import resolve.SymbolUtils
import richtext.HtmlRenderer
import richtextimpl.DefaultHtmlRenderer
import session.SessionIdentifier
import subtitle.TextParams
import symbols.GetterSymbol
import symbols.NamedSymbol
import symbols.SimpleFunctionSymbol
import tabs.TabPageChangeCallback
import tabs.TabSelectedListener
import tabs.TabsPagerAdapter
import tasks.BackgroundTask
import ui.BaseActivity
import ui.BaseFragment
import worker.DelayedTask
import app.util.common.IgnoreListChecker

/**
 * Holds two unrelated groups: the companion exposes stateless helpers that need no instance, while
 * the six abstract members at the bottom have no body here, so a concrete subclass must implement
 * every one of them before an instance can exist.
 */
abstract class BaseUtilsLibrary {

    companion object {

        /**
         * Returns a new [PointF] instance representing the point determined by the
         * specified polar coordinates.
         */
        @JvmStatic
        fun polarPoint(distance: Float, angleInDegrees: Float, origin: PointF): PointF {
            // Delegates to setPolarPoint, so both share the same math; only the fresh output
            // object differs. Example: distance 10, angle 90, origin (2,3) gives roughly (2,13).
            val result = PointF()
            setPolarPoint(distance, angleInDegrees, origin, result)
            return result
        }

        /**
         * Converts degrees to radians (deg × π / 180), then offsets the cos/sin components by
         * origin. Both coordinates are computed before outputPoint is written, so passing origin
         * itself as outputPoint still gives the correct result.
         */
        @JvmStatic
        fun setPolarPoint(
            distance: Float,
            angleInDegrees: Float,
            origin: PointF,
            outputPoint: PointF,
        ) {
            val x =
                (distance * cos(angleInDegrees * Math.PI / 180.0)).toFloat() + origin.x
            val y =
                (distance * sin(angleInDegrees * Math.PI / 180.0)).toFloat() + origin.y

            outputPoint.x = x
            outputPoint.y = y
        }

        /**
         * 重置字号设置并移除文本中的字号样式
         */
        @JvmStatic
        fun clearSizeSpans(item: TextParams) {
            // -3.4028235E38f is negative Float.MAX_VALUE, the same marker that scaleByUnit passes
            // through unchanged. Together with Int.MIN_VALUE for maxLines, it resets both limits
            // even when the text turns out to carry no styling.
            item.maxSize = -3.4028235E38f
            item.maxLines = Int.MIN_VALUE
            val text = item.text
            // Plain, unstyled text returns here after the reset, with no copy made.
            if (text !is Spanned) {
                return  // not styled
            }
            // Immutable Spanned text is copied into a SpannableString and stored back into
            // item.text. Span removal then changes the text the item actually holds, not a
            // throwaway copy.
            var mutableStyled = text as? Spannable
            if (mutableStyled == null) {
                mutableStyled = SpannableString.valueOf(text)
                item.text = mutableStyled
            }
            // Asking for Any::class returns every span in the full range. The array is taken
            // before the loop, so removing spans does not disturb the iteration. All other span
            // types stay in place.
            val spans = mutableStyled.getSpans(
                0, mutableStyled.length, Any::class.java
            )
            for (span in spans) {
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    mutableStyled.removeSpan(span)
                }
            }
        }

        /**
         * Unit 0 multiplies by density, 1 by scaledDensity and 2 returns the value as is; any
         * other unit gives the marker. Example: value 14, unit 1, scaledDensity 3 gives 42. Both
         * densities are Int, so fractional densities cannot be passed.
         */
        @JvmStatic
        fun scaleByUnit(value: Float, unit: Int, scaledDensity: Int, density: Int): Float {
            // A value already holding the marker stays the marker whatever the unit, so an unset
            // size never turns into a huge negative number.
            if (value == -3.4028235E38f) return -3.4028235E38f
            return when (unit) {
                0 -> {
                    value * density
                }
                1 -> {
                    value * scaledDensity
                }
                2 -> {
                    value
                }
                else -> -3.4028235E38f
            }
        }

        /**
         * 绕轴旋转点
         */
        @JvmStatic
        fun rotatePointAround(cx: Float, cy: Float, angleInDegrees: Float, point: PointF) {
            // radius holds the angle in radians. The point is rotated in place; no new PointF is
            // made.
            val radius = angleInDegrees * Math.PI / 180.0
            val sine = sin(radius)
            val cosine = cos(radius)
            // Translates so the centre (cx, cy) sits at the origin, applies the standard rotation,
            // then translates back. Example: (1,0) rotated 90 degrees about (0,0) becomes
            // approximately (0,1).
            val x = point.x - cx
            val y = point.y - cy

            point.x = (x * cosine - y * sine).toFloat() + cx
            point.y = (x * sine + y * cosine).toFloat() + cy
        }

        /**
         * Saturates instead of wrapping. Example: 3_000_000_000L gives Integer.MAX_VALUE, whereas
         * toInt() alone would give a negative number.
         */
        @JvmStatic
        fun clampToInt(i: Long): Int {
            return when {
                i > Integer.MAX_VALUE -> Integer.MAX_VALUE
                i < Integer.MIN_VALUE -> Integer.MIN_VALUE
                else -> i.toInt()
            }
        }

        /**
         * Returns null for a null directory or when a new file cannot be created. An IOException
         * thrown by createNewFile is not caught here and reaches the caller.
         */
        @JvmStatic
        fun createTimestampedFile(directory: File?): File? {
            if (directory == null) {
                return null
            }
            // The name is the current millisecond time plus ".txt", which is the form that
            // parseFileTimestamp reads back.
            val file = File(directory.absolutePath + "/" + TimeUtils.currentTimeMillis() + ".txt")
            // If a file with that name already exists, it is returned as is rather than treated as
            // a failure.
            if (!file.exists()) {
                val isCreated = file.createNewFile()
                if (!isCreated) {
                    return null
                }
            }
            return file
        }

        /**
         * 获取 AES 密钥
         */
        @JvmStatic
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
        fun getEncryptionKey(): Key? {
            // The result is cached in encryptionKey, so only the first call that finds it null
            // touches the keystore and preferences. Below API 23, a random AES key is wrapped with
            // an RSA key pair and stored in preferences. From API 23 on, an AES key lives directly
            // in the keystore. Either path falls back to StaticKeyProvider.a() when no key
            // results, so the return is non-null whenever that provider returns non-null.
            if (encryptionKey == null) {
                // Takes the RSA-wrapping branch, since the keystore AES generation used in the
                // other branch needs API 23.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // 在 API 级别 < 23 上使用 RSA 加密生成 AES 密钥
                    val keyStore: KeyStore? = RsaKeyStore.keyStore
                    val storedKey = KeyPreferences.preferences?.getString("ib_encryption_key", "")
                    if ((storedKey ?: "").isEmpty()) {
                        // The RSA pair under alias "rsa_keys" is generated only when the keystore
                        // exists, the alias is missing and the application instance is available.
                        // A generation failure is logged and reported, and the method continues.
                        if (keyStore != null && !keyStore.containsAlias("rsa_keys")) {
                            val context = ApplicationHolder.instance?.target as Application?
                            if (context != null) {
                                try {
                                    val start = Calendar.getInstance()
                                    val till = Calendar.getInstance()
                                    // The certificate validity runs from now until 30 years ahead;
                                    // the serial number and subject are fixed.
                                    till.add(Calendar.YEAR, 30)
                                    val spec = KeyPairGeneratorSpec.Builder(context)
                                        .setAlias("rsa_keys")
                                        .setSubject(X500Principal("CN=rsa_keys"))
                                        .setSerialNumber(BigInteger.ONE)
                                        .setStartDate(start.time).setEndDate(till.time).build()
                                    val gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                                    gen.initialize(spec)
                                    gen.generateKeyPair()
                                } catch (e: Exception) {
                                    SdkLogger.error(
                                        "IBG-Core",
                                        "Error while generating RSA keys")
                                    ErrorReporter.reportError(
                                        "Error while generating RSA keys",
                                        0,
                                        e)
                                }
                            }
                        }

                        // A fresh 32-byte (256-bit) AES key from SecureRandom is made only when no
                        // wrapped key is stored yet. It is never kept in plain form; only its
                        // RSA-encrypted Base64 text is saved.
                        val key = ByteArray(32)
                        val sr = SecureRandom()
                        sr.nextBytes(key)

                        // 用 RSA 公钥加密新的 AES 密钥后保存
                        val aesEncryptionKey = if (keyStore != null) {
                            // Encrypts with the public key from the certificate. Closing the
                            // CipherOutputStream is what flushes the final cipher block into
                            // outputStream, so toByteArray must come after close. Any failure,
                            // including OutOfMemoryError, yields an empty string.
                            try {
                                val privateKeyEntry = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                                val inCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                                inCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)
                                val outputStream = ByteArrayOutputStream()
                                val cipherOutputStream = CipherOutputStream(outputStream, inCipher)
                                cipherOutputStream.write(key)
                                cipherOutputStream.close()
                                val vals = outputStream.toByteArray()
                                Base64.encodeToString(vals, Base64.DEFAULT)
                            } catch (e: Exception) {
                                SdkLogger.error(
                                    "IBG-Core",
                                    "Error while encrypting key using RSA"
                                )
                                ErrorReporter.reportError(
                                    "Error while encrypting key using RSA",
                                    0,
                                    e
                                )
                                ""
                            } catch (e: OutOfMemoryError) {
                                SdkLogger.error(
                                    "IBG-Core",
                                    "OOM while encrypting key using RSA"
                                )
                                ErrorReporter.reportError(
                                    "OOM while encrypting key using RSA",
                                    0,
                                    e
                                )
                                ""
                            }
                        } else {
                            ""
                        }

                        // When encryption failed, an empty string is saved. Because of that, a
                        // later call whose cache is null enters the generation block again.
                        val editor = KeyPreferences.editor
                        if (editor != null) {
                            editor.putString("ib_encryption_key", aesEncryptionKey ?: "")
                            editor.apply()
                        }
                    }

                    // 读取已保存的加密 AES 密钥，并用 RSA 私钥解密
                    var encryptedAesKey = if (KeyPreferences.preferences != null) {
                        // Always re-reads the stored value, including right after saving it, so
                        // the key used comes from what was persisted rather than from the raw
                        // bytes above.
                        KeyPreferences.preferences!!.getString("ib_encryption_key", "")
                    } else {
                        ""
                    }

                    // getString may return null, so null is normalised to empty before Base64
                    // decoding.
                    encryptedAesKey = encryptedAesKey ?: ""
                    var aesEncryptedKeyBytes: ByteArray?
                    if (keyStore != null) {
                        try {
                            // Decrypts the Base64-decoded bytes with the RSA private key. The
                            // stream is read one byte at a time into a list and then copied into
                            // an exact-size array. Any exception or OOM sets the bytes to null.
                            aesEncryptedKeyBytes = Base64.decode(encryptedAesKey, Base64.DEFAULT)
                            //Now decrypt it
                            val privateKey = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                            val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                            rsaCipher.init(Cipher.DECRYPT_MODE, privateKey.privateKey)
                            val cipherInputStream = CipherInputStream(
                                ByteArrayInputStream(aesEncryptedKeyBytes), rsaCipher)
                            val values = ArrayList<Byte>()
                            var nextByte: Int
                            while (cipherInputStream.read().also { nextByte = it } != -1) {
                                values.add(nextByte.toByte())
                            }
                            aesEncryptedKeyBytes = ByteArray(values.size)
                            for (i in aesEncryptedKeyBytes.indices) {
                                aesEncryptedKeyBytes[i] = values[i]
                            }
                        } catch (e: Exception) {
                            SdkLogger.error(
                                "IBG-Core",
                                "Error while decrypting encryption key using RSA")
                            ErrorReporter.reportError(
                                "Error while decrypting encryption key using RSA",
                                0,
                                e)
                            aesEncryptedKeyBytes = null
                        } catch (e: OutOfMemoryError) {
                            SdkLogger.error(
                                "IBG-Core",
                                "OOM while decrypting key using RSA"
                            )
                            ErrorReporter.reportError(
                                "OOM while decrypting encryption key using RSA",
                                0,
                                e
                            )
                            aesEncryptedKeyBytes = null
                        }
                    } else {
                        aesEncryptedKeyBytes = null
                    }

                    // Null or zero-length decrypted bytes count as having no key. Otherwise the
                    // bytes are used directly as an AES SecretKeySpec.
                    encryptionKey = if (aesEncryptedKeyBytes == null || aesEncryptedKeyBytes.isEmpty()) {
                        null
                    } else {
                        SecretKeySpec(aesEncryptedKeyBytes, "AES")
                    }
                    if (encryptionKey == null) {
                        encryptionKey = StaticKeyProvider.a()
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 通过 AES 加密在 API 级别 >= 23 上生成密钥
                    val keyStore = AesKeyStore.keyStore
                    // A key is generated when the alias "aes_key" is missing, and also when the
                    // keystore itself is null. The key is 256-bit with GCM and no padding,
                    // configured through the KeyParams helpers. Failures are logged and reported
                    // but not thrown.
                    if (keyStore == null || !keyStore.containsAlias("aes_key")) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                            // KeyParams.prepare() runs before the builder chain is built.
                            KeyParams.prepare()
                            keyGenerator
                                .init(
                                    KeyParams.disableRandomizedEncryption(
                                        KeyParams.setKeySize256(
                                            KeyParams.aesKeyBuilder()
                                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                        )
                                    ).build()
                                )

                            keyGenerator.generateKey()
                        } catch (e: Exception) {
                            SdkLogger.error(
                                "IBG-Core",
                                "Failed to generate encryption key using keystore")
                            ErrorReporter.reportError(
                                "Failed to generate encryption key using keystore",
                                0,
                                e
                            )
                        }
                    }

                    // A null keystore gives null here, which leads to the static provider key
                    // below.
                    encryptionKey = keyStore?.getKey("aes_key", AesKeyStore.password)

                    if (encryptionKey == null) {
                        encryptionKey = StaticKeyProvider.a()
                    }
                }
            }

            // Returns the cached key on every later call, without checking whether the keystore
            // entry still exists.
            return encryptionKey
        }

        /**
         * Runs the wrapped task synchronously on the calling thread, so the returned future is
         * already done. get() returns the result, or throws ExecutionException if the task threw.
         */
        @JvmStatic
        fun executeTask(task: BackgroundTask): FutureTask<*> {
            val futureTask = FutureTask<Any>(DelayedTask(2, task))
            futureTask.run()
            return futureTask
        }

        /**
         * Determines whether the view has a content description defined.
         */
        @JvmStatic
        fun hasContentDescription(target: View)
           : Boolean {
            // Returns false for null and for text that is empty or only whitespace.
            val contentDescription = target.contentDescription
            return contentDescription != null && !contentDescription.isBlank()
        }

        /**
         * An empty vararg gives the shared immutable empty list; otherwise b_2 is given the whole
         * array range, from 0 to size.
         */
        @JvmStatic
        fun asList(vararg backingArray: Int): List<Int?>? {
            return if (backingArray.isEmpty()) {
                Collections.emptyList()
            } else {
                com.google.common.primitives.b_2(0, backingArray.size, backingArray)
            }
        }

        /**
         * Does nothing for a null directory, an unreadable listing or an empty one. Otherwise it
         * sorts a copy of the listing with IgnoreListChecker.sort and deletes the first entry. The
         * result of delete() is ignored.
         */
        @JvmStatic
        fun deleteOldestFile(directory: File?) {
            val files = directory?.listFiles()
            if (!files.isNullOrEmpty()) {
                val sorted = arrayListOf(*files)
                IgnoreListChecker.sort(sorted)

                val oldestFile = sorted[0]
                oldestFile.delete()
            }
        }

        /**
         * Narrows the value, then asks ErrorReporter.checkArgument whether it round-trips.
         * Example: 2147483648L narrows to -2147483648, which does not equal the input, so the
         * check receives false along with the "Out of range" message.
         */
        @JvmStatic
        fun toIntExact(value: Long): Int {
            val result = value.toInt()
            ErrorReporter.checkArgument(
                result.toLong() == value,
                "Out of range: %s",
                value
            )
            return result
        }

        /**
         * Builds a descriptor string in the form name(params)return. Options 3 gives all three
         * parts; 0 gives only the parenthesised parameter list.
         */
        @JvmStatic
        fun describeSignature(f: FunctionSymbol, options: Int): String {
            // 位 1：附加返回类型；位 2：附加方法名
            val isReturnType = (options and 1) != 0
            // Constructors are named "<init>"; any other function must be a NamedSymbol, or the
            // cast throws.
            val includeName = (options and 2) != 0
            val result = StringBuilder()
            if (includeName) {
                result.append(
                    when (f) {
                        is ConstructorSymbol -> "<init>"
                        else -> (f as NamedSymbol).name.asString()
                    }
                )
            }
            result.append("(")

            // The extension receiver type is written first inside the parentheses, followed by
            // each value parameter in order. Each type's text comes from b_2.B.
            val extensionReceiverParameter = f.extensionReceiverParameter
            if (extensionReceiverParameter != null) {
                result.append(
                    android.support.v4.media.session.b_2.B(extensionReceiverParameter.type, u_2.k, DescriptorTypeFactory.instance)
                )
            }
            for (parameter in f.valueParameters) {
                result.append(
                    android.support.v4.media.session.b_2.B(parameter.type, u_2.k, DescriptorTypeFactory.instance)
                )
            }
            result.append(")")
            // Constructors always end with "V". For other functions, returnType is
            // force-unwrapped, so a null return type throws when bit 1 is set.
            if (isReturnType) {
                if (f is ConstructorSymbol) {
                    result.append("V") // 无返回值
                } else {
                    // A Unit return becomes "V" only when Y_2.e is false for it and the function
                    // is not a getter; any other return type is mapped like the parameters.
                    if (BuiltInTypes.matchesName(f.returnType!!, BuiltInNames.unit) && !Y_2.e(f.returnType!!) && f !is GetterSymbol) {
                        result.append("V")
                    } else {
                        result.append(
                            android.support.v4.media.session.b_2.B(f.returnType!!, u_2.k, DescriptorTypeFactory.instance)
                        )
                    }
                }
            }
            return result.toString()
        }

        /**
         * Returns null when SymbolUtils.shouldSkip accepts the callable, when the callable is not
         * declared in a class with a non-special name, or when its original is not a
         * SimpleFunctionSymbol.
         */
        @JvmStatic
        fun getJvmSignature(c: CallableSymbol): String? {
            if (SymbolUtils.shouldSkip(c)) return null
            // methodName holds the containing ClassSymbol, not a name.
            val methodName = c.containingDeclaration.let {
                if (it !is ClassSymbol || it.name.isSpecial) null
                else it
            } ?: return null

            // ownerClass holds the original SimpleFunctionSymbol, and it is the one passed to
            // describeSignature.
            val ownerClass = c.original.let {
                if (it !is SimpleFunctionSymbol) null
                else it
            } ?: return null
            // Always requests both name and return type (options 3) and joins the result with the
            // class through e_2.J.
            return com.google.common.reflect.e_2.J(methodName, describeSignature(ownerClass, 3))
        }

        /**
         * Builds an ActionDispatcher over a new LocalDataSource each call, so two calls share no
         * data source.
         */
        @JvmStatic
        fun initDataSource(k: BaseActivity): ActionDispatcher {
            val applicationContext = k.applicationContext
            // Prefers the application context, so the data source keeps no reference to the
            // activity; the activity is used only when that context is null.
            val context = applicationContext ?: k
            return ActionDispatcher(LocalDataSource(context))
        }

        /**
         * A random UUID string paired with the constant 2; each call makes a new identifier.
         */
        @JvmStatic
        fun createSessionId(): SessionIdentifier {
            return SessionIdentifier(
                UUID.randomUUID().toString(),
                2
            )
        }

        /**
         * Draw a line segment
         */
        @JvmStatic
        fun drawSegment(canvas: Canvas, start: PointF, end: PointF, paint: Paint) {
            canvas.drawLine(start.x, start.y, end.x, end.y, paint)
        }

        /**
         * The counterpart of createTimestampedFile's naming. Returns -1 for a null file or a name
         * that is not a whole number after removing ".txt".
         */
        @JvmStatic
        fun parseFileTimestamp(file: File?): Long {
            if (file != null) {
                try {
                    val fileName = file.name
                    // replace removes every ".txt" occurrence, not just a suffix. Example:
                    // "12345.txt" gives 12345, while "notes.txt" gives -1 through the caught
                    // NumberFormatException.
                    return (if (fileName.contains(".txt")) {
                        fileName.replace(".txt", "")
                    } else {
                        fileName
                    }).toLong()
                } catch (e: Exception) {
                    // 文件名不是时间戳
                }
            }
            return -1
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun formatJsonEntry(json: JSONObject): String {
            // A missing or empty "value" gives just the key text; otherwise the result is "key ->
            // value". Example: {"key":"a","value":"b"} gives "a -> b". A missing "key" makes
            // json["key"] throw JSONException.
            val value: String? = json.optString("value", null)
            return if (!value.isNullOrEmpty()) {
                json["key"].toString() + " -> " + json["value"]
            } else {
                json["key"].toString()
            }
        }

        /**
         * Reads the first four bytes as a big-endian Int and ignores any bytes after them.
         */
        @JvmStatic
        fun bytesToInt(array: ByteArray): Int {
            val size = array.size
            // Fewer than 4 bytes fails require with IllegalArgumentException, carrying the
            // formatted size message.
            require(size >= 4) { StringFormatter.format("array too small: %s < %s", size, 4) }
            // Bytes 1 to 3 are masked with 0xff before shifting, so sign extension cannot spread
            // into higher bits. Byte 0 needs no mask because shl 24 pushes its extension out.
            // Example: [1,2,3,4] gives 0x01020304, which is 16909060.
            return ((array[0].toInt() shl 24) or (
                    (array[1].toInt() and 0xff shl 16)) or (
                    (array[2].toInt() and 0xff shl 8)) or (
                    array[3].toInt() and 0xff))
        }

        /**
         * Indexes 0 through 26 each map to a fixed one-character string; any other index,
         * including negatives, gives an empty string.
         */
        @JvmStatic
        fun indexToChar(index: Int): String {
            return when (index) {
                0 -> "P"
                1 -> "Ā"
                2 -> "ā"
                3 -> "Ă"
                4 -> "ă"
                5 -> "Ą"
                6 -> "ą"
                7 -> "Ć"
                8 -> "ć"
                9 -> "Ĉ"
                10 -> "ĉ"
                11 -> "Ċ"
                12 -> "ċ"
                13 -> "Č"
                14 -> "č"
                15 -> "Ď"
                16 -> "ď"
                17 -> "Đ"
                18 -> "đ"
                19 -> "Ē"
                20 -> "ē"
                21 -> "Ĕ"
                22 -> "ĕ"
                23 -> "Ė"
                24 -> "ė"
                25 -> "Ę"
                26 -> "ę"
                else -> ""
            }
        }

        /**
         * Returns a new [PointF] instance whose x,y coordinates are midway
         * between those of the specified points.
         */
        @JvmStatic
        fun midpoint(point1: PointF, point2: PointF): PointF {
            // Always returns a new point and leaves both inputs unchanged. Example: (0,0) and
            // (4,2) give (2,1).
            val result = PointF()
            result.x = (point1.x + point2.x) / 2.0f
            result.y = (point1.y + point2.y) / 2.0f
            return result
        }

        /**
         * Computes the perpendicular distance to the infinite line through start and end, not to
         * the segment, so a point beyond either end still measures against the extended line.
         */
        @JvmStatic
        fun distanceToLine(start: PointF, end: PointF, point: PointF): Double {
            val mStart = doubleArrayOf(start.x.toDouble(), start.y.toDouble())
            val mEnd = doubleArrayOf(end.x.toDouble(), end.y.toDouble())
            val mCursor = doubleArrayOf(point.x.toDouble(), point.y.toDouble())
            val dir = doubleArrayOf(mEnd[0] - mStart[0], mEnd[1] - mStart[1])
            val cStart = doubleArrayOf(mCursor[0] - mStart[0], mCursor[1] - mStart[1])
            // The 2D cross product of the direction and start-to-point vectors equals the line
            // length times the signed distance.
            val rect =
                dir[0] * cStart[1] - dir[1] * cStart[0] // may be either positive or negative
            // abs drops the side sign. Example: start (0,0), end (4,0), point (1,3) gives cross 12
            // divided by length 4, which is 3. When start equals end, the result is 0/0, which is
            // NaN.
            return abs(rect / sqrt(dir[0] * dir[0] + dir[1] * dir[1]))
        }

        @JvmField
        var instance: SharedState? = null

        @JvmField
        var encryptionKey: Key? = null
    }

    /**
     * Each of these six members has no body here, so every concrete subclass must supply all of
     * them.
     */
    abstract fun onSwap(waiter: WaiterNode, next: WaiterNode)

    abstract fun onThreadChanged(waiter: WaiterNode, thread: Thread)

    abstract fun onMessage(message: String)

    abstract fun onCompare(future: FutureState, expected: ListenerNode, update: ListenerNode): Boolean

    abstract fun onEquals(future: FutureState, expected: Any?, update: Any?): Boolean

    abstract fun onSorted(future: FutureState, expected: WaiterNode, update: WaiterNode): Boolean

    // Moved unchanged from BaseUtils: Guava's IntArrayAsList fast path of toIntArray, and the
    // location bean mapping of an instructor (library models).
    //
    //         if (collection is com.google.common.primitives.b_2) {
    //             return Arrays.copyOfRange(collection.a, collection.b, collection.c)
    //         }
    //
    //     @JvmStatic
    //     fun toDataModel(i: Instructor): InstructorBean {
    //         val instructorBean = InstructorBean()
    //         instructorBean.id = i.id
    //         instructorBean.venueName = i.name
    //         instructorBean.street = i.bio
    //         instructorBean.city = i.avatarUrl
    //         instructorBean.postalCode = i.email
    //         return instructorBean
    //     }
}
