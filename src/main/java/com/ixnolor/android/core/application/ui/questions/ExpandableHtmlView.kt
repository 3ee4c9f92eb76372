package com.ixnolor.android.core.application.ui.questions

import kotlin.reflect.KProperty
import common.AppOutlines
import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.common.reflect.Outlines
import com.ixnolor.android.core.R
import app.databinding.FrameLabelBinding
import delegates.ViewModelHolder
import app.ui.helpers.LinkClickMovementMethod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import question.ExpandableHtmlTouchListener
import question.ExpandableHtmlViewModel
import threading.runOnMainThread
import views.removeFromParent
import web.ImageLoader
import app.attachments.renderHtml
import web.Router
import web.WebViewArguments
import webtools.setupWebView
import webview.ObservableWebView
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.sqrt

class ExpandableHtmlView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent {

    // region ** Enums/Static classes **

    enum class Mode {
        /**
         * The XML `mode` attribute is mapped by ordinal, so reordering these constants changes
         * what existing layouts select.
         */
        TEXT_VIEW,

        WEB_VIEW,

        TEXT_VIEW_NO_IMAGES;
    }

    // endregion

    // region ** Properties and Variables **

    // region ** backing fields
    private val binding: FrameLabelBinding by lazy {
        FrameLabelBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The view model of the fragment hosting this view, resolved once and cached.
     */
    private val viewModel: ExpandableHtmlViewModel? by ViewModelHolder<ExpandableHtmlViewModel>()

    /**
     * A reference to the [Router] as provided by Koin.
     */
    private val webViewUtil: Router by inject()

    /**
     * A reference to the [ImageLoader] as provided by Koin.
     */
    private val htmlLoader: ImageLoader by inject()
    // endregion

    /**
     * mode: used to specify which [View] to use when displaying the html string
     */
    var mode: Mode = Mode.TEXT_VIEW
        set(value) {
            if (field == value) return
            field = value
            // A mode change clears the populated flag so the web view is loaded again on the next
            // update.
            viewModel?.state?.hasPopulatedWebView = false
            scheduleUpdate()
        }

    /**
     * html: used to specify the html string to be displayed
     */
    var html: String = ""
        set(value) {
            if (field == value) return
            field = value
            htmlLoaded = false
            // to render it in the TextView, use our lib
            if (mode == Mode.TEXT_VIEW) binding.label.text = value
            scheduleUpdate()
        }

    /**
     * maxHeight: used to set the maximum allowed height of this viewGroup
     */
    private var maxHeight: Int = WRAP_CONTENT
        set(value) {
            // Runs before the equality check. A non-`WRAP_CONTENT` value is kept for restore, e.g.
            // 300 → `WRAP_CONTENT` saves 300, and toggling back restores 300.
            savedMaxHeight = if (field != WRAP_CONTENT) field else savedMaxHeight
            if (field == value) return
            field = value
            scheduleUpdate()
        }

    /**
     * savedMaxHeight: used for saving the maxHeight in case we want to restore it. Default to [WRAP_CONTENT]
     */
    private var savedMaxHeight: Int = WRAP_CONTENT

    /**
     * scrollable: used to indicate if after the max height is readhced, it is allowed to scroll the content in the [mode] view
     */
    var scrollable: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            scheduleUpdate()
        }

    /**
     * verticalScrollEnabled: depends on the following:
     *  1) [scrollable] should be true
     *  2) the mexHeight that is set should be lower or equal to the actual height of the view if there is infinite space available for drawing the view
     */
    private var verticalScrollEnabled: Boolean = true

