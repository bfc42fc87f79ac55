/*
 * Feeds a RecyclerView with SpinnerItemView rows built from SpinnerItemViewData. setData swaps the
 * whole list and refreshes every row. Each created row gets the fragment lifecycle. Binding then
 * gives the row its item data, the shared click accessibility text and full-width, wrap-height
 * layout params.
 */
package com.evvetia.phenix.core.designsystem.spinner

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.ui_common.setAccessibilityText
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemView
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData

class SpinnerAdapter(
    val fragmentLifecycle: LifecycleOwner,
    val accessibilityClickItemText: String
) : RecyclerView.Adapter<SpinnerAdapter.ItemViewHolder>() {

    private val data: MutableList<SpinnerItemViewData> =
        mutableListOf()

    /**
     * Copies items into the adapter's own list, so adding or removing items in the caller's list
     * changes no rows until setData runs again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SpinnerItemViewData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(
        SpinnerItemView(parent.context).apply {
            lifecycle = fragmentLifecycle
        }
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ItemViewHolder(
        private val view: SpinnerItemView
    ) : RecyclerView.ViewHolder(view) {
        fun bind(viewData: SpinnerItemViewData) {
            // Lifecycle is set on bind as well as at creation, so a recycled view carries this
            // adapter's owner before it receives new view data.
            view.lifecycle = fragmentLifecycle
            view.viewData = viewData
            view.binding.spinnerItem.setAccessibilityText(accessibilityClickItemText)
            setLayoutParams()
        }

        /**
         * Replaced on every bind, so each row spans the list width and sizes to its content.
         */
        private fun setLayoutParams() {
            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
        }
    }
}
