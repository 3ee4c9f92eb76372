/*
 * Shows up to three statistics side by side in one row, each as a title, a coloured value and an
 * optional coloured change subtitle. The constructor inflates view_statistics_row, looks up every
 * child view and builds an AttachmentBinding, or throws if one is missing. bindRows stores the
 * statistics holder and calls bindRow once per Position, and bindRow picks that position's
 * LabelSet before writing the item's data into it. A bottom divider can be shown or removed
 * through withBottomDivider.
 */
package com.ixnolor.android.core.application.ui.administrator.domain_statistics

import app.attachments.RelativeTimeFormatter
import app.databinding.AttachmentBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName
import com.ixnolor.android.core.domain.entities.domain.StatisticAggregationPeriod
import app.binding.FragmentBindingDelegate
import com.ixnolor.android.core.application.R
import statistics.Description
import statistics.DomainStatisticItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The title, value and change labels of one statistic in a row. */
private class LabelSet(val title: TextView, val value: TextView, val subtitle: TextView)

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
    private val datePrettyPrinter: RelativeTimeFormatter by inject()

    /*
     * View reference for the bottom divider, located at the bottom of the View.
     */
    private val bottomDivider: View get() = binding.content

    /**
     * Gets or sets flag indicating whether the Bottom divider is visible.
     */
    var withBottomDivider: Boolean
        get() = bottomDividerEnabled
        set(value) {
            // The flag is stored first so the getter matches what the divider shows; GONE also
            // removes the divider's space from the layout, unlike INVISIBLE.
            bottomDividerEnabled = value
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /* Enum defining the position of the statistic to bind. */
    enum class Position {
        /**
         * Selects which title, value and subtitle labels bindRow writes to.
         */
        First, Second, Third
    }

    // View references for the first statistic.
    private val firstTitleLabel: TextView
        get() = binding.optionGroup as TextView
    /**
     * These getters read binding on each access, so they can only be used after init has assigned
     * it.
     */
    private val firstValueLabel: TextView
        get() = binding.title
    private val firstSubtitleLabel: TextView
        get() = binding.file

    // View references for the second statistic.
    private val secondTitleLabel: TextView
        get() = binding.optionSwitch
    private val secondValueLabel: TextView
        get() = binding.image as TextView
    private val secondSubTitleLabel: TextView
        get() = binding.optionLabel

    // View references for the third statistic.
    private val thirdTitleLabel: TextView
        get() = binding.text
    private val thirdValueLabel: TextView
        get() = binding.media as TextView
    private val thirdSubtitleLabel: TextView
        get() = binding.details

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added as a child, so rootView is the
        // layout's own root, which the binding later casts to ConstraintLayout.
        val rootView = layoutInflater.inflate(R.layout.view_statistics_row, this, false)
        addView(rootView)

        // Looks up the child views one by one; the first missing one is reported.
        var missingId = R.id.bottomDivider
        // missingId is moved to the next id just before each lookup, so when the block returns
        // null it holds the id that failed; if descriptionSecond is absent, the exception names
        // R.id.descriptionSecond.
        val foundBinding: AttachmentBinding? = run {
            val bottomDividerView = ViewBindings.findChildViewById<View>(rootView, R.id.bottomDivider) ?: return@run null
            missingId = R.id.descriptionFirst
            // A view that is found but is not a TextView fails the cast with ClassCastException
            // instead of returning null.
            val descriptionFirst = ViewBindings.findChildViewById<View>(rootView, R.id.descriptionFirst) as TextView? ?: return@run null
            missingId = R.id.descriptionSecond
            val descriptionSecond = ViewBindings.findChildViewById<View>(rootView, R.id.descriptionSecond) as TextView? ?: return@run null
            missingId = R.id.descriptionThird
            val descriptionThird = ViewBindings.findChildViewById<View>(rootView, R.id.descriptionThird) as TextView? ?: return@run null
            missingId = R.id.firstDivider
            val firstDivider = ViewBindings.findChildViewById<View>(rootView, R.id.firstDivider) ?: return@run null
            missingId = R.id.secondDivider
            val secondDivider = ViewBindings.findChildViewById<View>(rootView, R.id.secondDivider) ?: return@run null
            missingId = R.id.mainFirst
            val mainFirst = ViewBindings.findChildViewById<View>(rootView, R.id.mainFirst) as TextView? ?: return@run null
            missingId = R.id.mainSecond
            val mainSecond = ViewBindings.findChildViewById<View>(rootView, R.id.mainSecond) as TextView? ?: return@run null
            missingId = R.id.mainThird
            val mainThird = ViewBindings.findChildViewById<View>(rootView, R.id.mainThird) as TextView? ?: return@run null
            missingId = R.id.titleFirst
            val titleFirst = ViewBindings.findChildViewById<View>(rootView, R.id.titleFirst) as TextView? ?: return@run null
            missingId = R.id.titleSecond
            val titleSecond = ViewBindings.findChildViewById<View>(rootView, R.id.titleSecond) as TextView? ?: return@run null
            missingId = R.id.titleThird
            val titleThird = ViewBindings.findChildViewById<View>(rootView, R.id.titleThird) as TextView? ?: return@run null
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
        // getResourceName turns the failing id into its full resource name for the message.
        binding = foundBinding
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))

        // Only the flag is set here; the divider view keeps the visibility from the layout until
        // withBottomDivider is assigned.
        bottomDividerEnabled = true
    }

    /* Binds the three statistics. */
    fun bindRows(statistics: FragmentBindingDelegate, animate: Boolean) {
        // The second and third statistics are read back through viewModel, which at this point is
        // the same holder as statistics.
        viewModel = statistics

        // The first statistic.
        bindRow(statistics.first, Position.First, animate)
        // The second statistic.
        bindRow(viewModel?.second, Position.Second, animate)
        // The third one.
        bindRow(viewModel?.third, Position.Third, animate)
    }

    /**
     * Binds data for one statistic.
     *
     * @param domainStatisticItem source data.
     * @param position  position of the statistic.
     */
    fun bindRow(domainStatisticItem: DomainStatisticItem?, position: Position, animate: Boolean) {
        // A new LabelSet is built on every call; the when is exhaustive over Position, so no
        // default is needed.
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
        // The subtitle starts hidden on each bind and is shown only when a change description is
        // built. When domainStatisticItem is null, nothing below runs, and the title and value
        // keep their earlier text.
        subtitle.visibility = View.INVISIBLE

        domainStatisticItem?.let {
            // Title.
            val titleRes = it.titleRes?.let { res -> resources.getString(res.toInt()) } ?: ""
            labelSet.title.text = titleRes

            // Value.
            val valueTextColor = ContextCompat.getColor(
                context,
                when (it.statJson.name) {
                    // Login and course counts get their own value colours; every other statistic
                    // name uses admin_stat_value.
                    DomainStatisticName.LOGIN_COUNT -> R.color.admin_stat_value_logins
                    DomainStatisticName.COURSE_COUNT -> R.color.status_incomplete
                    else -> R.color.admin_stat_value
                }
            )

            val valueLabel = labelSet.value
            valueLabel.setTextColor(valueTextColor)

            // With a null statValue the value label keeps its text. An INT is shown through
            // bindValue, a TIMESTAMP as relative time, and any other kind clears the label.
            it.statValue?.let { value ->
                when (it.statActual) {
                    DomainStatisticActual.INT -> {
                        valueLabel.bindValue(value.toInt(), animate)
                    }
                    DomainStatisticActual.TIMESTAMP -> {
                        // timestamps are received in seconds, which the formatter takes
                        val secondsValue = value.toLong()

                        val prettyDatetime = datePrettyPrinter.formatRelative(secondsValue)

                        // A blank formatted result is shown as "-", and two lines are allowed
                        // because relative times can be longer than a number.
                        valueLabel.text = if (prettyDatetime.isBlank()) "-" else prettyDatetime
                        valueLabel.maxLines = 2
                    }
                    else -> {
                        valueLabel.text = ""
                    }
                }
            }

            // Percentage description.
            val description: Description? = it.statJson.change?.let { change ->
                val percentage = change.toInt()

                // The change is truncated toward zero before formatting: 12.7 gives "+12", -3.4
                // gives "-3", and 0.4 gives "0" with no sign.
                val formatted = when {
                    percentage > 0 -> "+$percentage"
                    else -> percentage.toString()
                }

                // Only DAY and WEEK periods have a label; any other period leaves description
                // null, so no subtitle is shown.
                val periodRes = when (it.statJson.aggregationPeriod()) {
                    StatisticAggregationPeriod.DAY -> R.string.admin_stat_period_day
                    StatisticAggregationPeriod.WEEK -> R.string.admin_stat_period_week
                    else -> null
                }

                periodRes?.let { res ->
                    val currentChange = it.statJson.change!!
                    // The colour comes from the unrounded change, so 0.4 is shown as "0" but in
                    // the positive colour.
                    val color = when {
                        currentChange > 0.0 -> R.color.admin_stat_change_positive
                        currentChange < 0.0 -> R.color.admin_stat_change_negative
                        else -> R.color.admin_stat_change_neutral
                    }
                    Description(formatted, res, color)
                }
            }

            description?.let { item ->
                subtitle.visibility = View.VISIBLE
                // The mask drops the alpha byte before the colour becomes HTML hex; for example,
                // 0xFF4CAF50 becomes "4caf50" and then "#4caf50".
                val colorHex = Integer.toHexString(ContextCompat.getColor(context, item.colorRes) and 0xffffff)
                val htmlColor = "#$colorHex"
                val periodDescription = resources.getString(item.periodRes)

                // Only the percentage and its "%" sign are coloured; the period text follows in
                // the label's own colour, for example "+12%" then the day label.
                subtitle.text = HtmlCompat.fromHtml(
                    "<font color='" + htmlColor + "'>" + item.percentage + "%</font> " + periodDescription,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } ?: run {
                // Without a description the subtitle stays invisible but keeps its space, set to a
                // single line, and the value label gets top padding from
                // admin_stat_value_padding_top.
                subtitle.setSingleLine(true)
                valueLabel.setPadding(0, resources.getDimension(R.dimen.admin_stat_value_padding_top).toInt(), 0, 0)
            }
        }
    }
}
