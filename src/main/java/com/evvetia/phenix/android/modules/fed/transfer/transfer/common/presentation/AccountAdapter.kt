/*
 * Turns a list of AccountItem rows into views for a RecyclerView. Each row type maps to a view
 * type, and each view type to its own holder. onCreateViewHolder inflates a holder for a view
 * type, and onBindViewHolder fills it and sets its spacing. Spacing can depend on the rows next to
 * it: a card followed by another card gets a bottom margin, a title gets no top margin only when
 * it is the first row, and a name row placed right after a title has its rank changed. Rows are
 * read straight from the public items list.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.utils.resolveDimensionAttr
import com.axabanque.fr.R

/**
 * The fragment's LifecycleOwner is handed to each account card when it is bound, so the card can
 * tie its work to that lifecycle.
 */
internal class AccountAdapter(
    private val fragmentLifecycle: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter reads this list directly and makes no notify calls of its own, so its contents
     * decide what getItemCount and each bind see.
     */
    val items: ArrayList<AccountItem> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // The when covers every subtype of the sealed AccountItem, so adding a subtype will not
        // compile until it gets a branch here.
        return when (items[position]) {
            is AccountItem.Item -> VIEW_TYPE_ACCOUNT
            is AccountItem.Title -> VIEW_TYPE_TITLE
            is AccountItem.Name -> VIEW_TYPE_NAME
            is AccountItem.Info -> VIEW_TYPE_INFO
            is AccountItem.ClickableInfo -> VIEW_TYPE_CLIKABILE_INFO
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder is cast to match the item's subtype, which only works because getItemViewType
        // and onCreateViewHolder pair each subtype with that holder class.
        val item = items[position]
        if (item is AccountItem.Item) {
            val viewHolder = holder as AccountCardViewHolder
            val viewData = item.value
            with(viewHolder.cardView) {
                lifecycle = fragmentLifecycle
                this.viewData = viewData
            }
            // Fresh layout params are built on every bind, so a recycled view never keeps the
            // margin it had in an earlier position.
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Consecutive cards are spaced by a bottom margin on all but the last card in a run;
            // for the items Title, Item, Item, Title, only the first Item gets the uiDimen01x
            // margin.
            if (items.size > position + 1 && items[position + 1] is AccountItem.Item) {
                params.setMargins(
                    0,
                    0,
                    0,
                    viewHolder.itemView.context.getDimensionFromAttr(R.attr.uiDimen01x).toInt()
                )
            }
            viewHolder.itemView.layoutParams = params
        } else if (item is AccountItem.Title) {
            val viewHolder = holder as TitleViewHolder
            viewHolder.binding.viewData = item.value
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // A title at position 0 sits flush with the top; any later title gets a top margin of
            // uiDimen04x, or 0 if the attribute does not resolve.
            params.setMargins(
                0,
                if (position == 0) {
                    0
                } else {
                    viewHolder.itemView.context.resolveDimensionAttr(R.attr.uiDimen04x) ?: 0
                },
                0,
                0
            )
            viewHolder.itemView.layoutParams = params
        } else if (item is AccountItem.Name) {
            val viewHolder = holder as NameViewHolder
            viewHolder.binding.viewData = item.value
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // When a name row comes directly after a title, its rank is set to FOUR. This writes
            // into the item's own view data, not a copy.
            if (position - 1 >= 0 && items[position - 1] is AccountItem.Title) {
                viewHolder.binding.viewData?.rank?.value = SectionTitleViewData.Rank.FOUR
            }
            viewHolder.itemView.layoutParams = params
        } else if (item is AccountItem.Info) {
            val viewHolder = holder as InfoViewHolder
            // Basic and clickable info rows share InfoViewHolder, since both bind
            // InformationCardViewData into the same card layout.
            viewHolder.bind(item.value)
        } else if (item is AccountItem.ClickableInfo) {
            val viewHolder = holder as InfoViewHolder
            viewHolder.bind(item.value)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Title and name rows inflate the same section-title layout and differ only in how
        // onBindViewHolder configures them.
        return when (viewType) {
            VIEW_TYPE_ACCOUNT -> {
                val cardView = AccountCardSummaryView(parent.context).apply {
                    lifecycle = lifecycle
                }
                AccountCardViewHolder(cardView)
            }

            VIEW_TYPE_TITLE -> {
                val binding = DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }

            VIEW_TYPE_NAME -> {
                val binding = DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NameViewHolder(binding)
            }

            VIEW_TYPE_INFO -> {
                val binding = DsInformationCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoViewHolder(binding)
            }

            VIEW_TYPE_CLIKABILE_INFO -> {
                val binding = DsInformationCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders are inner classes, so they can reach adapter members.
     */
    private inner class AccountCardViewHolder(
        val cardView: AccountCardSummaryView
    ) : RecyclerView.ViewHolder(cardView)

    private inner class TitleViewHolder(
        val binding: DsSectionTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class NameViewHolder(
        val binding: DsSectionTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class InfoViewHolder(
        val binding: DsInformationCardViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the data and then gives the card a top margin of uiDimen06x, which falls back to 0
         * if the attribute does not resolve.
         */
        fun bind(data: InformationCardViewData) {
            binding.viewData = data
            binding.apply {

                val params = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    (itemView.context.resolveDimensionAttr(R.attr.uiDimen06x) ?: 0),
                    0,
                    0
                )
                itemView.layoutParams = params
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ACCOUNT = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_NAME = 2
        private const val VIEW_TYPE_INFO = 3
        private const val VIEW_TYPE_CLIKABILE_INFO = 3
    }
}
