/*
 * Shows the beneficiary overview as a RecyclerView list of header, alphabetical separator and
 * beneficiary card rows. The list lives in an AsyncListDiffer exposed through getDiffer. Callers
 * submit lists such as those from toBeneficiaryItems, and the differ computes the changes with
 * BeneficiaryDiffCallback and notifies this adapter. getItemViewType maps each item class to a
 * view type constant, onCreateViewHolder inflates the matching design-system binding or calls
 * viewFactory for the header, and each holder reads its item from differ.currentList at bind time.
 * Separators and cards then get spacing through applyMargins, which depends on the item's position
 * and on the list size.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.core.designsystem.alphabeticalseparator.AlphabeticalSeparatorViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.databinding.DsAlphabeticalSeparatorBinding
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding
import com.axabanque.fr.R

/**
 * Transfer beneficiary overview adapter.
 */
class TransferBeneficiaryOverviewAdapter internal constructor(
    private val fragmentLifeCycle: LifecycleOwner,
    private val viewFactory: (parent: ViewGroup) -> View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * AdapterListUpdateCallback forwards the differ's computed insertions, removals, moves and
     * changes to this adapter's notify methods.
     */
    private val differ =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(BeneficiaryDiffCallback()).build())

    /** @see RecyclerView.Adapter.getItemCount */
    override fun getItemCount(): Int = differ.currentList.size

    /** @see RecyclerView.Adapter.getItemViewType */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is BeneficiariesAdapterItem.Placeholder -> ITEM_TYPE_CUSTOM
        is BeneficiariesAdapterItem.Beneficiary -> ITEM_TYPE_BENEFICIARY
        is BeneficiariesAdapterItem.Separator -> ITEM_TYPE_SEPARATOR
    }

    /** @see RecyclerView.Adapter.onBindViewHolder */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends BaseItemViewHolder, so the cast holds
        // for holders this adapter creates.
        val baseItemViewHolder = holder as BaseItemViewHolder<*>
        baseItemViewHolder.bind(position)
    }

    /** @see RecyclerView.Adapter.onCreateViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The Placeholder header's view comes from the caller's viewFactory, and
            // CustomViewHolder binds nothing, so whatever the factory returns is shown as is.
            ITEM_TYPE_CUSTOM -> CustomViewHolder(viewFactory(parent))
            ITEM_TYPE_SEPARATOR -> SeparatorViewHolder(
                DsAlphabeticalSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ITEM_TYPE_BENEFICIARY -> ArrowViewHolder(
                DsClickableCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }

    /**
     * Base item view holder.
     */
    sealed class BaseItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    /**
     * Binding view holder.
     */
    sealed class BindingViewHolder<T>(binding: ViewDataBinding) : BaseItemViewHolder<View>(binding.root)

    /**
     * Custom view holder.
     */
    inner class CustomViewHolder(view: View) : BaseItemViewHolder<View>(view) {
        override fun bind(position: Int) {
            // Custom view needs nothing to be done
        }
    }

    /**
     * Separator view holder.
     */
    inner class SeparatorViewHolder(private val binding: DsAlphabeticalSeparatorBinding) :
        BindingViewHolder<View>(binding) {
        override fun bind(position: Int) {
            // The cast relies on getItemViewType having routed only Separator items to this holder
            // type.
            val item = differ.currentList[position] as BeneficiariesAdapterItem.Separator
            binding.viewData = item.viewData
            applyMargins(binding.root, position, R.attr.uiDimen04x, R.attr.uiDimen02x)
        }
    }

    /**
     * Beneficiary view holder.
     */
    inner class ArrowViewHolder(private val binding: DsClickableCardViewBinding) :
        BindingViewHolder<View>(binding) {
        override fun bind(position: Int) {
            val item = differ.currentList[position] as BeneficiariesAdapterItem.Beneficiary
            // apply mutates the view data object held in the list, overriding the top margin set
            // by toBeneficiaryItems.
            val viewData = item.viewData.apply {
                messageMarginTop.value = R.attr.uiDimenUnit
            }
            binding.viewData = viewData
            // The last card asks for a uiDimen04x bottom margin, though applyMargins gives the
            // last position uiDimen16x anyway; the other cards get uiDimenEmpty.
            if (position == differ.currentList.size - 1) {
                applyMargins(binding.root, position, R.attr.uiDimen01x, R.attr.uiDimen04x)
            } else {
                applyMargins(binding.root, position, R.attr.uiDimen01x, R.attr.uiDimenEmpty)
            }
        }
    }

    /**
     * Beneficiary item.
     */
    sealed class BeneficiariesAdapterItem {

        /**
         * Beneficiary.
         */
        data class Beneficiary(val viewData: ClickableCardViewData.Arrow) : BeneficiariesAdapterItem()

        /**
         * Separator. Used to show the alphabetical separator.
         */
        data class Separator(val viewData: AlphabeticalSeparatorViewData) : BeneficiariesAdapterItem()

        /**
         * Placeholder. Used to show the header item.
         */
        object Placeholder : BeneficiariesAdapterItem()
    }

    /**
     * Beneficiary diff callback.
     */
    class BeneficiaryDiffCallback : DiffUtil.ItemCallback<BeneficiariesAdapterItem>() {
        /**
         * Contents count as unchanged only for the very same instance, so an equal but newly
         * created item is reported as changed and rebound.
         */
        override fun areContentsTheSame(oldItem: BeneficiariesAdapterItem, newItem: BeneficiariesAdapterItem): Boolean {
            return oldItem === newItem
        }

        /**
         * Items match by ==, which for the data classes compares their viewData and for
         * Placeholder is the single object.
         */
        override fun areItemsTheSame(oldItem: BeneficiariesAdapterItem, newItem: BeneficiariesAdapterItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * top and bottom are theme attributes resolved to pixel dimensions through
     * getDimensionFromAttr. The first position keeps its top margin unchanged, and a null bottom
     * leaves the bottom margin unchanged except on the last position.
     */
    private fun applyMargins(view: View, position: Int, top: Int, bottom: Int?) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        if (position > 0) {
            layoutParams.topMargin = view.context.getDimensionFromAttr(top).toInt()
        }
        // The last row gets a uiDimen16x bottom margin whatever bottom is passed.
        if (position == differ.currentList.size - 1) {
            layoutParams.bottomMargin = view.context.getDimensionFromAttr(R.attr.uiDimen16x).toInt()
        } else {
            bottom?.let {
                layoutParams.bottomMargin = view.context.getDimensionFromAttr(bottom).toInt()
            }
        }

        // Reassigning layoutParams makes the view request a new layout with the new margins.
        view.layoutParams = layoutParams
    }

    /**
     * Get differ
     */
    fun getDiffer() = this.differ

    /**
     * The view type ids pair one to one with the BeneficiariesAdapterItem subclasses.
     */
    companion object {
        private const val ITEM_TYPE_CUSTOM = 1
        private const val ITEM_TYPE_SEPARATOR = 2
        private const val ITEM_TYPE_BENEFICIARY = 3
    }
}
