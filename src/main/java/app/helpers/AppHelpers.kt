/*
 * Static helpers, exposed to Java through @JvmStatic, cover UI work (error toasts, WebView
 * loading, text and window measurement) and the building of unit records and progress updates. The
 * abstract class itself adds only createPath for subclasses; every other helper sits in the
 * companion and keeps no shared state. The main data path is sendUnitUpdate: it fills a
 * UnitUpdateJson with timing, status, score, extras and question answers paired by index, then
 * passes it to the sender's handleUpdate. The copy helpers build new record objects and fill them
 * field by field.
 */
package app.helpers

import app.attachments.UnitUpdateHandler
import app.model.Sequence
import app.model.UnitEntity
import app.data.realm.RealmUnitDownload
import app.data.realm.RecentSearchDb
import app.model.OrderedItemSet
import app.model.QuestionDetails
import app.model.UnitDownloadState
import answers.toAnswersJson
import common.Clock

import android.app.Activity
import android.graphics.Path
import android.view.ContextThemeWrapper
import android.webkit.WebView
import android.widget.TextView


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


abstract class AppHelpers {

    /**
     * Each subclass decides how the path joins the two points, since the base class gives no body.
     */
    abstract fun createPath(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
    ): Path

    companion object {

        /** Tells the user, in a short notice, why [error] happened. */
        @JvmStatic
        fun showErrorMessage(context: android.content.Context, error: Throwable) {
            // ErrorMessages maps the throwable to user-facing text, which is shown for the long
            // toast duration.
            android.widget.Toast.makeText(context, ui.ErrorMessages(context).map(error).message, android.widget.Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun loadHtmlData(view: WebView, html: String) {
            // Relative links inside the HTML resolve against the given base URL, and no history
            // URL is passed.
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
            // Collections.singletonList gives a fixed list of exactly one element, so callers must
            // not add to it or remove from it.
            return Collections.singletonList(`object`)
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            // Math.round would quietly turn NaN into 0, so NaN is rejected instead; otherwise ties
            // round up, e.g. 2.5f gives 3 and -2.5f gives -2.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun measureTextWidth(context: ContextThemeWrapper?, string: String): Int {
            val textView = TextView(context)
            textView.maxLines = 1
            textView.text = string
            // Both specs of 0 mean UNSPECIFIED, so the one-line view takes its natural width in
            // pixels under the context's theme.
            textView.measure(0, 0)
            return textView.measuredWidth
        }

        @JvmStatic
        fun copyUnitFields(
            destination: UnitDownloadState,
            fields: List<*>?
        ): RealmUnitDownload {
            val copy = RealmUnitDownload()
            // The fields list names the fields to leave out, and a null list copies everything;
            // e.g. listOf("url", "status") copies all fields but those two, which keep
            // RealmUnitDownload's defaults.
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
            // Status goes through setStatus rather than a plain property assignment.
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
        fun isValidUrl(url: UnitEntity): Boolean {
            return try {
                // The parsed URL is discarded; any exception thrown while parsing the label makes
                // the result false.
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
                timeEnd = Clock.nowSeconds().toLong()
                // Inside apply, timeEnd is the value set on the line above, so the order matters;
                // e.g. now 1000 and elapsed 90 give a start of 910.
                timeStart = (timeEnd - elapsedTimeSeconds).toLong()
                this.status = status
                // A null progress is sent as a full score of 100.
                this.score = progressPercent ?: 100f
                // Each extra replaces the extra object before it is filled
                if (scormExtras != null) {
                    extra = ExtraJson()
                    extra?.scorm = scormExtras
                }
                if (craftExtras != null) {
                    // If both extras are non-null, the final extra holds only craftExtras.
                    extra = ExtraJson()
                    extra?.craft = craftExtras
                }
                if (questions != null && questioningView != null) {
                    // zip pairs items by index and stops at the shorter list, so 3 questions with
                    // 2 views give 2 answers; if either list is null, questionsAnswers is left
                    // unset.
                    val merged = questions.zip(questioningView).map { (q, i) ->
                        QuestionUpdateJson().apply {
                            // A missing question id is sent as 0.
                            questionId = q.id?.toInt() ?: 0
                            answer = i.toAnswersJson()
                            // Each Sequence item in the view becomes a nested entry with its own
                            // id and ordered answers, and its attachmentsIds is null, so nesting
                            // stops at one level.
                            attachmentsIds = i.items.filterIsInstance<Sequence>().map {
                                QuestionUpdateJson().apply {
                                    questionId = it.id
                                    answer = it.orderedItems?.toAnswersJson()
                                    attachmentsIds = null
                                }
                            }
                        }
                    }
                    questionsAnswers = merged
                }
            }
            // courseId was taken from sender.position, and the finished model is handed over in
            // one call.
            sender.handleUpdate(jsonModel)
        }

        @JvmStatic
        fun getWindowHeight(adapter: Activity?): Int {
            // Returns 0 if the activity, window or decor view is absent; the decor view's height
            // is also 0 before layout.
            val height = adapter?.window?.decorView?.height ?: return 0
            return height
        }

        @JvmStatic
        fun isUnitCompleted(unit: UnitDownloadState): Boolean {
            // Only the completed status counts, so any other download state returns false.
            return unit.status == UnitDownloadStatusEnum.completed
        }

        @JvmStatic
        fun copySearchContext(destination: RecentSearchDb): RecentSearchDb {
            // Only id, context, timestamp and query are carried over to the new record.
            val copy = RecentSearchDb()
            copy.id = destination.id
            copy.context = destination.context
            copy.timestamp = destination.timestamp
            copy.query = destination.query
            return copy
        }
    }
}
