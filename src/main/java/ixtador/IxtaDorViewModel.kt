package ixtador

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.WebView
import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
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

    /** A unit with nothing to load is loaded once shown: its page then begins the unit's view (its completion by its method). */
    fun markAsLoaded(event: Any): Observable<UnitEntity> = currentUnit?.let { Observable.just(it) } ?: Observable.empty()

    override fun onCleared() {
        super.onCleared()
        state.webView?.let(webViewUtil::release)
        state.webView = null
    }
}
