/*
 * Copies the given accounts into items once and serves every row from that copy. Each Row builds
 * its title, subtitle and spinner in a vertical LinearLayout in code, and each bind reads
 * switchingAccount to place the spinner.
 */
package accountlist

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.unit.ScoreSummary
import kotlin.jvm.functions.Function1

/**
 * The accounts sheet's rows: each account's title and subtitle, a spinner on the account being
 * switched to, and a tap hands the account to [onSwitch]. With [isFooterVisible] the list ends in
 * one empty (null) row.
 */
class AccountsAdapter(
    accounts: MutableList<Any?>,
    private val onSwitch: Function1<Any?, Any?>,
    @JvmField val isSwitchEnabled: Boolean,
    @JvmField val isFooterVisible: Boolean,
) : RecyclerView.Adapter<AccountsAdapter.Row>() {
    /**
     * The footer's null goes after the copy, so 3 accounts give 4 items when the footer is shown.
     */
    @JvmField val items = ArrayList<Any?>(accounts).apply { if (isFooterVisible) add(null) }
    @JvmField var switchingAccount: ScoreSummary? = null

    class Row(val view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val title = TextView(view.context)
        val subtitle = TextView(view.context)
        val spinner = ProgressBar(view.context)

        init {
            view.orientation = LinearLayout.VERTICAL
            view.addView(title)
            view.addView(subtitle)
            view.addView(spinner)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val account = items[position] as ScoreSummary?
        holder.title.text = account?.title
        holder.subtitle.text = account?.subtitle
        // 0 is View.VISIBLE and 8 is View.GONE; the null check keeps the spinner off the footer
        // even when switchingAccount is null.
        holder.spinner.visibility = if (account != null && account == switchingAccount) 0 else 8
        // Set on every bind, so a recycled view that becomes the footer loses the tap it had.
        holder.view.setOnClickListener(if (account == null) null else { _ -> onSwitch.invoke(account) })
    }
}
