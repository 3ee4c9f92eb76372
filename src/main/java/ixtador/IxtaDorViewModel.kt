package ixtador

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.WebView
import app.attachments.UnitUpdateHandlerFactory
import app.helpers.AppHelpers
import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus
import common.Clock
import io.reactivex.rxjava3.core.Observable
import java.net.URL
import webview.WebViewUtil

/**
 * View model of a content (HTML or web page) unit: the page it shows and the web view that shows
 * it, kept across the page's fragments.
 */
class IxtaDorViewModel(
    @JvmField val appContext: Application,
    private val webViewUtil: WebViewUtil,
    private val unitCompletionHelperFactory: UnitUpdateHandlerFactory,
) : BaseUnitViewModel() {

    /** The page: its data, the web view built on a wrapper whose base context can change. */
    class State(@JvmField val contextWrapper: MutableContextWrapper) {
        @JvmField var data: WebContentData? = null
        @JvmField var url: URL? = null
        @JvmField var loadedUrl: URL? = null
        @JvmField var webView: WebView? = null
    }

    @JvmField
    val state = State(MutableContextWrapper(appContext)).also { it.webView = WebView(it.contextWrapper) }

    private var currentUnit: UnitEntity? = null

    override fun getUnit(): UnitEntity? = currentUnit

    override fun setUnit(unit: UnitEntity?) {
        currentUnit = unit
    }

    /** Reports a unit with nothing to load as completed, and gives the unit. */
    fun markAsLoaded(event: Any): Observable<UnitEntity> {
        val unit = currentUnit ?: return Observable.empty()
        unit.completionStatus = UnitCompletionStatus.completed
        val sender = unitCompletionHelperFactory.create(helper?.id ?: -1, { _: Any?, _: Any? -> }, {})
        AppHelpers.sendUnitUpdate(sender, unit.id, savedTime ?: Clock.nowSeconds(), UnitUpdateStatus.completed, 100f, null, null, null, null, null)
        return Observable.just(unit)
    }

    override fun onCleared() {
        super.onCleared()
        state.webView?.let(webViewUtil::release)
        state.webView = null
    }
}
