/*
 * Lists display themes as single-choice rows. onBindViewHolder checks the row whose theme equals
 * the theme stored in PrefsStore, and a tap passes that row's theme to the listener.
 */
package display.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.DisplayTheme
import app.settings.PrefsStore

/**
 * One checkable row per theme; the stored theme is checked and a tap hands the row's theme to listener.
 */
class ThemeAdapter(private val listener: ThemeClickListener) : ListAdapter<DisplayTheme, ThemeAdapter.ViewHolder>(Diff) {

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    /**
     * Both checks use equality, so DiffUtil never reports a kept theme as changed; the check mark
     * moves only when rows are rebound, for example by notifyDataSetChanged.
     */
    object Diff : DiffUtil.ItemCallback<DisplayTheme>() {
        override fun areItemsTheSame(oldItem: DisplayTheme, newItem: DisplayTheme) = oldItem == newItem
        override fun areContentsTheSame(oldItem: DisplayTheme, newItem: DisplayTheme) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = getItem(position)
        holder.text.text = theme.name
        // The stored theme is read on every bind, so any rebind after the stored theme changes
        // moves the check mark to the matching row.
        holder.text.isChecked = theme == PrefsStore.INSTANCE.getTheme()
        holder.text.setOnClickListener { listener(theme) }
    }
}
