/*
 * Shows a toolbar's action icons in a RecyclerView. setItems replaces the whole list and rebinds
 * everything, onCreateViewHolder inflates one action layout per row, and bind sets each row's
 * icon, tints it with a theme colour and routes clicks to the action's onClick.
 */
package com.evvetia.phenix.core.designsystem.navigation.toolbar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsNavToolbarActionBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

private typealias Actions = NavigationItem.Action

class NavToolbarActionsAdapter : RecyclerView.Adapter<NavToolbarActionsAdapter.ActionViewHolder>() {

    private val items: MutableList<Actions> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Actions>?) {
        items.clear()
        list?.also { newItems -> items.addAll(newItems) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding =
            DsNavToolbarActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ActionViewHolder(private val view: ViewDataBinding) : RecyclerView.ViewHolder(view.root) {

        fun bind(item: Actions) {
            // The cast holds because every holder is created in onCreateViewHolder from a
            // DsNavToolbarActionBinding.
            with(view as DsNavToolbarActionBinding) {
                val context = root.context
                // If the drawable does not resolve, no image is set and no tint is applied. If the
                // colour does not resolve, the icon is shown untinted.
                ThemeAttributeResolver.resolveDrawable(context, item.drawableResId)?.let { icon ->
                    ThemeAttributeResolver.resolveColor(
                        root.context,
                        R.attr.uiNavToolbar_actions_iconsColor
                    )?.let { color -> icon.setTint(color.toInt()) }

                    navToolbarActionIcon.setImageDrawable(icon)
                }
                // An action without onClick does nothing when clicked.
                navToolbarActionIcon.setOnClickListener { item.onClick?.invoke() }
            }
        }
    }
}
