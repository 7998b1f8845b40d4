/*
 * Shows the strings in the public items list, one per row, inflating help_setting_info_item for
 * each. Callers fill items directly and must notify the adapter themselves, since nothing here
 * does.
 */
package app.valnetro.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.goodcatch.R

/**
 * The tracked-settings list of the help screen: one text row per setting, in the order added.
 */
class SettingInfoAdapter(private val context: Context?) : RecyclerView.Adapter<SettingInfoAdapter.Holder>() {
    val items = ArrayList<String>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    /**
     * Uses the parent's context when none was given at construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.help_setting_info_item, parent, false))

    /**
     * The layout's root view must be a TextView, or this cast throws.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }
}