    /**
     * handleLinks: used to indicate if links in the [html] should be clickable
     */
    var handleLinks: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            scheduleUpdate()
        }

    /**
     * onHeightChanged: called whenever the expected height of the [ExpandableHtmlView] has changed.
     * This includes cases like when the max height is exceeded and the content can be scrolled
     */
    @JvmField
    var onHeightChanged: (() -> Unit)? = null

    /**
     * enableTapToExpandContract: if it is set to true and [mode] is not equal to [Mode.WEB_VIEW], tapping on the view
     * expands or collapses it depending on its current state.
     */
    var enableTapToExpandContract: Boolean = false
        set(value) {
            field = value
            if (enableTapToExpandContract) {
                // An empty listener still makes the view clickable, so it keeps receiving the
                // touch stream that `dispatchTouchEvent` inspects.
                setOnClickListener {
                    // taps are handled in dispatchTouchEvent
                }
            } else {
                setOnClickListener(null)
            }
        }

    /**
     * showWebViewProgress: a boolean indicating whether to show [WebView]'s progress on first load or not.
     *
     *  By default it is false.
     */
    var showWebViewProgress: Boolean = true

    /**
     * javascriptInterfaces: the javascript interfaces that should be used while rendering the [WebView]
     */
    @JvmField val javascriptInterfaces: WeakHashMap<Any, String> = WeakHashMap()

    /** The interfaces to add to the web view, by the name the page's script calls them. */
    @JvmField
    val jsInterfaces: WeakHashMap<Any, String> = javascriptInterfaces

    /**
     * onPageCommitVisible: callback to notify that the WebView page is visible
     */
    var onPageCommitVisible: ((webView: View) -> Unit)? = null

    /**
     * onHtmlFinishedRendering: callback to notify that the WebView render finished
     */
    var onHtmlFinishedRendering: ((webView: View) -> Unit)? = null

    /**
     * Set once text rendering has started, so the text path renders at most once per [html] value.
     */
    private var htmlLoaded = false

    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    /**
     * The [WebView] used when [mode] is [Mode.WEB_VIEW], if one has been created.
     */
    val webView: WebView?
        get() = viewModel?.state?.webView

    // endregion

    //region ** variable initializations scheme **
    init {
        // read xml attrs
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableHtmlViewStyle_VH,
            0,
            0
        ).apply {
            try {
                // Out-of-range ordinals or a missing attribute (-1) leave the default mode
                // unchanged.
                getInt(R.styleable.ExpandableHtmlViewStyle_VH_mode, -1).takeIf { it > -1 && it < Mode.values().size }
                    ?.also { modeOrdinal ->
                        mode = Mode.values()[modeOrdinal]
                    }
                getString(R.styleable.ExpandableHtmlViewStyle_VH_html).also { htmlText ->
                    if (htmlText != null) {
                        html = htmlText
                    }
                }
                // If the attribute can't be read as an integer, it is read as a pixel dimension
                // instead.
                maxHeight = try {
                    getInt(R.styleable.ExpandableHtmlViewStyle_VH_maxHeight, WRAP_CONTENT)
                } catch (t: Throwable) {
                    getDimensionPixelSize(R.styleable.ExpandableHtmlViewStyle_VH_maxHeight, 0)
                }
                // Any value below -1 (`MATCH_PARENT`) is normalised to `WRAP_CONTENT` (-2).
                if (maxHeight < -1) {
                    maxHeight = WRAP_CONTENT
                }
                scrollable = getBoolean(R.styleable.ExpandableHtmlViewStyle_VH_scrollable, true)
                handleLinks = getBoolean(R.styleable.ExpandableHtmlViewStyle_VH_handleLinks, true)
                enableTapToExpandContract = getBoolean(R.styleable.ExpandableHtmlViewStyle_VH_enableTapToExpandContract, false)
                showWebViewProgress = getBoolean(R.styleable.ExpandableHtmlViewStyle_VH_showWebViewProgress, false)
                val fontResId = getResourceId(R.styleable.ExpandableHtmlViewStyle_VH_fontFamily, 0)
                Outlines.setFont(binding.label, fontResId)
            } finally {
                recycle()
            }
        }
    }
    //endregion

    /**
     * return the height of the content in the used view of this viewgroup
     */
    val contentHeight: Int
        get() {
            if (mode == Mode.WEB_VIEW) {
                // The web view's content height is multiplied by its scale to get view pixels.
                // With no web view yet, this returns 0.
                return webView?.let { webView ->
                    (webView.scale * webView.contentHeight.toFloat()).toInt()
                } ?: 0
            } else {
                // Measures the full text at the label's current width, ignoring any height cap
                // already applied to the label.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(
                        binding.label.text,
                        0,
                        binding.label.length(),
                        binding.label.paint,
                        binding.label.width
                    ).build()
                } else {
                    @Suppress("DEPRECATION")
                    StaticLayout(
                        binding.label.text,
                        binding.label.paint,
                        binding.label.width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false
                    )
                }.height
            }
        }

    /*
    Intercepted touches as part of a gesture should not trigger this
    */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (enableTapToExpandContract) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = ev.rawY
                    touchStartX = ev.rawX
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = ev.rawY - touchStartY
                    val deltaX = ev.rawX - touchStartX
                    // Euclidean distance, e.g. deltas 3 and 4 give 5, which is compared with the
                    // touch slop.
                    val distance = sqrt(deltaY * deltaY + deltaX * deltaX).toFloat()
                    val touchWasInterceptedAsPartOfAGesture = distance > touchSlop
                    // Only a tap within slop toggles. Gestures, web view mode and taps on
                    // clickable spans are left to the children.
                    if (touchWasInterceptedAsPartOfAGesture) {
                    } else if (mode == Mode.WEB_VIEW) {
                    } else {
                        val isSelectableTextTapped = LinkClickMovementMethod.findClickableSpan(
                            binding.label,
                            SpannableString.valueOf(binding.label.text),
                            ev
                        ) != null
                        if (isSelectableTextTapped) {
                        } else {
                            toggleExpanded()
                        }
                    }
                }
                else -> {
                    // noop.
                }
            }
        }
        // Always forwarded, so children still get every event whether or not a toggle happened.
        return super.dispatchTouchEvent(ev)
    }

    /** The text's size, in sp. */
    fun setTextSize(size: Int) {
        binding.label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        scheduleUpdate()
    }

    fun applyMaxHeight(height: Int) {
        maxHeight = height
        updateLayout()
    }

    fun toggleExpanded() {
        maxHeight = if (maxHeight == WRAP_CONTENT) {
            savedMaxHeight
        } else {
            WRAP_CONTENT
        }
    }

    fun updateLayout() {
        if (!isAttachedToWindow) return
        val currentContentHeight = contentHeight
        val intendedHeight = currentContentHeight.let {
            // Height is capped at `maxHeight`. With `WRAP_CONTENT` (-2), any content height
            // exceeds it, so the result is -2 and the view wraps.
            if (it > maxHeight) maxHeight else it
        }

        verticalScrollEnabled = (intendedHeight > currentContentHeight).not() && scrollable
        binding.label.isVerticalScrollBarEnabled = verticalScrollEnabled
        updateMovementMethod()

        // Layout params are replaced only when the size differs, avoiding a layout request on
        // every update.
        if (width != layoutParams.width || height != intendedHeight) {
            if (mode == Mode.WEB_VIEW) {
                webView?.layoutParams = FrameLayout.LayoutParams(layoutParams.width, intendedHeight)
            } else {
                binding.label.layoutParams = FrameLayout.LayoutParams(layoutParams.width, intendedHeight)
            }
        }
    }

    fun updateMovementMethod() {
        // Link handling takes precedence. Without it, scrolling is enabled only when vertical
        // scroll is allowed.
        if (handleLinks) {
            binding.label.movementMethod = LinkClickMovementMethod()
        } else {
            binding.label.movementMethod = if (verticalScrollEnabled) ScrollingMovementMethod() else null
        }
    }

    /**
     * Posted to the main thread. Does nothing while detached; `onAttachedToWindow` runs it again.
     */
    fun scheduleUpdate() = runOnMainThread {
        if (isAttachedToWindow) {
            applyMaxHeight(maxHeight)
            val shouldUseWebView = mode == Mode.WEB_VIEW

            binding.label.isVisible = shouldUseWebView.not()

            if (shouldUseWebView) {
                var i_webView: ObservableWebView?
                if (viewModel.let { it?.state?.webView == null }) {
                    viewModel?.state?.webView = ObservableWebView(context.applicationContext, null)
                    i_webView = viewModel?.state?.webView
                    i_webView?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                viewModel?.state?.webView?.let { webView ->
                    webView.removeFromParent()
                    webView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    this.webViewUtil.attachWebView(webView, binding.root, null)
                    // Callbacks registered on the retained web view hold this view only weakly.
                    val weakReferenceThis = WeakReference(this)
                    this.webViewUtil.setupWebView(
                        webView = webView,
                        arguments = WebViewArguments(
                            showProgressBar = showWebViewProgress,
                            handleTargetBlankLinksInWebView = handleLinks,
                        ),
                        onPageCommitVisible = { weakReferenceThis.notifyPageCommitVisible() },
                        onPageDidFailAction = { },
                        onPageFinishedLoading = { view, url -> weakReferenceThis.notifyHtmlFinishedRendering() },
                    )
                    webView.setOnSizeChangedListener { weakReferenceThis.onWebViewSizeChanged() }

                    updateLayout()
                }
                // only update if the view is attached to the window and only if [html] is not empty
                if (viewModel?.state?.hasPopulatedWebView != true && html.isNotEmpty()) {
                    javascriptInterfaces.forEach {
                        webView?.addJavascriptInterface(it.key, it.value)
                    }
                    viewModel?.state?.webView?.let { webView ->
                        AppOutlines.loadHtml(webView, html)
                    }
                    viewModel?.state?.hasPopulatedWebView = true
                }
            } else {
                updateMovementMethod()
                // If there is no lifecycle owner, rendering is skipped and `htmlLoaded` stays
                // false, so a later update retries.
                if (htmlLoaded.not()) {
                    viewModel?.state?.webView?.let { webView ->
                        webView.removeFromParent()
                    }
                    val weakReferenceThis = WeakReference(this)
                    this.htmlLoader.renderHtml(
                        htmlString = html,
                        textView = binding.label,
                        filterImages = mode == Mode.TEXT_VIEW_NO_IMAGES,
                        coroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return@runOnMainThread,
                        onImageLoadComplete = { weakReferenceThis.notifyHtmlFinishedRendering() },
                        onImageLoadInfo = { _, _ -> weakReferenceThis.onWebViewSizeChanged() }
                    )
                    updateLayout()
                    htmlLoaded = true
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Updates requested before attach were dropped, so the state is applied now.
        scheduleUpdate()
    }

    companion object {
        /** The view's delegated properties, as the touch listener reads them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ExpandableHtmlView::binding, ExpandableHtmlView::viewModel, ExpandableHtmlView::webViewUtil, ExpandableHtmlView::htmlLoader)

        /**
         * Scroll state and the touch listener are updated only while attached, but
         * `onHeightChanged` is invoked regardless.
         */
        @JvmStatic
        fun WeakReference<ExpandableHtmlView>.onWebViewSizeChanged() {
            get()?.also { expandableHtmlView ->
                val isAttachedToWindow = expandableHtmlView.isAttachedToWindow
                if (isAttachedToWindow) {
                    val viewContentHeight = expandableHtmlView.contentHeight
                    val intendedHeight = viewContentHeight.let {
                        if (it > expandableHtmlView.maxHeight) expandableHtmlView.maxHeight else it
                    }
                    expandableHtmlView.viewModel?.state?.webView?.apply {
                        isVerticalScrollBarEnabled = intendedHeight <= viewContentHeight && expandableHtmlView.scrollable
                        // A non-scrollable web view gets a dedicated touch listener. A scrollable
                        // one has it removed.
                        if(expandableHtmlView.scrollable.not()) {
                            setOnTouchListener(ExpandableHtmlTouchListener())
                        }
                        else {
                            setOnTouchListener(null)
                        }
                    }
                }
                expandableHtmlView.onHeightChanged?.invoke()
            }
        }

        /**
         * Notify the reference holder of the [WeakReference] argument that the page commit is visible.
         *
         * @receiver The WeakReference whose owner is to be notified.
         */
        @JvmStatic fun WeakReference<ExpandableHtmlView>.notifyPageCommitVisible() {
            // Does nothing once this view has been collected or no web view exists.
            val instance = this.get() ?: return
            instance.viewModel?.state?.webView?.also { webView ->
                instance.onPageCommitVisible?.invoke(webView)
            }
        }

        /**
         * Notify the reference holder of the [WeakReference] argument that the page has finished its
         * contents.
         *
         * @receiver The WeakReference whose owner is to be notified.
         */
        @JvmStatic fun WeakReference<ExpandableHtmlView>.notifyHtmlFinishedRendering() {
            val instance = this.get() ?: return
            instance.viewModel?.state?.webView?.also { webView ->
                webView.visibility = View.GONE
                webView.visibility = View.VISIBLE
                instance.updateLayout()
                // Fires only when a web view exists in state. In text modes without one, this
                // callback is not called.
                instance.onHtmlFinishedRendering?.invoke(webView)
            }
        }
    }
}
