/*
 * Shows a sheet whose body is a vertical list of branches, one plain text row each, and passes the
 * tapped branch to onBranchSelected. The list's scroll position comes from initialListState when
 * the layout manager is built. getView hands the inflated root to the sheet, and bindView and
 * onStateChanged do nothing.
 */
package app.branches

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.application.databinding.SheetBranchListBinding
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson
import sheet.SheetView

/** Sheet content listing a school's branches; a tap picks one. */
class BranchListContent(
    context: Context,
    private val branches: List<BranchJson>,
    private val onBranchSelected: (BranchJson) -> Unit,
    onFavoriteBranchChanged: (() -> Unit)?,
    onBackPressed: (() -> Unit)?,
    initialListState: Parcelable?,
    validateFavBranches: Boolean,
    showBranchReorder: Boolean,
) : SheetView {

    /**
     * Inflated with no parent, so the sheet can attach the root itself through getView.
     */
    val binding: SheetBranchListBinding = SheetBranchListBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        binding.branchList.layoutManager = LinearLayoutManager(context).also { it.onRestoreInstanceState(initialListState) }
        binding.branchList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = branches.size

            // Each row is the platform's single-TextView layout, which is why onBindViewHolder
            // casts itemView to TextView.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false),
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Read on each bind, so the click reports the branch this row currently shows,
                // even after the holder is rebound.
                val branch = branches[position]
                (holder.itemView as TextView).text = branch.name.orEmpty()
                // Set on every bind, replacing the listener left from the holder's previous row.
                holder.itemView.setOnClickListener { onBranchSelected(branch) }
            }
        }
    }

    override fun getView(): View = binding.root

    override fun bindView(sheet: DefaultSheetView) = Unit

    override fun onStateChanged(sheet: DefaultSheetView) = Unit
}
