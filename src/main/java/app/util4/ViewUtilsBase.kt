package app.util4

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
import screens.BaseActivity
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

open class ViewUtilsBase {

    open fun setFrame(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The lookup runs once per process. The flag is set even when the lookup fails, so later
        // calls skip it and do nothing.
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                )
                setFrameMethod?.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameMethodFetched = true
        }

        setFrameMethod?.let { setFrameMethod ->
            try {
                // An IllegalAccessException is dropped. An exception thrown inside setFrame itself
                // is rethrown with its own cause unwrapped.
                setFrameMethod.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                return
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }

    }

    /**
     * Calls View.setTransitionAlpha(float), falling back to View.setAlpha(float)
     * once the former turns out to be unavailable.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        // A NoSuchMethodError clears the flag for the whole process, so every later call goes
        // straight to alpha.
        if (transitionAlphaAvailable) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        view.alpha = alpha
    }

    open fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaAvailable) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Set the view's visibility flags through the hidden mViewFlags field
     *
     * @param view The view to change
     * @param mask The new visibility (one of GONE, INVISIBLE or VISIBLE)
     */
    open fun setViewFlags(view: View, mask: Int) {
        if (!viewFlagsFetched) {
            try {
                // If the field is missing, viewFlagsField stays null and setViewFlags does
                // nothing.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                // Only the bits in 0xc are replaced, so mask must stay within them. Example: old
                // flags 0xd with GONE (8) gives (0xd and 0x...f3) or 8 = 0x9, and bit 0x1 is kept.
                val oldViewFlags = field.getInt(view)
                // 0xc covers the visibility bits of the flags
                val newViewFlags = oldViewFlags and 0xc.inv() or mask
                field.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
                return
            }
        }
    }

    open fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        // When the method is unavailable, the matrix is left unchanged.
        if (transformToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix)
            } catch (e: NoSuchMethodError) {
                transformToGlobalAvailable = false
            }
        }
    }

    /**
     * Transforms a Matrix from the coordinate system of the window to the one of the view.
     *
     * @param view   The view to transform to
     * @param matrix The matrix to be transformed
     */
    open fun transformMatrixToLocal(view: View, matrix: Matrix) {
        if (transformToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix)
            } catch (e: NoSuchMethodError) {
                transformToLocalAvailable = false
            }
        }
    }

    /**
     * These fields are shared by every instance. Each *Fetched flag marks that a lookup was tried,
     * not that it succeeded.
     */
    companion object {

        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameMethodFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        @JvmField
        var transitionAlphaAvailable = true

        @JvmField
        var transformToGlobalAvailable = true

        @JvmField
        var transformToLocalAvailable = true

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
            // Random.nextInt(from, until) excludes its upper bound, so last + 1 works only while
            // last < Int.MAX_VALUE. Otherwise the range is shifted down by one and 1 is added
            // back: 0..Int.MAX_VALUE draws from nextInt(-1, Int.MAX_VALUE) and gives
            // 0..Int.MAX_VALUE. When the range covers every Int, plain nextInt() already spans it.
            // The receiver is never used.
            return if (range.last < Int.MAX_VALUE) {
                kotlin.random.Random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                kotlin.random.Random.nextInt(range.first - 1, range.last) + 1
            } else {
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
            // Same three cases as nextIntInRange, for Long. With last == Long.MAX_VALUE the range
            // is shifted down by one to avoid overflowing last + 1L. With
            // Long.MIN_VALUE..Long.MAX_VALUE, nextLong() covers the whole range.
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
            // use closes the reader, and the wrapped reader with it. Lines come without
            // terminators, and an empty stream gives an empty list.
            val result = ArrayList<String>()

            this.buffered().use { br ->
                br.lineSequence().forEach { line ->
                    result.add(line)
                }
            }

            return result
        }

        /**
         * Does nothing when the parent is null or not a ViewGroup.
         */
        @JvmStatic
        fun removeFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        fun isValueClassType(type: w_2): Boolean {
            val declaredClass = type.Y().c()
            return (declaredClass != null && InlineClasses.isInlineClass(declaredClass)
                    && DescriptorNames.fqNameOf(declaredClass as ClassDescriptor) != BuiltInNames.excludedValueClassName)
                    || ((type.Y().c() as? TypeParameterDescriptor)?.let { isValueClassType(TypeParameters.upperBoundOf(it)) } == true)
        }


        @JvmStatic
        fun toRecipientList(recipients: MessageSearchRecipientsJson): ArrayList<RecipientItem> {
            val ret = ArrayList<RecipientItem>()

            // Synthetic rows use negative ids: -1 for all users, -2 for system admins, and -3 to
            // -6 as header rows for users, courses, groups and branches. Each header carries its
            // group's size.
            if (recipients.allUsers == true) {
                ret.add(RecipientItem(
                        -1,
                        "",
                        null, RecipientType.all_users,
                        0))
            }

            if (recipients.systemAdmins == true) {
                ret.add(RecipientItem(
                        -2,
                        "",
                        null, RecipientType.system_admins,
                        0))
            }

            // Each header is followed by its members, and a null or empty list adds neither.
            // Example: 2 users and 1 course give [header -3 (2), user, user, header -4 (1),
            // course].
            recipients.users?.map { it as MessageRecipientInfo }?.toMutableList()?.let { users ->

                if (users.isNotEmpty()) {
                    ret.add(RecipientItem(
                        -3,
                        "",
                        null, RecipientType.unknown, users.size))

                    // The cast keeps the same objects, so setRecipientType changes the instances
                    // held by the incoming recipients.
                    ret.addAll(users.onEach { it.setRecipientType(RecipientType.user) }.map { RecipientItem(it) })
                }
            }

            recipients.courses?.map { it as MessageRecipientInfo }?.toMutableList()?.let { courses ->

                if (courses.isNotEmpty()) {
                    ret.add(RecipientItem(
                            -4,
                            "",
                            null, RecipientType.unknown, courses.size))

                    ret.addAll(courses.onEach { it.setRecipientType(RecipientType.course) }.map { RecipientItem(it) })
                }
            }


            recipients.groups?.map { it as MessageRecipientInfo }?.toMutableList()?.let { groups ->

                if (groups.isNotEmpty()) {
                    ret.add(RecipientItem(
                            -5,
                            "",
                            null, RecipientType.unknown, groups.size))

                    ret.addAll(groups.onEach { it.setRecipientType(RecipientType.group) }.map { RecipientItem(it) })
                }
            }

            recipients.branches?.map { it as MessageRecipientInfo }?.toMutableList()?.let { branches ->

                if (branches.isNotEmpty()) {
                    ret.add(RecipientItem(
                            -6,
                            "",
                            null, RecipientType.unknown, branches.size))

                    ret.addAll(branches.onEach { it.setRecipientType(RecipientType.branch) }.map { RecipientItem(it) })
                }
            }


            return ret
        }

        @JvmStatic
        fun setVisibleWithFade(
            view: View,
            isVisible: Boolean,
            animate: Boolean
        ) {
            // fade duration comes from an integer resource
            val animationDuration =
                if (animate) view.resources.getInteger(2131427346) else 0

            if (isVisible) {
                // Alpha is reset first so the fade always starts from transparent. Hiding is
                // immediate, with no fade. With animate false the duration is 0.
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(animationDuration.toLong())

            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun scaleIn(view: View) {
            // Visibility is set when the animation starts, so a view left GONE by scaleOut
            // reappears while it grows.
            view.animate().setDuration(200L).withStartAction { view.visibility = View.VISIBLE }
                .scaleX(1.0f).scaleY(1.0f).start()
        }

        @JvmStatic
        fun toContentValues(sessionInfo: SessionInfo): DbContentValues {
            // 12 is only the initial capacity, and more columns than that are put below.
            val contentValues = DbContentValues(12)

            //SESSION-INFO
            contentValues.putString("session_id", sessionInfo.sessionId, true)
            contentValues.putLong(false, "duration", sessionInfo.duration)
            contentValues.putColumnValue("v2_session_sent", Converters.toColumnValue(sessionInfo.isV2SessionSent), false)
            contentValues.putString("stitching_state", sessionInfo.stitchingState.name, false)
            contentValues.putString("sync_status", sessionInfo.syncStatus.name, true)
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
            // A null name is stored as "", so it reads back as an empty string, not null.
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

            // When the value is null the column is not written at all.
            sessionInfo.ratingDialogDetection?.let { ratingDialogDetection ->
                contentValues.putString("rating_dialog_detection", ratingDialogDetection, false)
            }

            return contentValues
        }

        @JvmStatic
        fun toUnitUpdateDb(question: UnitUpdate, qFields: List<String>?): UnitUpdateDb {
            val qBuilder = UnitUpdateDb()
            // qFields names the fields to leave out. null copies all of them. A listed field keeps
            // UnitUpdateDb's default, e.g. ["reply", "attachment_id"] skips those two.
            if (qFields == null || !qFields.contains("id")) {
                qBuilder.id = question.id
            }
            if (qFields == null || !qFields.contains("course_id")) {
                qBuilder.courseId = question.courseId
            }
            if (qFields == null || !qFields.contains("time")) {
                qBuilder.time = question.time
            }
            if (qFields == null || !qFields.contains("totaltime")) {
                qBuilder.totalTime = question.totalTime
            }
            if (qFields == null || !qFields.contains("status")) {
                qBuilder.status = question.status.toString()
            }
            if (qFields == null || !qFields.contains("score")) {
                qBuilder.score = question.score
            }
            if (qFields == null || !qFields.contains("questions")) {
                val qs: List<QuestionUpdate>? = question.questions
                (qs?.map { QuestionMapper.toDbModel(it, null) })?.toMutableList().let { qb ->
                    qBuilder.questions.clear()
                    if (qb != null) {
                        // Each converted question must be a QuestionUpdateDb; anything else throws
                        // ClassCastException.
                        qBuilder.questions.addAll(qb.map { it as QuestionUpdateDb })
                    }
                }
            }
            if (qFields == null || !qFields.contains("extra")) {
                qBuilder.extra = question.extra?.let { e ->
                    val ee = UnitExtraDb()
                    // The safe cast gives null when the converter returns another type, and the
                    // details are then stored as null.
                    ee.setDetails(e.details?.let { Converters.toDetailsDb(it, null) } as? UnitExtraDetailsDb)
                    ee.setProgressState(
                        e.progressState?.let { ef ->
                            UnitProgressStateDb().also { it.value = ef.value; it.state = ef.state }
                        }
                    )
                    ee
                }
            }
            if (qFields == null || !qFields.contains("reply_type")) {
                qBuilder.replyType = question.replyType.toString()
            }
            if (qFields == null || !qFields.contains("reply")) {
                qBuilder.reply = question.reply
            }
            if (qFields == null || !qFields.contains("attachment_id")) {
                qBuilder.attachmentId = question.attachmentId
            }
            return qBuilder
        }

        @JvmStatic
        fun toJson(info: MessageRecipientInfo) =
            MessageRecipientInfoJson().also {
                it.id = info.id
                it.name = info.name
                it.surname = info.surname
                it.login = info.login
                it.email = info.email
                it.avatar = info.avatar
                it.status = info.status
                it.type = info.type
            }

        @JvmStatic
        fun parseAttemptStats(arrayString: String): AttemptStats {
            // A malformed string or a missing key gives a default AttemptStats instead of
            // throwing. The keys match attemptStatsToJson.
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
            // @Synchronized serializes this method with insertFeatureRequest, so a read and an
            // insert never share the database at once.
            val dbHelper = DatabaseManager.getInstance()
            val db = dbHelper.openDatabase()
            val featureRequests = ArrayList<FeatureRequest>()
            var cursor: Cursor? = null
            try {
                // Any failure, including OutOfMemoryError, is reported and the rows read so far
                // are returned. The cursor and database are always closed.
                cursor = db.query("feature_requests_table", null, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val featureRequest = FeatureRequest(UserIdentity.userName(), UserIdentity.userEmail(), CommonUtils.deviceToken())
                        // getColumnIndex returns -1 for a missing column, and the getter then
                        // throws, which ends the loop early. valueOf also throws for an unknown
                        // stored name.
                        featureRequest.id = cursor.getInt(cursor.getColumnIndex("_id")).toLong()
                        featureRequest.title = cursor.getString(cursor.getColumnIndex("title"))
                        featureRequest.description = cursor.getString(cursor.getColumnIndex("description"))
                        featureRequest.status = com.instabug.featuresrequest.models.b.a.valueOf(
                            cursor.getString(cursor.getColumnIndex("status"))
                        )
                        featureRequest.likesCount = cursor.getInt(cursor.getColumnIndex("likes_count"))
                        featureRequest.commentsCount = cursor.getInt(cursor.getColumnIndex("comments_count"))
                        // liked is written from a Boolean and read back as an integer, where 1
                        // means true.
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
                Diagnostics.reportNonFatal("Error while getting feature requests from DB: " + e.message, 0, e)
            } catch (e: Exception) {
                Diagnostics.reportNonFatal("Error while getting feature requests from DB: " + e.message, 0, e)
            } finally {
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
            // setTransactionSuccessful runs only after the insert, so any failure rolls back in
            // endTransaction. The error is reported, not passed to the caller.
            db.beginTransaction()
            try {
                val contentValues = ContentValues()
                contentValues.put("_id", request.id)
                contentValues.put("title", request.title)
                contentValues.put("description", request.description)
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
                db.endTransaction()
                db.close()
            }
        }

        @JvmStatic
        fun fitListViewHeight(listView: ListView?) {
            if (listView != null) {
                val listAdapter: Adapter = listView.adapter ?: return

                // listView.width is 0 before the first layout, so this is meaningful only after
                // the list has been laid out.
                val desiredWidth =
                    View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)

                var totalHeight = 0
                for (i in 0 until listAdapter.count) {
                    // Passing null as convertView inflates every row fresh, so the cost grows with
                    // the adapter count.
                    val listItem: View = listAdapter.getView(i, null, listView) ?: continue
                    listItem.measure(
                        desiredWidth,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    totalHeight += listItem.measuredHeight
                }

                val params: ViewGroup.LayoutParams = listView.layoutParams
                // Dividers sit between rows, hence count - 1. Three 40px rows with a 2px divider
                // give 124.
                params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)

                listView.layoutParams = params
                listView.requestLayout()
            }
        }

        @JvmStatic
        fun hideKeyboard(activity: BaseActivity?) {
            activity?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view = activity.currentFocus
                // A throwaway view stands in when nothing has focus.
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }


        @JvmStatic
        fun updateUserAllowedHello(
            spanConfigKey: String,
            maxAllowedHelloPercentage: Double
        ) {
            if (SettingsManager.getInstance() == null)
                return

            // read the stored percentage data, if any
            val userHelloPercentageData = UserHelloPercentage()
            val prefsStore = PercentagePrefs.getInstance()
            if (prefsStore != null) {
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
                // nextDouble() is in [0, 1), rounded to two decimals HALF_UP. For example, 0.4567
                // becomes 0.46, and 0.996 becomes 1.0.
                val newPercentage = BigDecimal.valueOf(Random().nextDouble() * 1.0)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()

                userHelloPercentageData.percentage = newPercentage
            }

            // set maxAllowedHelloPercentage to be the allowed percentage
            userHelloPercentageData.maxAllowedPercentage = maxAllowedHelloPercentage


            // the user is allowed when the random percentage is below the maximum
            val isNewUserAllowedHello =
                userHelloPercentageData.percentage < maxAllowedHelloPercentage

            // If the settings instance is gone by now, nothing is persisted and the flag is not
            // updated.
            if (SettingsManager.getInstance() == null)
                return

            // store the percentage data in shared preferences
            if (AppContextHolder.getContext() != null) {
                // Preferences are written only when an application context is present. The allowed
                // flag below is updated either way.
                val editor = PercentagePrefs.getInstance()!!.editor
                if (editor != null) {
                    editor.putString(spanConfigKey + "_percentage", userHelloPercentageData.toJson())
                    editor.apply()
                }
            }

            // update the allowed flag in the settings
            SettingsManager.setUserAllowedHello(spanConfigKey, isNewUserAllowedHello)

        }

        @JvmStatic
        fun resolveApplication(scope: Scope): Application {
            // Any resolution failure becomes a DependencyException with code 2, and the original
            // exception is not attached.
            return try {
                scope.get(Application::class, null, null) as Application
            } catch (e: Exception) {
                throw DependencyException(
                        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                        2
                )
            }
        }

        @JvmStatic
        fun resolveContext(scope: Scope): Context {
            return try {
                scope.get(Context::class, null, null) as Context
            } catch (e: Exception) {
                throw DependencyException(
                        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                        2
                )
            }
        }

        @JvmStatic
        fun captureBitmap(view: View): Bitmap {
            // createBitmap throws IllegalArgumentException for a zero width or height, so the view
            // must be laid out. ARGB_8888 uses 4 bytes per pixel, so 1080x1920 takes about 8.3 MB.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun attemptStatsToJson(data: AttemptStats): String {
            val jsonObject = JSONObject()
            // date is stored as epoch milliseconds and read back with Date(long) in
            // parseAttemptStats.
            jsonObject.put("date", data.date.time)
            jsonObject.put("success_count", data.successCount)
            jsonObject.put("fail_count", data.failCount)
            return jsonObject.toString()
        }

        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String = "Random range is empty: [$from, $until)."

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fieldSizeInBits(curve: EllipticCurve): Int {
            val spec = CurveParams.defaultSpec
            val field: ECField = curve.field
            if (field is ECFieldFp) {
                val p: BigInteger = (field as ECFieldFp).p
                // Bit length of p - 1. For p = 23, 22 is 10110 in binary, which gives 5. Fields
                // that are not ECFieldFp throw below.
                return p.subtract(BigInteger.ONE).bitLength()
            }
            throw GeneralSecurityException("Only curves over prime order fields are supported")
        }

        @JvmStatic
        fun contentHeight(view: View): Float {
            // Height 100 with padding 8 top and 12 bottom gives 80.
            return (view.height - view.paddingTop).toFloat() - view.paddingBottom.toFloat()
        }

        @JvmStatic
        fun parseControlPoint(
            controlPoints: Array<String>,
            index: Int
        ): Float {
            // index must be in bounds, and a non-numeric entry throws NumberFormatException.
            // Values are accepted in 0..1 inclusive.
            val value: Float = controlPoints[index].toFloat()
            require(!(value < 0f || value > 1f)) { "Motion easing control point value must be between 0 and 1; instead got: $value" }
            return value
        }

        @JvmStatic
        fun countActiveDownloads(executions: List<*>): Int {
            val list = ArrayList<Any?>()
            for (element in executions) {
                val ad = element as ActiveDownload
                // Every element must be an ActiveDownload, or the cast throws. A download is left
                // out only when it is both STOPPED and inactive.
                if (ad.progress.phase != Phase.STOPPED || ad.isActive()) list.add(element)
            }
            return list.size
        }

        @JvmStatic
        fun javaFieldOf(property: KProperty<*>): Field? {
            val impl: PropertyImpl? = ReflectionUtil.asPropertyImpl(property)
            // Returns null when asPropertyImpl gives null.
            return if (impl != null) (impl.javaFieldLazy as Lazy<*>).value as Field? else null
        }

        @JvmStatic
        fun javaMethodOf(function: KFunction<*>): Method? {
            val caller = ReflectionUtil.asCallableImpl(function)
            val member = caller?.caller()?.member()
            // Any member that is not a Method gives null.
            return member as? Method
        }

        @JvmStatic
        fun groupItemsByIndex(config: UnitContent): ArrayList<List<ContentItem>> {
            // Fallback items are used only when the primary items are null or empty.
            var allSystems: List<ContentItem> = config.primaryItems ?: emptyList()
            if (allSystems.isEmpty()) {
                allSystems = config.fallbackItems ?: emptyList()
            }
            // groupBy keeps keys in first-seen order and items in their original order, and a null
            // index joins group 0. Indices [1, 0, 1, null] give [[1st, 3rd], [2nd, 4th]].
            val groupedBySystemId = allSystems.groupBy { it.groupIndex ?: 0 }
            return ArrayList(groupedBySystemId.values)
        }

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

            // valueOf throws IllegalArgumentException for a stored name that is not an enum
            // constant. The same applies to sync_status below.
            val stitchingState = com.instabug.library.model.v3Session.l_2.valueOf(jsonSession.getStringValue("stitching_state"))
            val duration = jsonSession.getLongValue("duration")
            val productionUsageString = jsonSession.getNullableString("production_usage")
            val productionUsage: ProductionUsage? = productionUsageString?.let { productionUsestr ->
                var su: String
                var pua: Boolean
                var pub: Boolean
                var puc: Boolean
                var pufr: Boolean
                var pus: Boolean


                // Missing keys fall back to "other" or false, so an empty JSON object still gives
                // a ProductionUsage. Malformed text throws JSONException out of parseSession.
                JSONObject(productionUsestr).also { productionUsageJson ->
                    su = productionUsageJson.optString("su", "other")
                    pua = productionUsageJson.optBoolean("pua", false)
                    pub = productionUsageJson.optBoolean("pub", false)
                    puc = productionUsageJson.optBoolean("puc", false)
                    pufr = productionUsageJson.optBoolean("pufr", false)
                    pus = productionUsageJson.optBoolean("pus", false)
                }

                // The arguments are positional and in a different order than the reads above.
                // Reordering them moves a flag into another field.
                return@let ProductionUsage(su, pub, pus, pufr, pua, puc)

            }

            val sessionNanoStartTime = jsonSession.getLongValue("nano_start_time")
            val sessionForegroundStateTime = jsonSession.getLongValue("foreground_start_time")
            val sessionBackgroundStateTime = jsonSession.getLongValue("background_start_time")
            // Positional order is nano, background, foreground. This differs from the order the
            // columns are read in.
            val sessionTimes = SessionTimes(
                sessionNanoStartTime,
                sessionBackgroundStateTime,
                sessionForegroundStateTime,
            )

            val isV2Sent: Boolean = jsonSession.getBooleanValue("v2_session_sent")
            val syncStatus = com.instabug.library.model.v3Session.m_2.valueOf(jsonSession.getStringValue("sync_status"))
            // The column holds the unsigned form written by toContentValues, and toInt() restores
            // the original bits. A random of -1 is stored as 4294967295 and reads back as -1.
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

        @JvmStatic
        fun verticalSpacing(view: View): Int = view.paddingBottom + view.paddingTop +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        @JvmStatic
        fun hideKeyboardIfFocused(activity: BaseActivity) {
            // Check if no view has focus:
            val view = activity.currentFocus
            // Unlike hideKeyboard, this does nothing when no view has focus.
            if (view != null) {
                val inputManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        @JvmStatic
        fun scaleOut(view: View) {
            // The view ends at 15% scale and GONE, and the scale is not restored. scaleIn brings
            // it back to 1.0.
            view.animate().setDuration(200L).withStartAction { view.visibility = View.VISIBLE }
                    .withEndAction { view.visibility = View.GONE }
                    .scaleX(0.15f).scaleY(0.15f)
        }

        @JvmStatic
        fun isCallOf(methodSignature: String, callPrefix: String): Boolean {
            // The "(" is appended so a longer name sharing the prefix does not match. With prefix
            // "foo", "foo(int)" matches and "foobar()" does not.
            return methodSignature.startsWith("$callPrefix(")
                    && methodSignature.endsWith(")")
        }

        @JvmStatic
        fun isRtl(): Boolean {
            // Uses the default locale, not the view's configuration.
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseJsonIfPossible(rawValue: Any): Any {
            var jsonArray = rawValue
            // Only the first and last characters are checked. Surrounding whitespace stops
            // detection, and malformed content between the brackets throws JSONException.
            if (rawValue.toString().startsWith("[")
                && rawValue.toString().endsWith("]")
            ) {
                jsonArray = JSONArray(rawValue.toString())
            } else if (rawValue.toString().startsWith("{") && rawValue.toString().endsWith("}")) {
                jsonArray = JSONObject(rawValue.toString())
            }
            // Non-JSON input is returned as the original object, not as its string. For example,
            // "42" comes back unchanged.
            return jsonArray
        }

    }
}
