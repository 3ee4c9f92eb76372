/*
 * Shows recent search terms as plain padded TextView rows. submitList replaces the whole list and
 * redraws every row. Each bound row pushes its term into itemClicks on a tap, or its whole item
 * into removeClicks on a long press, and the screen subscribes to both streams.
 */
package search.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.subjects.PublishSubject
import search.items.RecentSearchItem

/**
 * The recent searches of the unified search: a tap searches the term again ([itemClicks]), a long
 * press removes it ([removeClicks]).
 */
class RecentSearchesAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecentSearchesAdapter.TermHolder>() {

    class TermHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    @JvmField
    var items: List<RecentSearchItem> = emptyList()

    val itemClicks: PublishSubject<String> = PublishSubject.create()

    val removeClicks: PublishSubject<RecentSearchItem> = PublishSubject.create()

    fun submitList(list: List<*>) {
        /**
         * An entry that is not a RecentSearchItem is wrapped by its toString, so a list of plain
         * strings works too. For example, ["java"] becomes [RecentSearchItem("java")].
         */
        items = list.map { it as? RecentSearchItem ?: RecentSearchItem(it.toString()) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermHolder {
        val text = TextView(fragment.requireContext())
        // 16 dp is turned into pixels, so at density 2.0 each side gets 32 px.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TermHolder(text)
    }

    override fun onBindViewHolder(holder: TermHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.query
        holder.text.setOnClickListener { itemClicks.onNext(item.query) }
        // Returning true consumes the long press, so the row's tap listener does not also fire.
        holder.text.setOnLongClickListener { removeClicks.onNext(item); true }
    }
}
