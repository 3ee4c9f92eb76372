/*
 * Library members of the companion of app.util.ViewUtilsBase (R8-merged static helpers), moved here unchanged.
 * Out of the build: the real libraries are built. kotlin.random range helpers; Instabug session-row and
 * feature-request SQLite mappers, "user hello" sampling, attempt stats, JSON parsing; Google Tink
 * EllipticCurves.fieldSizeInBits; Material MotionUtils control point; kotlin-reflect javaField/javaMethod and
 * value classes; list-view height; reader lines.
 */
package app.util

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Adapter
import android.widget.ListView
import com.ixnolor.android.core.domain.entities.app.DownloadProgress.Phase
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.GeneralSecurityException
import java.security.spec.ECField
import java.security.spec.ECFieldFp
import java.security.spec.EllipticCurve
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.types.w_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import appcontext.AppContextHolder
import builtinnames.BuiltInNames
import commonutils.CommonUtils
import converters.Converters
import cursorvalues.getBooleanValue
import cursorvalues.getLongValue
import cursorvalues.getNullableString
import cursorvalues.getStringValue
import curves.CurveParams
import dbmanager.DatabaseManager
import descriptornames.DescriptorNames
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import diagnostics.Diagnostics
import dierrors.DependencyException
import org.koin.core.scope.Scope
import featurerequests.FeatureRequest
import inlineclasses.InlineClasses
import percentages.UserHelloPercentage
import questionmapping.QuestionMapper
import recipientinfo.MessageRecipientInfo
import recipients.RecipientItem
import reflectimpl.PropertyImpl
import reflectimpl.ReflectionUtil
import session.DeviceInfo
import session.ProductionUsage
import session.SessionInfo
import session.SessionTimes
import session.UserInfo
import sessiondb.SessionCursor
import settings.PercentagePrefs
import settings.SettingsManager
import storage.DbContentValues
import typeparams.TypeParameters
import unitdb.QuestionUpdateDb
import unitdb.UnitExtraDb
import unitdb.UnitExtraDetailsDb
import unitdb.UnitProgressStateDb
import app.data.realm.UnitUpdateDb
import unitmodels.ContentItem
import unitmodels.QuestionUpdate
import unitmodels.UnitContent
import app.model.UnitUpdate
import useridentity.UserIdentity

class ViewUtilsBaseLibrary {

        /**
         * Returns a random element from the range, drawn from the default random source.
         *
         * @throws IllegalArgumentException if the range is empty.
         */
        @JvmStatic
        fun kotlin.random.Random.nextIntInRange(range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // `nextInt(from, until)` excludes its upper end, so `last + 1` is only used while it
            // cannot overflow.
            return if (range.last < Int.MAX_VALUE) {
                kotlin.random.Random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                // For a range ending at Int.MAX_VALUE, shift down by one and add it back:
                // 5..Int.MAX_VALUE becomes nextInt(4, Int.MAX_VALUE) + 1, which yields 5 through
                // Int.MAX_VALUE.
                kotlin.random.Random.nextInt(range.first - 1, range.last) + 1
            } else {
                // Reached only for Int.MIN_VALUE..Int.MAX_VALUE, where any int is in range, so the
                // unbounded draw covers it.
                kotlin.random.Random.nextInt()
            }
        }

        /**
         * Returns a random element from the range, drawn from the default random source.
         *
         * @throws IllegalArgumentException if the range is empty.
         */
        @JvmStatic
        fun kotlin.random.Random.nextLongInRange(range: LongRange): Long {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // The same three cases as the Int version, with Long bounds, so that `last + 1L` never
            // wraps.
            return if (range.last < Long.MAX_VALUE) {
                kotlin.random.Random.nextLong(range.first, range.last + 1L)
            } else if (range.first > Long.MIN_VALUE) {
                kotlin.random.Random.nextLong(range.first - 1L, range.last) + 1L
            } else {
                kotlin.random.Random.nextLong()
            }
        }

        @JvmStatic
        fun InputStreamReader.readLines(): ArrayList<String> {
            val result = ArrayList<String>()

            // `use` closes the buffered reader, and with it this reader, even when reading throws.
            // Lines come back without their terminators, and an empty stream gives an empty list.
            this.buffered().use { br ->
                br.lineSequence().forEach { line ->
                    result.add(line)
                }
            }

            return result
        }

