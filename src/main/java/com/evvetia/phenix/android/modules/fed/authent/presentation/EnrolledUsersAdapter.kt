/*
 * RecyclerView adapter that renders a mixed list of enrolled users, menu entries and separators
 * held in the public mutable items list. getItemViewType maps each sealed item subclass to an
 * integer type, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * delegates to the holder's bind, which reads items again by position and casts it to the expected
 * subclass. Every row gets full-width layout params from createLayoutParams, with margins taken
 * from the theme. Callers fill items directly, so they must also notify the adapter of each
 * change.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.authent.databinding.BaseViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemSecondaryBinding
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

internal class EnrolledUsersAdapter(
    private val context: Context,
    private val lifecycle: Lifecycle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order here is display order; the position passed to bind indexes straight into this list.
     */
    val items = arrayListOf<EnrolledUserAdapterItem>()

    /**
     * Sealed, so the when in getItemViewType must cover every subclass, and adding one requires a
     * new view type.
     */
    internal sealed class EnrolledUserAdapterItem {
        data class EnrolledUser(val viewData: MenuListItemViewData) :
            EnrolledUserAdapterItem()

        data class MenuItem(val viewData: MenuListItemViewData) : EnrolledUserAdapterItem()
        data class Separator(val viewData: EnrolledUserAdapterSeparatorViewData) :
            EnrolledUserAdapterItem()
    }

    private abstract class ItemViewHolder<VB : ViewDataBinding>(binding: VB) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(position: Int)
    }

    private inner class EnrolledUserViewHolder(private val binding: DsMenuListItemSecondaryBinding) :
        ItemViewHolder<DsMenuListItemSecondaryBinding>(binding) {

        override fun bind(position: Int) {
            // The cast holds because this holder is only created for TYPE_ENROLL_USER, which
            // getItemViewType returns only for EnrolledUser.
            val item = items[position] as EnrolledUserAdapterItem.EnrolledUser
            binding.setViewData(item.viewData)
            binding.root.layoutParams = createLayoutParams(position)
        }
    }

    private inner class MenuItemViewHolder(private val binding: DsMenuListItemSecondaryBinding) :
        ItemViewHolder<DsMenuListItemSecondaryBinding>(binding) {

        override fun bind(position: Int) {
            val item = items[position] as EnrolledUserAdapterItem.MenuItem
            binding.setViewData(item.viewData)
            binding.root.layoutParams = createLayoutParams(position)
        }
    }

    private inner class SeparatorViewHolder(private val binding: BaseViewBinding) :
        ItemViewHolder<BaseViewBinding>(binding) {

        override fun bind(position: Int) {
            val item = items[position] as EnrolledUserAdapterItem.Separator

            // A null colour leaves the inflated layout's background unchanged.
            item.viewData.backgroundColor?.let {
                binding.root.setBackgroundColor(it)
            }

            // separatorHeight is truncated to whole pixels, e.g. 1.8f becomes 1; null lets the row
            // wrap its content.
            val layoutParams = createLayoutParams(position, item.viewData.separatorHeight?.toInt())
            // Falls back to 15 pixels when the theme attribute cannot be resolved.
            layoutParams.marginStart = ThemeAttributeResolver.resolveDimension(context, R.attr.uiDimen03x) ?: 15
            layoutParams.marginEnd = ThemeAttributeResolver.resolveDimension(context, R.attr.uiDimen03x) ?: 15
            binding.root.layoutParams = layoutParams
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EnrolledUserAdapterItem.EnrolledUser -> TYPE_ENROLL_USER
        is EnrolledUserAdapterItem.MenuItem -> TYPE_MENU_ITEM
        is EnrolledUserAdapterItem.Separator -> TYPE_SEPARATOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ENROLL_USER -> {
                EnrolledUserViewHolder(
                    DsMenuListItemSecondaryBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_MENU_ITEM -> {
                MenuItemViewHolder(
                    DsMenuListItemSecondaryBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_SEPARATOR -> {
                SeparatorViewHolder(
                    BaseViewBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ItemViewHolder<*>).bind(position)

    override fun getItemCount(): Int = items.size

    // Full width; every item except the first one gets a top margin
    private fun createLayoutParams(position: Int, height: Int? = null): RecyclerView.LayoutParams {
        val layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                height ?: RecyclerView.LayoutParams.WRAP_CONTENT
            )
        // Example: position 0 keeps a zero top margin, while position 1 and later get uiDimen02x,
        // or 10 pixels when it is unresolved.
        if (position > 0) {
            layoutParams.topMargin =
                ThemeAttributeResolver.resolveDimension(context, R.attr.uiDimen02x) ?: 10
        }
        return layoutParams
    }

    private companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder, so the three values must
         * stay distinct.
         */
        const val TYPE_ENROLL_USER = 1
        const val TYPE_MENU_ITEM = 2
        const val TYPE_SEPARATOR = 3
    }
}
