/*
 * Wraps an inflated search layout in a frame and exposes its edit text, a loading state and an Rx
 * stream that tells callers when to rerun a search. Text changes from the edit text and clicks on
 * the search icon feed refreshTrigger, which emits Unit, debounced 200 ms on the injected main
 * scheduler. Click and text listeners are attached in onAttachedToWindow, and the text watcher is
 * removed on detach. The clear button is hidden whenever the text is empty, and setLoading swaps
 * the progress bar with the search icon.
 */
package com.ixnolor.android.core.application.util.view

import schedulers.SchedulerProvider
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.MaxWidthFrameBinding
import com.ixnolor.android.core.application.R
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.Normalizer
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.styleables.AttrIds

class SearchBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0), KoinComponent {

    /**
     * The layout is inflated without attaching so it can be added once by hand, and the binding is
     * then built from the views found by id.
     */
    private val binding = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, false).let {
        addView(it)
        MaxWidthFrameBinding(
            it as FrameLayout, it.findViewById<ImageView>(R.id.imageViewSearch), it.findViewById<ImageButton>(R.id.imageButtonClear),
            it.findViewById<EditText>(R.id.editSearch), it.findViewById<ProgressBar>(R.id.searchLoadingBar), 2
        )
    }

    private val searchSubject = PublishSubject.create<Unit>()
    private val schedulers: SchedulerProvider by inject()

    /**
     * init fills this from the styled attribute, so the edit text shows the XML hint from the
     * start.
     */
    var hint: String? = null
        set(hint) {
            field = hint
            searchEditText.hint = hint
        }

    fun getText(): String = searchEditText.text.toString()

    fun setText(text: String?) {
        // NFC normalization stores composed and decomposed forms of the same characters
        // identically, so a query set from code compares equal to typed text.
        searchEditText.setText(text?.let { Normalizer.normalize(it, Normalizer.Form.NFC) })
        // Moves the cursor to the end of the new text, falling back to DEFAULT_STATE when the text
        // is null.
        searchEditText.setSelection(searchEditText.text?.length ?: DEFAULT_STATE)
    }

    fun getEditText(): EditText = searchEditText

    /**
     * These getters read the binding on every access and cast each view to the concrete widget
     * type used here.
     */
    private val searchEditText: EditText
        get() = binding.title as EditText

    private val searchButton: ImageView
        get() = binding.image as ImageView

    private val clearButton: ImageButton
        get() = binding.button as ImageButton

    private val searchActivityIndicator: ProgressBar
        get() = binding.message as ProgressBar

    /**
     * Each access builds a new stream; RxBinding's textChanges emits the current text on subscribe
     * and then every edit.
     */
    private val queryDriver: Observable<CharSequence>
        get() = searchEditText.textChanges().observeOn(AndroidSchedulers.mainThread())

    /**
     * Nothing passes until the search icon is clicked; each click then subscribes a further text
     * stream through flatMap.
     */
    private val searchTrigger: Observable<CharSequence>
        get() = searchSubject.observeOn(AndroidSchedulers.mainThread()).flatMap { queryDriver }

    /**
     * combineLatest stays silent until both sources have emitted, so no refresh comes before the
     * first icon click; typing three characters 50 ms apart yields one Unit 200 ms after the last.
     */
    val refreshTrigger: Observable<Unit>
        get() = Observable.combineLatest(queryDriver, searchTrigger) { _, _ -> }
            .map {}
            .debounce(200, TimeUnit.MILLISECONDS, schedulers.main())

    init {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, AttrIds.searchBarAttrs, 0, 0)

        try {
            // getString returns null when the attribute is absent, leaving no hint; recycle sits
            // in finally so the TypedArray is released even if reading throws.
            hint = styledAttributes.getString(0)
        } finally {
            styledAttributes.recycle()
        }
    }

    private val clearButtonWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit, including clearText, so the clear button disappears as soon
            // as the field is empty.
            clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        searchButton.setOnClickListener {
            // The search subject fires before the focus toggle, so the search trigger starts
            // before the keyboard changes.
            searchSubject.onNext(Unit)
            toggleSearchFocus()
        }

        searchEditText.addTextChangedListener(clearButtonWatcher)

        clearButton.setOnClickListener { clearText() }
        // Each attach resets to the idle look: spinner hidden, search icon shown.
        setLoading(false)
    }

    override fun onDetachedFromWindow() {
        // Removing the watcher keeps a later reattach from adding a second copy of it.
        searchEditText.removeTextChangedListener(clearButtonWatcher)
        super.onDetachedFromWindow()
    }

    fun setLoading(isLoading: Boolean) {
        searchActivityIndicator.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        searchButton.visibility = if (isLoading) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun toggleSearchFocus() {
        val searchEditText = searchEditText

        context?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // With SHOW_FORCED this shows the keyboard when hidden and hides it when shown, paired
            // with the focus flip below.
            inputMethodManager.toggleSoftInputFromWindow(
                searchEditText.windowToken,
                InputMethodManager.SHOW_FORCED,
                0
            )
        }

        if (searchEditText.isFocused) {
            searchEditText.clearFocus()
        } else {
            searchEditText.requestFocus()
        }
    }

    private fun clearText() = searchEditText.text.clear()

    fun subscribeTo(driver: Observable<*>, disposable: CompositeDisposable) {
        // Every item from driver toggles keyboard and focus; the subscription lives in the
        // caller's CompositeDisposable, so the caller decides when it ends.
        disposable.add(driver.map { toggleSearchFocus() }.subscribe())
    }

    companion object {

        private const val DEFAULT_STATE = 0

    }

}