        @JvmStatic
        fun isValueClassType(type: w_2): Boolean {
            // The result of `type.Y().c()` counts when InlineClasses reports it inline and its
            // name is not BuiltInNames.excludedValueClassName.
            val declaredClass = type.Y().c()
            // Otherwise, if that value is a TypeParameterDescriptor, the check repeats on the
            // parameter's upper bound from TypeParameters.upperBoundOf, so a parameter bounded by
            // a value class counts too. A missing or non-parameter result gives false.
            return (declaredClass != null && InlineClasses.isInlineClass(declaredClass)
                    && DescriptorNames.fqNameOf(declaredClass as ClassDescriptor) != BuiltInNames.excludedValueClassName)
                    || ((type.Y().c() as? TypeParameterDescriptor)?.let { isValueClassType(TypeParameters.upperBoundOf(it)) } == true)
        }

        /**
         * Flattens a SessionInfo and its user, device and time parts into one row's values. The
         * column names must match the ones parseSession reads back, and `session_serial` is not
         * written here.
         */
        @JvmStatic
        fun toContentValues(sessionInfo: SessionInfo): DbContentValues {
            val contentValues = DbContentValues(12)

            //SESSION-INFO
            contentValues.putString("session_id", sessionInfo.sessionId, true)
            contentValues.putLong(false, "duration", sessionInfo.duration)
            contentValues.putColumnValue("v2_session_sent", Converters.toColumnValue(sessionInfo.isV2SessionSent), false)
            contentValues.putString("stitching_state", sessionInfo.stitchingState.name, false)
            contentValues.putString("sync_status", sessionInfo.syncStatus.name, true)
            // A null productionUsage is stored as null. Otherwise it writes its fields into a map
            // that is stored as one JSON object string, which parseSession decodes key by key.
            contentValues.putString(
                "production_usage",
                sessionInfo.productionUsage?.let { usage ->
                    val map = HashMap<String, Any>()
                    usage.writeTo(map)
                    JSONObject(map).toString()
                },
                false
            )
            // the random id is stored as its unsigned value
            contentValues.putLong(true, "session_random_id", sessionInfo.random.toLong() and 0xffffffffL)
            contentValues.putColumnValue("sr_enabled", Converters.toColumnValue(sessionInfo.isSRAllowed), true)
            contentValues.putColumnValue("sr_evaluated", Converters.toColumnValue(sessionInfo.isSREvaluated), true)

            // SESSION TIMES
            val sessionTimes: SessionTimes = sessionInfo.sessionTimes
            contentValues.putLong(false, "background_start_time", sessionTimes.backgroundStartTime)
            contentValues.putLong(false, "nano_start_time", sessionTimes.nanoStartTime)
            contentValues.putLong(false, "foreground_start_time", sessionTimes.foregroundStartTime)

            // USER-INFO
            val userInfo = sessionInfo.userInfo
            contentValues.putString("uuid", userInfo.uuid, true)
            contentValues.putString("user_events", userInfo.userEvents, false)
            contentValues.putString("user_attributes", userInfo.userAttributes, false)
            contentValues.putString("user_email", userInfo.email, false)
            contentValues.putString("user_name", userInfo.name ?: "", false)
            contentValues.putColumnValue("users_page_enabled", Converters.toColumnValue(userInfo.usersPageEnabled), false)

            // DEVICE_INFO
            val deviceInfo = sessionInfo.deviceInfo
            contentValues.putString("app_token", deviceInfo.appToken, false)
            contentValues.putString("os", deviceInfo.os, false)
            contentValues.putString("device", deviceInfo.device, false)
            contentValues.putString("sdk_version", deviceInfo.sdkVersion, false)
            contentValues.putString("app_version", deviceInfo.appVersion, false)
            contentValues.putString("locale", deviceInfo.locale, false)
            contentValues.putString("screen_size", deviceInfo.screenSize, false)

            // The detection column is put only when a value exists, so a null leaves the column
            // out of these values entirely.
            sessionInfo.ratingDialogDetection?.let { ratingDialogDetection ->
                contentValues.putString("rating_dialog_detection", ratingDialogDetection, false)
            }

            return contentValues
        }

