package app.sso

import android.content.Context
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.core.bridge.BackEvent
import app.core.bridge.CloseEvent
import app.core.bridge.ContentEvent
import app.core.bridge.DownloadRequest
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetView

/** What the SSO screen keeps over a change of its views: the WebView, the page, the pending sheet. */
class SsoSavedState {
    @JvmField var webView: WebView? = null

    /** The address of the school's SSO page. */
    @JvmField var sso: String? = null
    @JvmField var handler: HttpAuthHandler? = null
    @JvmField var error: DownloadRequest? = null
    @JvmField var sheetState: SsoLoginFragmentState? = null
    @JvmField var showSheet: Boolean = false
}

/** The screen the SSO page is shown for. */
class SsoWebConfig(@JvmField val baseUrl: Fragment)

/** What was typed in the HTTP authentication sheet. */
data class SsoLoginInput(val email: String, val password: String)

/** The HTTP authentication sheet as the user left it. */
data class SsoLoginFragmentState(
    val showing: Boolean,
    val isDisabled: Boolean,
    val inputState: SsoLoginInput,
    val showPassword: Boolean,
)

/** Content of a sheet. */
sealed class SheetType {
    class Content(@JvmField val view: View) : SheetType()
}

/** The states of a WelneriaButton's progress morph. */
enum class WelneriaViewState { IDLE, ENDED }

/** The texts of the SSO screen's error view. */
class MessageFactory(private val context: Context) {

    class Message(@JvmField val text: String)

    val closeMessage: Message
        get() = Message(context.getString(R.string.error_no_connection))

    fun create(error: DownloadRequest): Message = Message(
        when (error) {
            is ContentEvent -> context.getString(R.string.sso_page_error, error.code)
            CloseEvent, BackEvent -> context.getString(R.string.error_no_connection)
        },
    )
}

/** Shows a sheet's content in the screen's sheet view. */
class SheetConfig {

    fun showSheet(
        type: SheetType,
        backgroundColor: Int,
        stateToRestore: SsoLoginFragmentState?,
        cancelable: Boolean,
        hideKeyboardOnClose: Boolean,
        container: DefaultSheetView,
    ): DefaultSheetView {
        val view = (type as SheetType.Content).view
        container.setContent(object : SheetView {
            override fun getView(): View = view
            override fun bindView(sheet: DefaultSheetView) = Unit
            override fun onStateChanged(sheet: DefaultSheetView) = Unit
        })
        container.setSheetBackgroundTint(backgroundColor)
        container.setOnDismissListener { container.visibility = View.GONE }
        container.visibility = View.VISIBLE
        container.isShowing = true
        container.onShown()
        return container
    }
}
