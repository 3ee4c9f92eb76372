package com.ixnolor.android.core.application.ui.administrator.domain_statistics

import D.ContextColors
import Q9.AppHelpers
import Tc.Dependencies
import Xc.RelativeTimeFormatter
import Z2.orDefault
import app.databinding.AttachmentBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName
import com.ixnolor.android.core.domain.entities.domain.StatisticAggregationPeriod
import h6.FragmentBindingDelegate
import java.util.concurrent.TimeUnit
import statistics.Description
import statistics.DomainStatisticItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import t6.bindValue

class StatisticsRowView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0), KoinComponent {

    /**
     * Gets or sets flag indicating whether the Bottom divider is visible.
     */
    private var bottomDividerEnabled = false

    /**
     * Gets or sets the statistics that are bound to the view.
     */
    var viewModel: FragmentBindingDelegate? = null

    /*
     * Data binding for this layout.
     */
    private val binding: AttachmentBinding

    /*
     * Date pretty printer instance from Koin.
     */
    private val datePrettyPrinter: Dependencies by inject()

    /*
     * View reference for the bottom divider, located at the bottom of the View.
     */
    private val bottomDivider: View get() = binding.bottomDivider

    /**
     * Gets or sets flag indicating whether the Bottom divider is visible.
     */
    var withBottomDivider: Boolean
        get() = bottomDividerEnabled
        set(value) {
            bottomDividerEnabled = value
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /* Enum defining the position of the statistic to bind. */
    enum class Position {
        First, Second, Third
    }

    // View references for the first statistic.
    private val firstTitleLabel: TextView
        get() = binding.titleTextViewFirst as TextView
    private val firstValueLabel: TextView
        get() = binding.mainTextViewFirst
    private val firstSubtitleLabel: TextView
        get() = binding.descriptionTextViewFirst

    // View references for the second statistic.
    private val secondTitleLabel: TextView
        get() = binding.titleTextViewSecond
    private val secondValueLabel: TextView
        get() = binding.mainTextViewSecond as TextView
    private val secondSubTitleLabel: TextView
        get() = binding.descriptionTextViewSecond

    // View references for the third statistic.
    private val thirdTitleLabel: TextView
        get() = binding.titleTextViewThird
    private val thirdValueLabel: TextView
        get() = binding.mainTextViewThird as TextView
    private val thirdSubtitleLabel: TextView
        get() = binding.descriptionTextViewThird

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated unattached and then added, so it sits as a single child inside
        // this ConstraintLayout and the binding is built from that child.
        val rootView = layoutInflater.inflate(2131558670, this, false)
        addView(rootView)

        // Looks up the child views one by one; the first missing one is reported.
        var missingId = 2131361946
        val foundBinding: AttachmentBinding? = run {
            val bottomDividerView = AppHelpers.findChildViewById(rootView, 2131361946) ?: return@run null
            missingId = 2131362147
            val descriptionFirst = AppHelpers.findChildViewById(rootView, 2131362147) as TextView? ?: return@run null
            missingId = 2131362148
            val descriptionSecond = AppHelpers.findChildViewById(rootView, 2131362148) as TextView? ?: return@run null
            missingId = 2131362149
            val descriptionThird = AppHelpers.findChildViewById(rootView, 2131362149) as TextView? ?: return@run null
            missingId = 2131362195
            val firstDivider = AppHelpers.findChildViewById(rootView, 2131362195) ?: return@run null
            missingId = 2131362196
            val secondDivider = AppHelpers.findChildViewById(rootView, 2131362196) ?: return@run null
            missingId = 2131362740
            val mainFirst = AppHelpers.findChildViewById(rootView, 2131362740) as TextView? ?: return@run null
            missingId = 2131362741
            val mainSecond = AppHelpers.findChildViewById(rootView, 2131362741) as TextView? ?: return@run null
            missingId = 2131362742
            val mainThird = AppHelpers.findChildViewById(rootView, 2131362742) as TextView? ?: return@run null
            missingId = 2131363317
            val titleFirst = AppHelpers.findChildViewById(rootView, 2131363317) as TextView? ?: return@run null
            missingId = 2131363318
            val titleSecond = AppHelpers.findChildViewById(rootView, 2131363318) as TextView? ?: return@run null
            missingId = 2131363319
            val titleThird = AppHelpers.findChildViewById(rootView, 2131363319) as TextView? ?: return@run null
            AttachmentBinding(
                rootView as ConstraintLayout,
                bottomDividerView,
                descriptionFirst,
                descriptionSecond,
                descriptionThird,
                firstDivider,
                secondDivider,
                mainFirst,
                mainSecond,
                mainThird,
                titleFirst,
                titleSecond,
                titleThird
            )
        }
        // missingId holds the ID of the lookup that returned null, so the message names the first
        // child not found.
        binding = foundBinding
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))

        // Only the backing flag is set here; the divider keeps its inflated visibility until
        // withBottomDivider is assigned.
        bottomDividerEnabled = true
    }

    /* Binds the three statistics. */
    fun bindRows(statistics: FragmentBindingDelegate, animate: Boolean) {
        viewModel = statistics

        // The first statistic.
        bindRow(statistics.first as DomainStatisticItem?, Position.First, animate)
        // The second statistic.
        bindRow(viewModel?.second as DomainStatisticItem?, Position.Second, animate)
        // The third one.
        bindRow(viewModel?.third as DomainStatisticItem?, Position.Third, animate)
    }

    /**
     * Binds data for one statistic.
     *
     * @param domainStatisticItem source data.
     * @param position  position of the statistic.
     */
    fun bindRow(domainStatisticItem: DomainStatisticItem?, position: Position, animate: Boolean) {
        val labelSet = when (position) {
            Position.First -> LabelSet(
                firstTitleLabel,
                firstValueLabel,
                firstSubtitleLabel
            )
            Position.Second -> LabelSet(
                secondTitleLabel,
                secondValueLabel,
                secondSubTitleLabel
            )
            Position.Third -> LabelSet(
                thirdTitleLabel,
                thirdValueLabel,
                thirdSubtitleLabel
            )
        }

        val subtitle = labelSet.subtitle
        // The subtitle is hidden before binding, so a row with no item or no usable change keeps
        // it hidden; INVISIBLE still reserves its space. With a null item nothing else is touched,
        // and title and value keep what was bound before.
        subtitle.visibility = View.INVISIBLE

        domainStatisticItem?.let {
            // Title.
            val titleRes = it.titleRes?.let { res -> resources.getString(res.toInt()) } ?: ""
            labelSet.title.text = titleRes

            // Value.
            val valueTextColor = ContextColors.getColor(
                context,
                when (it.statJson.name) {
                    DomainStatisticName.LOGIN_COUNT -> 2131099693
                    DomainStatisticName.COURSE_COUNT -> 2131100562
                    else -> 2131099680
                }
            )

            val valueLabel = labelSet.value
            valueLabel.setTextColor(valueTextColor)

            it.statValue?.let { value ->
                when (it.statActual) {
                    DomainStatisticActual.INT -> {
                        valueLabel.bindValue(value.toInt(), animate)
                    }
                    DomainStatisticActual.TIMESTAMP -> {
                        // timestamps are received in seconds, not milliseconds
                        val secondsValue = value.toLong()
                        // For example, 90 seconds becomes 90000 ms. TimeUnit conversion saturates
                        // at Long.MAX_VALUE instead of overflowing.
                        val milliseconds = TimeUnit.SECONDS.toMillis(secondsValue)
                        val timestampMilliseconds = milliseconds.orDefault(0L)

                        val prettyDatetime = (datePrettyPrinter as RelativeTimeFormatter).format(timestampMilliseconds)

                        // A blank formatter result shows "-". Relative times may need two lines.
                        valueLabel.text = if (prettyDatetime.isBlank()) "-" else prettyDatetime
                        valueLabel.maxLines = 2
                    }
                    else -> {
                        // Any other statistic type clears the text. A null statValue leaves the
                        // previous text.
                        valueLabel.text = ""
                    }
                }
            }

            // Percentage description.
            val description: Description? = it.statJson.change?.let { change ->
                val percentage = change.toInt()

                // toInt truncates toward zero, so 2.7 shows "+2" and -0.4 shows "0". Negatives
                // already carry their sign. The color below uses the unrounded change, so -0.4
                // gets the negative color.
                val formatted = when {
                    percentage > 0 -> "+$percentage"
                    else -> percentage.toString()
                }

                // Only DAY and WEEK periods produce a description. Any other period gives null and
                // leaves the subtitle hidden.
                val periodRes = when (it.statJson.aggregationPeriod()) {
                    StatisticAggregationPeriod.DAY -> 2131886508
                    StatisticAggregationPeriod.WEEK -> 2131886507
                    else -> null
                }

                periodRes?.let { res ->
                    val currentChange = it.statJson.change!!
                    val color = when {
                        currentChange > 0.0 -> 2131099686
                        currentChange < 0.0 -> 2131099685
                        else -> 2131099691
                    }
                    Description(formatted, res, color)
                }
            }

            description?.let { item ->
                subtitle.visibility = View.VISIBLE
                // The mask drops the alpha byte, so the hex is the RGB part used in the HTML font
                // color.
                val colorHex = Integer.toHexString(ContextColors.getColor(context, item.colorRes) and 0xffffff)
                val htmlColor = "#$colorHex"
                val periodDescription = resources.getString(item.periodRes)

                subtitle.text = HtmlCompat.fromHtml(
                    "<font color='" + htmlColor + "'>" + item.percentage + "%</font> " + periodDescription,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } ?: run {
                // Without a description, the subtitle is kept to one line and the value gets top
                // padding from a dimension resource.
                subtitle.setSingleLine(true)
                valueLabel.setPadding(0, resources.getDimension(2131166235).toInt(), 0, 0)
            }
        }
    }
}
