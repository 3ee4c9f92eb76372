/*
 * Groups stateless helpers: an edge-to-edge window setup chosen by platform level, conversion of a
 * stored QuestionDetails and its QuestionEntry children into the server's QuestionJson tree,
 * lookup of the Koin root scope from any ComponentCallbacks, and a check that passes URLs with a
 * resource-defined scheme to ExternalUrlHandler.handle. None of the helpers shares state with
 * another; each reads only its arguments and receiver.
 */
package app.util3

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import answers.toAnswersJson
import app.model.QuestionDetails
import app.model.QuestionEntry
import app.R
import app.ui.helpers.ExternalUrlHandler
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ChildQuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import androidx.core.view.WindowCompat
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import unitoptions.toUnitOptionsJson
import java.io.Serializable

abstract class AppUtils {

    /**
     * Subclasses return an AppUtils that carries the given Serializable value.
     */
    abstract fun withValue(value: Serializable): AppUtils

    companion object {

        fun hideSystemBars(window: Window) {
            // API 30 and above switches off decor fitting through WindowCompat; older levels OR
            // the layout flags into the current visibility bits, so flags already set stay set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                        ) or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        /** A stored question as the server's JSON; [question] must be a QuestionDetails. */
        @JvmStatic
        fun toQuestionJson(question: Any?): QuestionJson = (question as QuestionDetails).toQuestionJson()

        /**
         * Each item group is converted with toAnswersJson and cast with as?, so a null group or a
         * result of another type leaves the JSON field null instead of throwing.
         */
        fun QuestionDetails.toQuestionJson(): QuestionJson =
            QuestionJson().let {
                it.id = id
                it.helpText = helpText
                it.heading = heading
                it.type = type
                it.rightItems = rightItems?.toAnswersJson() as? AnswersJson
                it.targetItems = targetItems?.toAnswersJson() as? AnswersJson
                it.leftItems = leftItems?.toAnswersJson() as? AnswersJson
                it.minScore = minScore
                it.feedbackText = feedbackText
                it.options = settings?.toUnitOptionsJson() as? UnitOptionsJson
                it.maxScore = maxScore
                val childJsons =
                        answers?.map { item -> item as QuestionEntry
                                val copy = ChildQuestionJson()
                                copy.id = item.id
                                copy.helpText = item.helpText
                                copy.heading = item.heading
                                copy.type = item.type
                                copy.rightItems = item.rightItems?.toAnswersJson() as? AnswersJson
                                copy.targetItems = item.targetItems?.toAnswersJson() as? AnswersJson
                                copy.leftItems = item.leftItems?.toAnswersJson() as? AnswersJson
                                copy.minScore = item.minScore
                                copy.options = item.settings?.toUnitOptionsJson() as? UnitOptionsJson
                                copy.maxScore = item.maxScore
                                return@map copy
                            }
                            ?.toList()
                it.answers?.clear()
                // If the source has no answers list, the JSON answers stay null rather than
                // becoming an empty list.
                it.answers = childJsons?.map { child -> child as ChildQuestionJson }?.toMutableList()
                it
            }

        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
            is KoinComponent -> getKoin()
            else -> GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        }.scopeRegistry.rootScope

        fun ExternalUrlHandler.isSchemeUrl(url: String): Boolean {

            // Without a live Context the URL is reported as not handled.
            val context = contextRef.get() as? Context ?: return false
            val scheme = context.getString(R.string.StaticContact_ComposeTitle)
            return if (url
                    .lowercase()
                    .startsWith(scheme.lowercase() + "://")
            ) {

                // The result is whatever handle reports for the matching URL.
                handle(url)
            } else
                false
        }

    }
}
