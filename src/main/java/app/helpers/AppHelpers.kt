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
import common.Clock

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.TextView

import androidx.lifecycle.ViewModel

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.CraftExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson

import java.lang.reflect.Type
import java.net.URL
import java.util.Collections

import kotlin.reflect.KClass
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

abstract class AppHelpers {

    abstract fun createPath(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
    ): Path

    companion object {

        @JvmStatic
        fun loadHtmlData(view: WebView, html: String) {
            // Relative links in html resolve against this base URL. The history URL is null.
            view.loadDataWithBaseURL(
                "https://learning.example",
                html,
                "text/html",
                "utf-8",
                null
            )
        }

        @JvmStatic
        fun <T> wrapSingleton(`object`: T): MutableList<T> {
            // The list is fixed-size despite the MutableList type. add, remove and set throw
            // UnsupportedOperationException.
            return Collections.singletonList(`object`)
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(Float) already saturates at the Int bounds. Halves round up, so 2.5 gives
            // 3 and -2.5 gives -2.
            return Math.round(value)
        }

        @JvmStatic
        fun measureTextWidth(context: ContextThemeWrapper?, string: String): Int {
            val textView = TextView(context)
            textView.maxLines = 1
            textView.text = string
            // Zero specs measure without limits, so the result is the width of the whole string on
            // one line.
            textView.measure(0, 0)
            return textView.measuredWidth
        }

        @JvmStatic
        fun copyUnitFields(
            destination: UnitDownloadState,
            fields: List<*>?
        ): RealmUnitDownload {
            // Names listed in fields are skipped and keep a new RealmUnitDownload's defaults. A
            // null list copies every field.
            val copy = RealmUnitDownload()
            if (fields == null || !fields.contains("unitId")) copy.unitId = destination.unitId
            if (fields == null || !fields.contains("url")) copy.url = destination.url
            if (fields == null || !fields.contains("contentMetadataJson"))
                copy.contentMetadataJson = destination.contentMetadataJson
            if (fields == null || !fields.contains("hasDeterminedUrl"))
                copy.hasDeterminedUrl = destination.hasDeterminedUrl
            if (fields == null || !fields.contains("urlDeterminedTimeStamp"))
                copy.urlDeterminedTimeStamp = destination.urlDeterminedTimeStamp
            if (fields == null || !fields.contains("supportsDownloadableContent"))
                copy.supportsDownloadableContent = destination.supportsDownloadableContent
            if (fields == null || !fields.contains("supportsUrlCaching"))
                copy.supportsUrlCaching = destination.supportsUrlCaching
            if (fields == null || !fields.contains("requiresPostProcessing"))
                copy.requiresPostProcessing = destination.requiresPostProcessing
            if (fields == null || !fields.contains("groupId"))
                copy.groupId = destination.groupId
            if (fields == null || !fields.contains("contentAlreadyDownloaded"))
                copy.contentAlreadyDownloaded = destination.contentAlreadyDownloaded
            if (fields == null || !fields.contains("fileId"))
                copy.fileId = destination.fileId
            if (fields == null || !fields.contains("filePath"))
                copy.filePath = destination.filePath
            if (fields == null || !fields.contains("downloadPercent"))
                copy.downloadPercent = destination.downloadPercent
            if (fields == null || !fields.contains("status")) copy.setStatus(destination.status)
            if (fields == null || !fields.contains("orderWithinCourse"))
                copy.orderWithinCourse = destination.orderWithinCourse
            if (fields == null || !fields.contains("priority")) copy.priority = destination.priority
            if (fields == null || !fields.contains("isRefreshing"))
                copy.isRefreshing = destination.isRefreshing
            if (fields == null || !fields.contains("lastRefreshTimeStamp"))
                copy.lastRefreshTimeStamp = destination.lastRefreshTimeStamp
            if (fields == null || !fields.contains("isStale")) copy.isStale = destination.isStale
            return copy
        }

        @JvmStatic
        fun isValidUrl(url: Labeled<*>): Boolean {
            return try {
                // A null label becomes an empty string, which fails to parse and gives false. Only
                // the URL syntax is checked.
                URL(url.categoryLabel?.label ?: "")
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun sendUnitUpdate(
            sender: UnitUpdateHandler,
            moduleId: Int,
            elapsedTimeSeconds: Int,
            status: UnitUpdateStatus,
            progressPercent: Float?,
            questions: List<QuestionDetails>? = null,
            questioningView: ArrayList<OrderedItemSet>? = null,
            fileExtras: Map<String, String>?,
            scormExtras: ScormExtraJson? = null,
            craftExtras: CraftExtraJson? = null,
        ) {
            val jsonModel = UnitUpdateJson().apply {
                courseId = sender.position
                unitId = moduleId
                timeEnd = Clock.nowSeconds()
                // timeStart is elapsedTimeSeconds before timeEnd, in Clock.currentTime units. For
                // example, 1000 and 30 give 970.
                timeStart = (timeEnd - elapsedTimeSeconds).toLong()
                this.status = status
                // A null progress is sent as 100.
                this.score = progressPercent ?: 100f
                // Each extra replaces the extra object before it is filled
                if (scormExtras != null) {
                    extra = ExtraJson()
                    extra?.scorm = scormExtras
                }
                if (craftExtras != null) {
                    extra = ExtraJson()
                    extra?.craft = craftExtras
                }
                // Answers are set only when both lists are given. zip pairs them by index and
                // drops the tail of the longer one.
                if (questions != null && questioningView != null) {
                    val merged = questions.zip(questioningView).map { (q, i) ->
                        QuestionUpdateJson().apply {
                            questionId = q.id?.toInt() ?: 0
                            answer = CourseResumeState.toAnswer(StorageLock.detachedCopy(i, null))
                            // Each child becomes a nested entry with null attachmentsIds, so
                            // nesting stops after one level.
                            attachmentsIds = CourseResumeState.toAnswer(StorageLock.detachedCopy(i, null)).children.map {
                                QuestionUpdateJson().apply {
                                    questionId = it.id
                                    answer = it.answer?.let(CourseResumeState::toAnswer)
                                    attachmentsIds = null
                                }
                            }
                        }
                    }
                    questionsAnswers = merged
                }
            }
            sender.submit(jsonModel)
        }

        @JvmStatic
        fun getWindowHeight(adapter: Activity?): Int {
            // Returns 0 when the activity, window or decor view is missing, and also before the
            // decor view is laid out.
            val height = adapter?.window?.decorView?.height ?: return 0
            return height
        }

        @JvmStatic
        fun isUnitCompleted(unit: UnitDownloadState): Boolean {
            return unit.status == UnitDownloadStatusEnum.completed
        }

        @JvmStatic
        fun copySearchContext(destination: RecentSearchDb): RecentSearchDb {
            // Only these four fields are carried over.
            val copy = RecentSearchDb()
            copy.id = destination.id
            copy.context = destination.context
            copy.date = destination.date
            copy.searchTerm = destination.searchTerm
            return copy
        }

        @JvmStatic
        fun getNavigationBarHeight(activity: Activity): Int {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 23) {
                val window = activity.window
                if (window != null) {
                    val rootWindowInsets = window.decorView.rootWindowInsets
                    // API 32 and up read the system bar insets, while 23 to 31 use the stable
                    // bottom inset. Null insets give 0.
                    if (rootWindowInsets != null && sdkInt >= 32) {
                        return rootWindowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
                    }
                    if (rootWindowInsets != null) {
                        return rootWindowInsets.stableInsetBottom
                    }
                }
            } else if (hasSoftNavigationBar(activity) && K9.h_2.i.c() != null) {
                // Below API 23, the height comes from the platform dimen, and only with a soft bar
                // and a non-null K9.h_2.i.c().
                return getNavigationBarResourceHeight(activity.resources)
            }
            return 0
        }

        @JvmStatic
        fun getNavigationBarResourceHeight(resources: Resources): Int {
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist.
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier)
            }
            return 0
        }

        @JvmStatic
        fun hasSoftNavigationBar(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            val deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // A device lacking either a permanent menu key or a back key is taken to have a soft
            // bar.
            return !hasPermanentMenuKey || !deviceHasKey
        }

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
            return if (qualifier != null) {
                // With a qualifier the key is its toString, giving one instance per qualifier in
                // the same store.
                provider.z(jClass.kotlin, qualifier.toString())
            } else {
                val kClass = jClass.kotlin
                // Local and anonymous classes have no qualified name and so no key.
                val qualifiedName = kClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This is the same key ViewModelProvider uses by default, so a lookup by class
                // alone elsewhere finds this instance.
                provider.z(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
            }
        }
    }
}
