/*
 * Shows an indeterminate spinner with an optional overlay and a timed sequence of text messages,
 * driven by the elapsedSeconds stream of a SpinnerViewModel taken from Koin if one is registered.
 * messagesType selects the message list, and setMessageAndDurationList turns its durations into
 * start seconds. On each tick updateMessage shows the message whose window holds the current
 * second and fades the text at the second before a new message. It also animates the spinner tint
 * between two colors that alternate every colorChangeFrequencyInSeconds. Visibility starts and
 * stops the view model's ticker, and the tick subscription lives from attach to detach.
 */
package com.ixnolor.android.core.application.util.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import animations.ColorProperty
import colors.toColorStateList
import com.ixnolor.android.R
import config.AppConfig
import app.databinding.SearchResultBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.styleables.AttrIds
import viewmodel.MessageItem
import viewmodel.SpinnerViewModel

class SpinnerWithMessage(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    KoinComponent {

    enum class MessagesType {
        SlowConnection,
        SendingMessage,
        SendingReply,
        PostingTopic,
        PostingComment
    }

    /**
     * getOrNull lets the view work with no SpinnerViewModel registered, in which case loading,
     * ticking and message updates do nothing.
     */
    private val viewModel: SpinnerViewModel? by lazy { getKoin().getOrNull<SpinnerViewModel>() }
    private val appConfig: AppConfig by inject()

    private val binding = SearchResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This setter runs from init, which comes after binding and the message fields, so
     * updateVisuals can already use them.
     */
    var withOverlay = true
        set(value) {
            field = value
            updateVisuals()
        }

    var messagesType = MessagesType.SlowConnection
        set(value) {
            field = value
            refreshMessages()
        }

    /**
     * Non-positive values are dropped, which keeps the divisor in colorAt above zero.
     */
    var colorChangeFrequencyInSeconds = 3
        set(value) {
            if (value <= 0) {
                return
            }

            field = value
        }

    private var messages = listOf<MessageItem>()
    /**
     * Starts are seconds at which each message begins; each end is the second before a start, when
     * the text fades out.
     */
    private var messageStarts = ArrayList<Int>()
    private var messageEnds = listOf<Int>()

    private val colorEvaluator = ArgbEvaluator()
    private var colorAnimator: ObjectAnimator? = null
    /**
     * Interpolates between the default colors of two ColorStateLists with ArgbEvaluator and wraps
     * the result as a new list.
     */
    private val colorUpdateListener = TypeEvaluator<ColorStateList> { fraction, startValue, endValue ->
        (colorEvaluator.evaluate(fraction, startValue.defaultColor, endValue.defaultColor) as Int)
            .toColorStateList()
    }

    /**
     * A disposed CompositeDisposable cannot take new items, so detach replaces it with a fresh
     * one.
     */
    private var disposables = CompositeDisposable()

    private fun updateMessage(time: Int) {
        // With starts [0, 4, 11, 18] the text fades at seconds 3, 10 and 17 and is opaque
        // otherwise.
        binding.message.animate().alpha(if (messageEnds.contains(time)) 0f else 1f)

        // The shown message is the one whose time window contains the current time
        var message = ""
        for ((index, start) in messageStarts.withIndex()) {
            // The last message has no next start, so it stays from its start second onward.
            val nextStart = messageStarts.getOrNull(index + 1) ?: Int.MAX_VALUE
            if (start <= time && time < nextStart) {
                message = messages.getOrNull(index)?.text ?: ""
                break
            }
        }
        binding.message.text = message

        // The tint animation is skipped when animations are disabled or power saving is on; the
        // text still updates.
        if (!appConfig.isAnimationDisabled && !appConfig.isPowerSaving) {
            val startColor = colorAt(time)
            val endColor = colorAt(time + 1)

            // Animates only across a color boundary and never over a running animation; with
            // frequency 3, second 2 animates from the first color to the second.
            if (startColor != endColor && colorAnimator?.isRunning != true) {
                colorAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    binding.indeterminateIndicator,
                    PropertyValuesHolder.ofObject(
                        ColorProperty(ColorStateList::class.java, "indeterminateTint"),
                        colorUpdateListener,
                        startColor.toColorStateList(),
                        endColor.toColorStateList()
                    )
                ).also { it?.start() }
            }
        }
    }

    init {
        val array = context.theme.obtainStyledAttributes(attrs, AttrIds.spinnerAttrs, 0, 0)

        try {
            // Attribute index 1 sets the overlay, defaulting to true; index 0 picks the message
            // type, and an out-of-range value keeps SlowConnection.
            withOverlay = array.getBoolean(1, true)

            val messageIndex = array.getInt(0, 0)
            if (messageIndex >= 0 && messageIndex < MessagesType.values().size) {
                messagesType = MessagesType.values()[messageIndex]
            }
        } finally {
            array.recycle()
        }
    }

    private fun setMessageAndDurationList(messages: List<MessageItem>) {
        this.messages = messages

        // An empty list leaves the previous starts and ends in place.
        if (messages.isNotEmpty()) {
            // Each start is the previous start plus the previous message's duration
            messageStarts = arrayListOf(0)
            // Durations 4, 7, 7, 4 give [0, 4, 11, 18, 22]; dropping the last entry leaves [0, 4,
            // 11, 18], one start per message.
            messages.map { it.duration }.forEachIndexed { index: Int, duration: Int ->
                messageStarts.add((messageStarts.getOrNull(index) ?: 0) + duration)
            }
            messageStarts.removeAt(messageStarts.lastIndex)
            messageEnds = messageStarts.map { it - 1 }
        }
    }

    /**
     * Even multiples of the frequency give the first color; with frequency 3, seconds 0 to 2 are
     * blue, 3 to 5 dark, 6 to 8 blue.
     */
    fun colorAt(time: Int): Int = ContextCompat.getColor(
        context,
        if ((time / colorChangeFrequencyInSeconds) % 2 == 0)
            R.color.app_purple_blue
        else
            R.color.app_purple_dark
    )

    fun refreshMessages() {
        setMessageAndDurationList(
            when (messagesType) {
                MessagesType.SlowConnection -> listOf(
                    MessageItem(
                        text = "",
                        duration = 4
                    ),
                    MessageItem(
                        text = resources.getString(R.string.app_how_to_improve),
                        duration = 7
                    ),
                    MessageItem(
                        text = resources.getString(R.string.app_if_on_data),
                        duration = 7
                    ),
                    MessageItem(
                        text = resources.getString(R.string.app_using_wifi),
                        duration = 4
                    )
                )
                MessagesType.SendingMessage -> listOf(
                    MessageItem(
                        text = resources.getString(R.string.app_sending_message),
                        duration = 4
                    )
                )
                MessagesType.SendingReply -> listOf(
                    MessageItem(
                        text = resources.getString(R.string.app_sending_reply),
                        duration = 4
                    )
                )
                MessagesType.PostingTopic -> listOf(
                    MessageItem(
                        text = resources.getString(R.string.app_posting_topic),
                        duration = 4
                    )
                )
                MessagesType.PostingComment -> listOf(
                    MessageItem(
                        resources.getString(R.string.app_posting_comment),
                        4
                    )
                )
            }
        )
    }

    fun startLoading() {
        viewModel?.isLoading = true
    }

    fun stopLoading() {
        viewModel?.let {
            // The ticker is reset only when loading was on, so repeated stops leave it alone.
            if (it.isLoading) {
                it.isLoading = false
                it.ticker.reset()
            }
        }
    }

    /** The unit page is shown: its wait is counted (the container calls it by this name). */
    fun onDisplayed() = startLoading()

    /** The unit page is left: the wait starts again from zero when it is shown anew. */
    fun onSuspended() = stopLoading()

    fun updateVisuals() {
        // INVISIBLE, not GONE, keeps the overlay's layout space when it is turned off.
        binding.waitForServerBlur.visibility = if (withOverlay) View.VISIBLE else View.INVISIBLE
        binding.message.setTextColor(
            ContextCompat.getColor(
                context,
                if (withOverlay) {
                    R.color.app_300
                } else {
                    R.color.app_800
                }
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Update all visual properties
        updateVisuals()
        // Messages are rebuilt on each attach so their strings come from the current resources.
        refreshMessages()

        // Ticks are handled on the main thread because updateMessage touches views and starts
        // animators.
        viewModel?.elapsedSeconds?.observeOn(AndroidSchedulers.mainThread())?.subscribe { time ->
            updateMessage(time)
        }?.let { disposables.add(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ends the tick subscription and cancels any tint animation so neither outlives the
        // window.
        disposables.dispose()
        disposables = CompositeDisposable()
        colorAnimator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        // Visibility drives the ticker: shown starts it, hidden or gone stops it, before the
        // frame's own visibility changes.
        if (visibility == View.VISIBLE) {
            viewModel?.ticker?.start()
        } else {
            viewModel?.ticker?.stop()
        }

        super.setVisibility(visibility)
    }

}