        /**
         * Reverses attemptStatsToJson. A malformed string or any missing key makes the getters
         * throw JSONException, and that case returns the default AttemptStats() instead of
         * failing.
         */
        @JvmStatic
        fun parseAttemptStats(arrayString: String): AttemptStats {
            return try {
                val jsonObject = JSONObject(arrayString)
                AttemptStats(
                    Date(jsonObject.getLong("date")),
                    jsonObject.getInt("success_count"),
                    jsonObject.getInt("fail_count")
                )
            } catch (e: JSONException) {
                AttemptStats()
            }
        }

        @JvmStatic
        @Synchronized
        fun getFeatureRequests(): ArrayList<FeatureRequest> {
            // The database is opened per call and closed in `finally`, and `@Synchronized` keeps
            // calls that share the lock from overlapping.
            val dbHelper = DatabaseManager.getInstance()
            val db = dbHelper.openDatabase()
            val featureRequests = ArrayList<FeatureRequest>()
            var cursor: Cursor? = null
            try {
                cursor = db.query("feature_requests_table", null, null, null, null, null)
                // An empty table or a null cursor skips the loop and returns an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val featureRequest = FeatureRequest(UserIdentity.userName(), UserIdentity.userEmail(), CommonUtils.deviceToken())
                        // `getColumnIndex` gives -1 for a missing column, and the getter then
                        // throws. The generic catch below reports that, and the list returns with
                        // the rows read before the failure.
                        featureRequest.id = cursor.getLong(cursor.getColumnIndex("_id"))
                        featureRequest.title = cursor.getString(cursor.getColumnIndex("title"))
                        featureRequest.description = cursor.getString(cursor.getColumnIndex("description"))
                        // The enum's `valueOf` throws on a stored name it does not know, which
                        // ends the read the same way.
                        featureRequest.status = com.instabug.featuresrequest.models.b.a.valueOf(
                            cursor.getString(cursor.getColumnIndex("status"))
                        )
                        featureRequest.likesCount = cursor.getInt(cursor.getColumnIndex("likes_count"))
                        featureRequest.commentsCount = cursor.getInt(cursor.getColumnIndex("comments_count"))
                        // `liked` is stored as an integer, and only 1 reads as true.
                        featureRequest.liked = cursor.getInt(cursor.getColumnIndex("liked")) == 1
                        featureRequest.date = cursor.getLong(cursor.getColumnIndex("date"))
                        featureRequest.colorCode = cursor.getString(cursor.getColumnIndex("color_code"))
                        featureRequest.creatorName = cursor.getString(cursor.getColumnIndex("creator_name"))
                        featureRequest.voteStatus = com.instabug.featuresrequest.models.b.b.valueOf(
                            cursor.getString(cursor.getColumnIndex("ib_user_vote_status"))
                        )
                        featureRequests.add(featureRequest)
                    } while (cursor.moveToNext())
                }
            } catch (e: OutOfMemoryError) {
                // Out-of-memory errors are reported as non-fatal and swallowed here, like ordinary
                // exceptions, so callers get the partial list.
                Diagnostics.reportNonFatal("Error while getting feature requests from DB: " + e.message, 0, e)
            } catch (e: Exception) {
                Diagnostics.reportNonFatal("Error while getting feature requests from DB: " + e.message, 0, e)
            } finally {
                // The cursor is closed before the database, and both close even after an error.
                cursor?.close()
                db.close()
            }
            return featureRequests
        }

        @JvmStatic
        @Synchronized
        fun insertFeatureRequest(request: FeatureRequest) {
            val dbHelper = DatabaseManager.getInstance()
            val db = dbHelper.openDatabase()
            // Wraps the single insert in a transaction. The success mark is set only after
            // `insert` returns, so a throw reaches `endTransaction` with the transaction unmarked.
            db.beginTransaction()
            try {
                val contentValues = ContentValues()
                contentValues.put("_id", request.id)
                contentValues.put("title", request.title)
                contentValues.put("description", request.description)
                // The enums are stored by `name`, which is what getFeatureRequests passes back to
                // `valueOf`.
                contentValues.put("status", request.status.name)
                contentValues.put("likes_count", request.likesCount)
                contentValues.put("comments_count", request.commentsCount)
                contentValues.put("liked", request.liked)
                contentValues.put("date", request.date)
                contentValues.put("color_code", request.colorCode)
                contentValues.put("creator_name", request.creatorName)
                contentValues.put("ib_user_vote_status", request.voteStatus.name)
                db.insert("feature_requests_table", contentValues)
                db.setTransactionSuccessful()
            } catch (e: OutOfMemoryError) {
                Diagnostics.reportNonFatal("Error while inserting feature-request to DB: " + e.message, 0, e)
            } catch (e: Exception) {
                Diagnostics.reportNonFatal("Error while inserting feature-request to DB: " + e.message, 0, e)
            } finally {
                // `endTransaction` runs before the database closes, on both the success and the
                // failure path.
                db.endTransaction()
                db.close()
            }
        }

        /**
         * Sets the list's height to the sum of its rows' measured heights plus the dividers
         * between them, so the list can sit inside a scrolling parent at full height. A null list
         * or a null adapter leaves it unchanged.
         */
        @JvmStatic
        fun fitListViewHeight(listView: ListView?) {
            if (listView != null) {
                val listAdapter: Adapter = listView.adapter ?: return

                // Rows are measured no wider than the list's current width, with unbounded height,
                // so each reports its natural height.
                val desiredWidth =
                    View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)

                var totalHeight = 0
                for (i in 0 until listAdapter.count) {
                    // A fresh view is made for every row, with no recycled view passed in. A row
                    // that comes back null adds no height.
                    val listItem: View = listAdapter.getView(i, null, listView) ?: continue
                    listItem.measure(
                        desiredWidth,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    totalHeight += listItem.measuredHeight
                }

                val params: ViewGroup.LayoutParams = listView.layoutParams
                // Three rows of 40 px with a 2 px divider give 120 + 2 × (3 − 1) = 124 px.
                params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)

                listView.layoutParams = params
                // Setting the params alone does not redraw, so a layout pass is requested for the
                // new height.
                listView.requestLayout()
            }
        }

        /**
         * Decides whether this user falls inside the allowed share for `spanConfigKey` and records
         * that in SettingsManager. The random draw is stored under `<key>_percentage`, so later
         * calls reuse it and the same user gets the same answer while the stored values are
         * non-zero.
         */
        @JvmStatic
        fun updateUserAllowedHello(
            spanConfigKey: String,
            maxAllowedHelloPercentage: Double
        ) {
            // With no settings instance nothing is read, drawn or stored.
            if (SettingsManager.getInstance() == null)
                return

            // read the stored percentage data, if any
            val userHelloPercentageData = UserHelloPercentage()
            val prefsStore = PercentagePrefs.getInstance()
            if (prefsStore != null) {
                // Starts as the empty string, which is used when preferences are missing. A null
                // from `getString` skips parsing, so the defaults of a new UserHelloPercentage
                // stay.
                var storedData: String? = ""
                val preferences = prefsStore.preferences
                if (preferences != null) {
                    storedData = preferences.getString(spanConfigKey + "_percentage", "")
                }
                if (storedData != null) {
                    userHelloPercentageData.fromJson(storedData)
                }
            }

            // draw a new random percentage when either value is still 0.0
            if (userHelloPercentageData.maxAllowedPercentage == 0.0 ||
                userHelloPercentageData.percentage == 0.0
            ) {
                // `nextDouble` lies in [0, 1) and is rounded to two places half up, so 0.4567
                // becomes 0.46 and 0.996 becomes 1.0.
                val newPercentage = BigDecimal.valueOf(Random().nextDouble() * 1.0)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()

                // A stored maximum of 0.0 forces a new draw on the next call, so passing 0.0 as
                // the maximum re-rolls the user every time.
                userHelloPercentageData.percentage = newPercentage
            }

            // set maxAllowedHelloPercentage to be the allowed percentage
            userHelloPercentageData.maxAllowedPercentage = maxAllowedHelloPercentage


            // the user is allowed when the random percentage is below the maximum
            val isNewUserAllowedHello =
                userHelloPercentageData.percentage < maxAllowedHelloPercentage

            // Settings are checked a second time before anything is written, so a missing instance
            // here leaves both the stored data and the flag unchanged.
            if (SettingsManager.getInstance() == null)
                return

            // store the percentage data in shared preferences
            if (AppContextHolder.getContext() != null) {
                // The stored data is rewritten with the new maximum on every call, not only after
                // a new draw.
                val editor = PercentagePrefs.getInstance()!!.editor
                if (editor != null) {
                    editor.putString(spanConfigKey + "_percentage", userHelloPercentageData.toJson())
                    // `apply` writes asynchronously. The allowed flag below is set whether or not
                    // this write took place.
                    editor.apply()
                }
            }

            // update the allowed flag in the settings
            SettingsManager.setUserAllowedHello(spanConfigKey, isNewUserAllowedHello)

        }

        @JvmStatic
        @Throws(JSONException::class)
        fun attemptStatsToJson(data: AttemptStats): String {
            // Produces the three keys parseAttemptStats reads. The date is stored as epoch
            // milliseconds, so the round trip keeps millisecond precision.
            val jsonObject = JSONObject()
            jsonObject.put("date", data.date.time)
            jsonObject.put("success_count", data.successCount)
            jsonObject.put("fail_count", data.failCount)
            return jsonObject.toString()
        }

        /**
         * Uses half-open notation: the upper bound is excluded.
         */
        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String = "Random range is empty: [$from, $until)."

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fieldSizeInBits(curve: EllipticCurve): Int {
            val spec = CurveParams.defaultSpec
            val field: ECField = curve.field
            // Only prime fields are accepted. Any other ECField kind, such as a binary field, ends
            // in the GeneralSecurityException below.
            if (field is ECFieldFp) {
                val p: BigInteger = (field as ECFieldFp).p
                // Returns the bit length of p − 1. For p = 7, p − 1 = 6 = 110 in binary, which
                // gives 3.
                return p.subtract(BigInteger.ONE).bitLength()
            }
            throw GeneralSecurityException("Only curves over prime order fields are supported")
        }

        @JvmStatic
        fun parseControlPoint(
            controlPoints: Array<String>,
            index: Int
        ): Float {
            // A non-numeric entry throws NumberFormatException from `toFloat`, and an out-of-range
            // index throws from the array access.
            val value: Float = controlPoints[index].toFloat()
            // "0.42" passes as 0.42, while "1.5" fails with IllegalArgumentException. Both ends, 0
            // and 1, are allowed.
            require(!(value < 0f || value > 1f)) { "Motion easing control point value must be between 0 and 1; instead got: $value" }
            return value
        }

        @JvmStatic
        fun javaFieldOf(property: KProperty<*>): Field? {
            val impl: PropertyImpl? = ReflectionUtil.asPropertyImpl(property)
            // A property that ReflectionUtil cannot view as a PropertyImpl gives null. Otherwise
            // reading the lazy value performs the lookup on first use, and the field itself may
            // still be null.
            return if (impl != null) (impl.javaFieldLazy as Lazy<*>).value as Field? else null
        }

        @JvmStatic
        fun javaMethodOf(function: KFunction<*>): Method? {
            val caller = ReflectionUtil.asCallableImpl(function)
            val member = caller?.caller()?.member()
            // Null unless the caller's member is a Method. Any other member kind, or no caller at
            // all, gives null.
            return member as? Method
        }

        /**
         * Rebuilds a SessionInfo from one stored row, reading the columns toContentValues writes
         * plus `session_serial`. Required getters are used for id, uuid, device, os and the enum
         * names, and the nullable getters for the rest.
         */
        @JvmStatic
        fun parseSession(jsonSession: SessionCursor): SessionInfo {

            val sessionSerial = jsonSession.getLongValue("session_serial")
            val sessionId = jsonSession.getStringValue("session_id")


            // user info
            val uuid = jsonSession.getStringValue("uuid")
            val name = jsonSession.getNullableString("user_name")
            val email = jsonSession.getNullableString("user_email")
            val usersPageEnabled = jsonSession.getBooleanValue("users_page_enabled")
            val userEvents = jsonSession.getNullableString("user_events")
            val userAttributes = jsonSession.getNullableString("user_attributes")
            val userInfo = UserInfo(uuid, name, email, userAttributes, usersPageEnabled, userEvents)

            // device info
            val device = jsonSession.getStringValue("device")
            val sdkVersion = jsonSession.getNullableString("sdk_version")
            val appToken = jsonSession.getNullableString("app_token")
            val appVersion = jsonSession.getNullableString("app_version")
            val os = jsonSession.getStringValue("os")
            val locale = jsonSession.getNullableString("locale")
            val screenSize = jsonSession.getNullableString("screen_size")
            val deviceInfo =
                DeviceInfo(appToken, os, device, appVersion, sdkVersion, locale, screenSize)

            // The enum's `valueOf` throws on a stored name it does not know, and so does the sync
            // status below.
            val stitchingState = com.instabug.library.model.v3Session.l_2.valueOf(jsonSession.getStringValue("stitching_state"))
            val duration = jsonSession.getLongValue("duration")
            val productionUsageString = jsonSession.getNullableString("production_usage")
            // A null column gives a null productionUsage. Malformed JSON throws JSONException out
            // of this method, while absent keys fall back to "other" and false.
            val productionUsage: ProductionUsage? = productionUsageString?.let { productionUsestr ->
                var su: String
                var pua: Boolean
                var pub: Boolean
                var puc: Boolean
                var pufr: Boolean
                var pus: Boolean


                JSONObject(productionUsestr).also { productionUsageJson ->
                    su = productionUsageJson.optString("su", "other")
                    pua = productionUsageJson.optBoolean("pua", false)
                    pub = productionUsageJson.optBoolean("pub", false)
                    puc = productionUsageJson.optBoolean("puc", false)
                    pufr = productionUsageJson.optBoolean("pufr", false)
                    pus = productionUsageJson.optBoolean("pus", false)
                }

                // The values are passed in the constructor's parameter order, which differs from
                // the order they were read above.
                return@let ProductionUsage(su, pub, pus, pufr, pua, puc)

            }

            val sessionNanoStartTime = jsonSession.getLongValue("nano_start_time")
            val sessionForegroundStateTime = jsonSession.getLongValue("foreground_start_time")
            val sessionBackgroundStateTime = jsonSession.getLongValue("background_start_time")
            // The arguments go in as nano, background, foreground, which is not the column order
            // read just above.
            val sessionTimes = SessionTimes(
                sessionNanoStartTime,
                sessionBackgroundStateTime,
                sessionForegroundStateTime,
            )

            val isV2Sent: Boolean = jsonSession.getBooleanValue("v2_session_sent")
            val syncStatus = com.instabug.library.model.v3Session.m_2.valueOf(jsonSession.getStringValue("sync_status"))
            // This undoes the unsigned storage in toContentValues: a random id of −1 is stored as
            // 4294967295 and narrows back to −1 here.
            val sessionRandomId = jsonSession.getLongValue("session_random_id").toInt()
            val isSRAllowed = jsonSession.getBooleanValue("sr_enabled")
            val isSREvaluated = jsonSession.getBooleanValue("sr_evaluated")
            val ratingDialogDetection = jsonSession.getNullableString("rating_dialog_detection")

            return SessionInfo(
                serial = sessionSerial,
                sessionId = sessionId,
                random = sessionRandomId,
                userInfo = userInfo,
                deviceInfo = deviceInfo,
                stitchingState = stitchingState,
                isV2SessionSent = isV2Sent,
                sessionTimes = sessionTimes,
                productionUsage = productionUsage,
                duration = duration,
                syncStatus = syncStatus,
                isSRAllowed = isSRAllowed,
                isSREvaluated = isSREvaluated,
                ratingDialogDetection = ratingDialogDetection,
            )
        }

        /**
         * True only when the signature begins with the prefix directly followed by "(" and ends
         * with ")". Prefix "foo" matches "foo(int)", but not "foobar()" or "foo(int)V".
         */
        @JvmStatic
        fun isCallOf(methodSignature: String, callPrefix: String): Boolean {
            return methodSignature.startsWith("$callPrefix(")
                    && methodSignature.endsWith(")")
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseJsonIfPossible(rawValue: Any): Any {
            // Non-JSON-looking values come back as the original object, not as its string.
            var jsonArray = rawValue
            // Only the first and last characters are checked. A value such as "[a" stays unparsed,
            // while "[x]" passes the check and then throws JSONException from the parser.
            if (rawValue.toString().startsWith("[")
                && rawValue.toString().endsWith("]")
            ) {
                jsonArray = JSONArray(rawValue.toString())
            } else if (rawValue.toString().startsWith("{") && rawValue.toString().endsWith("}")) {
                // Objects are checked after arrays, and a value shaped like both is parsed as an
                // array.
                jsonArray = JSONObject(rawValue.toString())
            }
            return jsonArray
        }

        /**
         * Starts null. Together with setFrameMethodFetched, which starts false, it can tell a
         * lookup that has not happened from one that found nothing.
         */
        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameMethodFetched = false

        /**
         * Starts null, paired in the same way with viewFlagsFetched, which starts false.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        /**
         * Starts true, as do the two transform flags below.
         */
        @JvmField
        var transitionAlphaAvailable = true

        @JvmField
        var transformToGlobalAvailable = true

        @JvmField
        var transformToLocalAvailable = true
}
