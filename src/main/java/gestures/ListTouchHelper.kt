package gestures

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import profile.AccountsSheetView
import profile.ProfileAction

/**
 * Swiping an account row of [sheetView]'s list sideways hands the row's index to
 * ProfileAction([sheetView], [kind]) (kind 1: the account's delete dialog); the row then slides back.
 * The empty footer row does not swipe.
 */
class ListTouchHelper(sheetView: AccountsSheetView, context: Context, recyclerView: RecyclerView, kind: Int) {
    private val action = ProfileAction(sheetView, kind)

    init {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false

            override fun getSwipeDirs(rv: RecyclerView, holder: RecyclerView.ViewHolder): Int =
                if (sheetView.getAdapter().items.getOrNull(holder.bindingAdapterPosition) == null) 0
                else super.getSwipeDirs(rv, holder)

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                val position = holder.bindingAdapterPosition
                action.invoke(position)
                sheetView.getAdapter().notifyItemChanged(position)
            }
        }).attachToRecyclerView(recyclerView)
    }
}
