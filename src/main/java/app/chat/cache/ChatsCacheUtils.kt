/*
 * Stateless helpers for chat caching code that filter and convert model objects, build string
 * keys, and run RecyclerView work through the main thread; no state is shared, so the helpers can
 * be called in any order.
 */
package app.chat.cache

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.core.platform.data.entities.generated.unit.TerseUnitJson
import app.courselist.DispatchAction
import app.model.AccessActive
import app.model.AccessStatus
import app.model.GradingRules
import app.model.NamedEntity
import app.model.ReferenceItem
import org.koin.ext.getFullName
import app.util.AppUtils
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import scrolling.TopSmoothScroller
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

object ChatsCacheUtils {

    fun filterNonEmptyItems(list: GradingRules): List<ReferenceItem> {
        // Keep only items with a non-empty text value
        val rules = list.rules as ArrayList<ReferenceItem>? ?: return emptyList()
        return rules.filter { !it.textValue.isNullOrEmpty() }
    }

    fun flagDefaultValue(entity: AccessStatus): Boolean {
        return entity == AccessActive.ACTIVE
    }

    fun createScopeKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
        // Only whether qualifier is null matters, so a null qualifier gives "Type::scope" and any
        // other gives "Type:_:scope".
        val scopeLabelBase = if (qualifier == null) "" else "_"
        return type.getFullName() + ":" + scopeLabelBase + ":" + scopeQualifier
    }

    fun runOnView(view: RecyclerView, callback: (() -> Unit)) {
        // Wraps the view, the fixed code and the callback in a DispatchAction that
        // AppUtils.runOnMainThread receives.
        AppUtils.runOnMainThread(
            DispatchAction(
                view,
                23,
                callback
            )
        )
    }

    /** [name] resolved against [base] (the SCORM launcher page under its unit's local server URL, app.core.TaskDispatcher 4). */
    @JvmStatic
    fun resolveUrl(base: java.net.URL, name: String): java.net.URL = java.net.URL(base, name)

    @JvmStatic
    fun smoothScrollToTop(recyclerView: RecyclerView) {
        val smoothScroller = TopSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = 0

        // Throws if the list has no LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstView = layoutManager.findFirstVisibleItemPosition()
        // An empty list reports position -1, which gives a distance of 1 and takes the smooth-only
        // branch.
        val distance = abs(0 - firstView).toFloat()

        if (distance <= 20.0f) {
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            // Jump most of the way first, then finish with a smooth scroll
            val minScroll = 20 - 20.0f
            // minScroll is 0, so the exponent is 1/0.0001 = 10000 and 50 raised to it overflows to
            // infinity.
            val a = (1000 / 20.0f).toDouble()
                .pow((1.0f / (if (minScroll == 0.0f) 0.0001f else minScroll)).toDouble()).toFloat()
            // ln(20) divided by the infinite ln(a) is 0, so finalScroll is -20.
            val finalScroll = (if (!(a <= 0.0f) && a != 1.0f) (ln(20.0) / ln(a.toDouble())).toFloat() else Float.NaN) - 20.0f
            val base = a.toDouble()
            // This ratio is also 0, so scrollToDistance is 20: from position 150 the list jumps to
            // 20, then scrolls smoothly to 0.
            val scrollToDistance =
                ((if (!(base <= 0.0) && base != 1.0) ln(distance.toDouble()) / ln(base) else Double.NaN) - finalScroll).toInt()
            // This branch only runs when firstView exceeds 20, so signum is 1.
            val signum = if (firstView > 0) 1 else -1
            layoutManager.scrollToPositionWithOffset(scrollToDistance * signum, 0)
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    fun createPair(first: String?, second: String?): Pair<String?, String?> {
        return Pair(first, second)
    }

    fun toTerseUnitJson(entity: NamedEntity): TerseUnitJson {
        // Only id and name are copied.
        val json = TerseUnitJson()
        json.id = entity.id
        json.name = entity.name
        return json
    }
}
