/*
 * Shows a menu as a RecyclerView list that mixes primary, secondary and simple rows with
 * separators. updateData replaces the adapter's own list and triggers a full refresh.
 * getItemViewType maps each sealed item subtype to an integer type, and onCreateViewHolder
 * inflates the matching binding for that type. On bind, each inner holder reads the same shared
 * list by position, casts the entry to its subtype, sets the binding's viewData and applies layout
 * params. The casts hold only because the holder's type was chosen from that same position.
 */
package com.evvetia.phenix.core.designsystem.menu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemSecondaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemSimpleBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListSeparatorBinding
import com.evvetia.phenix.core.utils.resolveAttribute
import com.evvetia.phenix.core.utils.resolveColorAttribute

class MenuListLayoutAdpater : RecyclerView.Adapter<MenuListLayoutAdpater.BaseViewHolder<*>>() {

    /**
     * Owned by the adapter and changed only through updateData; inner holders index into it
     * directly.
     */
    private val data = mutableListOf<MenuListLayoutAdpaterItem>()

    /**
     * Being sealed lets the when in getItemViewType cover every subtype without an else branch.
     */
    sealed class MenuListLayoutAdpaterItem {
        data class ListItemPrimary(val viewData: MenuListItemViewData) : MenuListLayoutAdpaterItem()
        data class ListItemSecondary(val viewData: MenuListItemViewData) : MenuListLayoutAdpaterItem()
        data class ListItemSimple(val viewData: MenuListItemSimpleViewData) : MenuListLayoutAdpaterItem()
        data class Separator(val viewData: MenuListSeparatorViewData) : MenuListLayoutAdpaterItem()
    }

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is MenuListLayoutAdpaterItem.ListItemPrimary -> VIEW_TYPE_LIST_ITEM_PRIMARY
            is MenuListLayoutAdpaterItem.ListItemSecondary -> VIEW_TYPE_LIST_ITEM_SECONDARY
            is MenuListLayoutAdpaterItem.Separator -> VIEW_TYPE_LIST_SEPARATOR
            is MenuListLayoutAdpaterItem.ListItemSimple -> VIEW_TYPE_LIST_ITEM_SIMPLE
        }
    }

    /**
     * The whole list is swapped, so a full refresh is used instead of per-item change
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<MenuListLayoutAdpaterItem>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // An unrecognised type throws, because no binding exists for it.
        return when (viewType) {
            VIEW_TYPE_LIST_ITEM_PRIMARY -> {
                val view = DsMenuListItemPrimaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListItemPrimaryViewHolder(view)
            }
            VIEW_TYPE_LIST_ITEM_SECONDARY -> {
                val view = DsMenuListItemSecondaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListItemSecondaryViewHolder(view)
            }
            VIEW_TYPE_LIST_SEPARATOR -> {
                val view = DsMenuListSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListSeparatorViewHolder(view)
            }
            VIEW_TYPE_LIST_ITEM_SIMPLE -> {
                val view = DsMenuListItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListItemSimpleViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ListItemSimpleViewHolder(val binding: ViewDataBinding) : BaseViewHolder<View>(binding) {
        override fun bind(position: Int) {
            val binding = this.binding as DsMenuListItemSimpleBinding
            // This cast is sound only because getItemViewType picked this holder for the same
            // position.
            val viewData = (data[position] as MenuListLayoutAdpaterItem.ListItemSimple).viewData
            binding.viewData = viewData

            binding.root.setLayoutParams(
                RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    .apply {
                        // Simple rows use a bottom margin, not the shared top-margin rule; if the
                        // attribute resolves to null, a margin of 5 pixels is used.
                        this.bottomMargin = binding.root.context.resolveAttribute(R.attr.uiDimen01x) ?: 5
                    }
            )
        }
    }

    inner class ListItemPrimaryViewHolder(val view: ViewDataBinding) : BaseViewHolder<View>(view) {
        override fun bind(position: Int) {
            val binding = view as DsMenuListItemPrimaryBinding
            val viewData = (data[position] as MenuListLayoutAdpaterItem.ListItemPrimary).viewData
            binding.viewData = viewData

            // No height attribute is passed, so the height falls back to WRAP_CONTENT unless
            // resolveAttribute returns a value for null.
            view.root.setLayoutParams(position = position)
        }
    }

    inner class ListItemSecondaryViewHolder(val view: ViewDataBinding) : BaseViewHolder<View>(view) {
        override fun bind(position: Int) {
            val binding = view as DsMenuListItemSecondaryBinding
            val viewData = (data[position] as MenuListLayoutAdpaterItem.ListItemSecondary).viewData
            binding.viewData = viewData

            // Secondary rows take a fixed height from a theme attribute.
            view.root.setLayoutParams(
                position = position,
                viewDataHeightSize = R.attr.uiButtonMenuItemSecondary_height,
            )
        }
    }

    inner class ListSeparatorViewHolder(val view: ViewDataBinding) : BaseViewHolder<View>(view) {
        override fun bind(position: Int) {
            val binding = view as DsMenuListSeparatorBinding
            val viewData = (data[position] as MenuListLayoutAdpaterItem.Separator).viewData
            // Change separator background color
            viewData.backgroundColor.value?.let { color ->
                val colorInt = binding.root.context.resolveColorAttribute(color)
                // The background is changed only when the colour attribute resolves to a value;
                // otherwise the view keeps whatever background it already has.
                if (colorInt != null) {
                    binding.root.setBackgroundColor(colorInt.toInt())
                }
            }
            // The current LiveData values may be null, and each null makes the helper skip that
            // height or margin.
            view.root.setLayoutParams(
                position = position,
                viewDataHeightSize = viewData.separatorHeight.value,
                viewDataMarginHorizontal = viewData.marginHorizontal.value
            )
        }
    }

    /**
     * The binding root becomes itemView; each subclass binds by position against the adapter's
     * list.
     */
    abstract class BaseViewHolder<T>(view: ViewDataBinding) : RecyclerView.ViewHolder(view.root) {
        abstract fun bind(position: Int)
    }

    /**
     * Builds full-width params shared by primary, secondary and separator rows; the height falls
     * back to WRAP_CONTENT when the resolved size is null.
     */
    private fun View.setLayoutParams(
        position: Int,
        viewDataHeightSize: Int? = null,
        viewDataMarginHorizontal: Int? = null
    ) {
        val separatorHeight = context.resolveAttribute(R.attr.uiMenuListLayout_separator_height)
        val marginHorizontal = context.resolveAttribute(viewDataMarginHorizontal)
        val size = context.resolveAttribute(viewDataHeightSize) ?: WRAP_CONTENT
        val layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, size)
            .apply {
                // The first row gets no top gap, so spacing appears only between rows: position 0
                // has no top margin, and position 1 has a top margin equal to separatorHeight.
                if (position > 0 && separatorHeight != null) {
                    topMargin = separatorHeight
                }
                if (marginHorizontal != null) {
                    marginStart = marginHorizontal
                    marginEnd = marginHorizontal
                }
            }
        // A single LayoutParams argument resolves to View's own member setter, not this extension,
        // so the call does not recurse.
        setLayoutParams(layoutParams)
    }

    /**
     * These values must stay distinct, because getItemViewType and onCreateViewHolder both branch
     * on them.
     */
    companion object {
        private const val VIEW_TYPE_LIST_ITEM_PRIMARY = 1
        private const val VIEW_TYPE_LIST_ITEM_SECONDARY = 2
        private const val VIEW_TYPE_LIST_SEPARATOR = 3
        private const val VIEW_TYPE_LIST_ITEM_SIMPLE = 4
    }
}
