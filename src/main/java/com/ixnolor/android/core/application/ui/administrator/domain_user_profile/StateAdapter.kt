/*
 * Shows a list of arbitrary items in a RecyclerView, one plain TextView row per item, holding the
 * item's `toString()`.
 */
package com.ixnolor.android.core.application.ui.administrator.domain_user_profile

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.ListAdapterBase

/** A list of a profile's events: each event's text. */
class StateAdapter(fragment: Fragment) : ListAdapterBase(fragment) {

    var items: List<Any> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Rows are built in code without a layout. The anonymous subclass exists because
     * `RecyclerView.ViewHolder` is abstract.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }
}
