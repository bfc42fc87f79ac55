/*
 * Adapts a list of AdapterItem values into the rows of a RecyclerView for the accounts overview
 * detail screen. Each item's ViewType ordinal is its RecyclerView view type, and
 * onCreateViewHolder turns that number back into the enum to build the matching holder. After a
 * holder is built, it gets its layout params and margins. On each bind, the adapter passes the
 * shared lifecycle owner and the item to the holder. The holder then casts the item to its own
 * subtype and pushes the data into its view.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem.ViewType
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.BaseHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.AccountCardHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.FastActionBarHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.InformationCardHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.LoaderHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.SpinnerButtonHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.SectionTitleViewHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders.SearchViewHolder
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView

/**
 * The lifecycleOwner is passed to every holder on each bind. The fragmentManager is handed only to
 * chooser holders, at creation.
 */
class AccountsOverviewAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager
) :
    ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Turns stable ids off, so RecyclerView does not match rows by getItemId; the DiffUtil
        // callback decides which rows changed.
        setHasStableIds(false)
    }

    /**
     * The item's enum ordinal becomes the view type. For example, an AccountCard item gives 1, and
     * onCreateViewHolder turns 1 back into ACCOUNT_CARD.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built below extends BaseHolder. The view type comes from the same item's
        // class, so each holder's own cast inside bind matches the item it receives.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseHolder<AdapterItem>).bind(lifecycleOwner, getItem(position))
    }

    /**
     * The when is an exhaustive expression over ViewType, so a new enum constant will not compile
     * until it has a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.values()[viewType]) {
            // Inflated with attachToParent false because RecyclerView attaches the row itself.
            ViewType.TITLE -> {
                SectionTitleViewHolder(
                    DsSectionTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            ViewType.ACCOUNT_CARD -> AccountCardHolder(
                AccountCardSummaryView(parent.context)
            )

            ViewType.FAST_ACTION_BAR -> FastActionBarHolder(
                FastActionBarLayout(parent.context)
            )

            ViewType.SEARCH -> SearchViewHolder(SearchView(parent.context))
            // The chooser is the only holder that needs the FragmentManager.
            ViewType.CHOOSER -> {
                SpinnerButtonHolder(SpinnerButtonView(parent.context), fragmentManager)
            }
            ViewType.INFORMATION_CARD -> {
                InformationCardHolder(
                    DsInformationCardViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewType.LOADER -> LoaderHolder(
                ProgressView(
                    parent.context
                )
            )
        }.also {
            // Runs after the holder is fully constructed, so subclass margin fields are already
            // set when getTopMargin and getBottomMargin are called. These params replace any that
            // inflation produced.
            it.applyLayoutParams()
        }

    companion object {
        /**
         * One callback instance is shared by every adapter through the constructor.
         */
        val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Both checks use data-class equality. An item whose data changed therefore counts as a
     * different item, removed and inserted, rather than updated in place. areContentsTheSame is
     * reached only for equal items, where it returns true.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(
            oldItem: AdapterItem, newItem: AdapterItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: AdapterItem, newItem: AdapterItem
        ): Boolean = oldItem == newItem
    }
}
