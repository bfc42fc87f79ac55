/*
 * Binds menu entries to a RecyclerView through a MenuListLayoutAdpater and routes clicks on
 * primary and secondary entries to one caller callback with position and view data; a second
 * adapter sizes an ImageView's width from a dimension resource.
 */
package com.evvetia.phenix.core.designsystem.menu

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object MenuBindingAdapter {

    @JvmStatic
    fun setItemList(
        recyclerView: RecyclerView,
        list: List<MenuListLayoutAdpater.MenuListLayoutAdpaterItem>?,
        clickAction: ((Int, MenuListItemViewData) -> Unit)?
    ) {
        // The adapter and a vertical layout manager are installed only on first binding; later
        // calls reuse the existing adapter.
        val menuAdapter =
            recyclerView.adapter as? MenuListLayoutAdpater ?: MenuListLayoutAdpater().also {
                recyclerView.adapter = it
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        if (clickAction != null) {
            list?.forEachIndexed { index, item ->
                if (item is MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemPrimary) {
                    // The index is the position in the whole passed list, so the third entry
                    // reports 2 even when earlier entries are of neither type.
                    item.viewData.onClick = {
                        clickAction(index, item.viewData)
                    }
                }
                if (item is MenuListLayoutAdpater.MenuListLayoutAdpaterItem.ListItemSecondary) {
                    item.viewData.onClick = {
                        clickAction(index, item.viewData)
                    }
                }
            }
        }
        // A null list leaves the adapter's current data unchanged.
        list?.let {
            menuAdapter.updateData(list)
        }
    }

    @JvmStatic
    fun ImageView.setWidth(widthDimenRes: Int?) {
        val integer = ThemeAttributeResolver.getDimensionPixelSize(context, widthDimenRes)
        val layoutParams = layoutParams
        (layoutParams as ViewGroup.LayoutParams).width = if (integer == null || integer == 0) ViewGroup.LayoutParams.WRAP_CONTENT else integer
        this.layoutParams = layoutParams
    }
}
