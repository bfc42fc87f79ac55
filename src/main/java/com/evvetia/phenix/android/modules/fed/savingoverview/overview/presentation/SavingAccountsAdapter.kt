/*
 * Shows a mixed list of saving-overview rows in a RecyclerView. getItemViewType maps each
 * SavingAccountAdapterItem subclass to one view type constant, and onCreateViewHolder builds the
 * matching holder for that constant. Each holder's bind reads items[position], casts it to its own
 * subclass, sets the view data and replaces the view's layout params with margins taken from the
 * theme. Callers fill items, and the adapter never signals a change itself, so every edit must be
 * followed by one of RecyclerView's notify calls. The holders are inner classes so they can read
 * items directly.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.ui_common.setAccessibilityText
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

internal class SavingAccountsAdapter(
    private val lifecycle: LifecycleOwner
) : RecyclerView.Adapter<SavingAccountsAdapter.ItemViewHolder<*>>() {

    /**
     * Each constant must be distinct and pairs with exactly one item subclass in getItemViewType
     * and one holder in onCreateViewHolder.
     */
    companion object {

        private const val ITEM_VIEW_TYPE_TITLE = 1
        private const val ITEM_VIEW_TYPE_CARD_ACCOUNT_SUMMARY = 2
        private const val ITEM_VIEW_TYPE_CARD = 3
        private const val ITEM_VIEW_TYPE_TEXT = 4
        private const val ITEM_VIEW_TYPE_CARD_STOCK = 5
        private const val ITEM_VIEW_TYPE_EMPLOYEE_SAVINGS = 6

        // Full-width, wrap-content params with optional margins resolved from theme attributes
        private fun View.applyMargins(top: Int? = null, bottom: Int? = null) {
            // The whole params object is replaced on every bind, so any margin that is not passed
            // ends up as 0; for example, applyMargins() with no arguments gives a full-width row
            // with no margins.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                // top is a theme attribute id, not a pixel size; it is resolved in the view's
                // context, and an attribute that does not resolve gives 0.
                if (top != null) {
                    topMargin = ThemeAttributeResolver.resolveDimension(context, top) ?: 0
                }
                if (bottom != null) {
                    bottomMargin = ThemeAttributeResolver.resolveDimension(context, bottom) ?: 0
                }
            }
        }
    }

    /**
     * Positions passed to getItemViewType and to every bind index into this list, so it must stay
     * in step with what RecyclerView was last notified of.
     */
    val items: ArrayList<SavingAccountAdapterItem> = arrayListOf()

    /**
     * The holder fetches its own item by position; getItemViewType guarantees the holder type
     * matches the item at that position.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        holder.bind(position)
    }

    /**
     * viewType always comes from getItemViewType, so the else branch is reached only if a new
     * constant is added there but not here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            ITEM_VIEW_TYPE_TITLE -> TitleViewHolder(
                binding = DsSectionTitleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            // This view is built in code rather than inflated, so it has no RecyclerView params
            // until bind calls applyMargins; it also gets the adapter's lifecycle owner.
            ITEM_VIEW_TYPE_CARD_ACCOUNT_SUMMARY -> AccountCardSummaryViewHolder(
                cardView = AccountCardSummaryView(parent.context).apply {
                    this.lifecycle = this@SavingAccountsAdapter.lifecycle
                }
            )

            ITEM_VIEW_TYPE_CARD -> CardViewHolder(
                binding = DsClickableCardViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            // Also built in code, so its width and margins come only from applyMargins in bind.
            ITEM_VIEW_TYPE_TEXT -> TextViewHolder(
                textView = AppCompatTextView(parent.context)
            )

            ITEM_VIEW_TYPE_CARD_STOCK -> CardStockViewHolder(
                binding = DsClickableCardViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            ITEM_VIEW_TYPE_EMPLOYEE_SAVINGS -> EmployeeSavingsViewHolder(
                binding = DsMenuListItemPrimaryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }

    /**
     * Because this when is an expression over a sealed class, the compiler requires a branch for
     * every subclass, so adding a subclass forces a new view type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is SavingAccountAdapterItem.Title -> ITEM_VIEW_TYPE_TITLE
            is SavingAccountAdapterItem.Item -> ITEM_VIEW_TYPE_CARD_ACCOUNT_SUMMARY
            is SavingAccountAdapterItem.Card -> ITEM_VIEW_TYPE_CARD
            is SavingAccountAdapterItem.Text -> ITEM_VIEW_TYPE_TEXT
            is SavingAccountAdapterItem.CardStock -> ITEM_VIEW_TYPE_CARD_STOCK
            is SavingAccountAdapterItem.CardEmployeeSavings -> ITEM_VIEW_TYPE_EMPLOYEE_SAVINGS
        }

    override fun getItemCount(): Int = items.size

    /**
     * Subclasses bind by position rather than by item, reading from the adapter's items list.
     */
    abstract class ItemViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(position: Int)
    }

    inner class TitleViewHolder(
        val binding: DsSectionTitleBinding
    ) : ItemViewHolder<View>(binding.root) {

        override fun bind(position: Int) {
            val item = items[position]
            // The cast throws ClassCastException if the item at this position is not a Title;
            // getItemViewType keeps them aligned.
            binding.viewData = (item as SavingAccountAdapterItem.Title).viewData
            // Sections get the larger top gap, while summary cards below use uiDimen01x.
            binding.root.applyMargins(top = R.attr.uiDimen04x)
        }
    }

    inner class AccountCardSummaryViewHolder(
        val cardView: View
    ) : ItemViewHolder<View>(cardView) {

        override fun bind(position: Int) {
            (cardView as AccountCardSummaryView).run {
                val item = items[position]
                viewData = (item as SavingAccountAdapterItem.Item).viewData
                applyMargins(top = R.attr.uiDimen01x)
            }
        }
    }

    inner class CardViewHolder(
        val binding: DsClickableCardViewBinding
    ) : ItemViewHolder<View>(binding.root) {

        override fun bind(position: Int) {
            val item = items[position]
            binding.viewData = (item as SavingAccountAdapterItem.Card).viewData
            // resources is read with a safe call, and the accessibility text is set only when the
            // string is found; it is the same fixed string for every card.
            val text =
                binding.root.resources?.getText(R.string.saving_overview_tile_accessibility)
            text?.let { binding.root.setAccessibilityText(it.toString()) }
            // No margins are passed, so clickable cards sit flush with their neighbours.
            binding.root.applyMargins()
        }
    }

    inner class TextViewHolder(
        val textView: View
    ) : ItemViewHolder<View>(textView) {

        override fun bind(position: Int) {
            (textView as AppCompatTextView).run {
                val item = items[position] as SavingAccountAdapterItem.Text
                item.viewData.run {
                    setText(this.text.value)
                    @StyleRes
                    val appearance = this.textAppearance.value
                    // When the appearance is null, setTextAppearance is skipped and the view keeps
                    // whatever appearance it already had.
                    if (appearance != null) {
                        setTextAppearance(appearance)
                    }
                    // contentDescription takes textForAccessibility, so screen readers can
                    // announce something other than the visible text.
                    contentDescription = this.textForAccessibility
                    applyMargins(top = R.attr.uiDimen02x)
                }
            }
        }
    }

    inner class CardStockViewHolder(
        val binding: DsClickableCardViewBinding
    ) : ItemViewHolder<View>(binding.root) {

        override fun bind(position: Int) {
            val item = items[position]
            binding.viewData = (item as SavingAccountAdapterItem.CardStock).viewData
            // The only row type given both a top and a bottom gap.
            binding.root.applyMargins(top = R.attr.uiDimen04x, bottom = R.attr.uiDimen01x)
        }
    }

    inner class EmployeeSavingsViewHolder(
        val binding: DsMenuListItemPrimaryBinding
    ) : ItemViewHolder<View>(binding.root) {

        override fun bind(position: Int) {
            val item = items[position] as SavingAccountAdapterItem.CardEmployeeSavings
            binding.viewData = item.viewData
            // Only a bottom gap is set, so this row follows the previous row with no top margin.
            binding.root.applyMargins(bottom = R.attr.uiDimen02x)
        }
    }

    /**
     * Each subclass wraps the view data for one row type; as data classes, two items are equal
     * when their viewData is equal.
     */
    sealed class SavingAccountAdapterItem {
        data class Title(val viewData: SectionTitleViewData) : SavingAccountAdapterItem()
        data class Item(val viewData: AccountCardSummaryViewData) : SavingAccountAdapterItem()
        data class Card(val viewData: ClickableCardViewData) : SavingAccountAdapterItem()
        data class Text(val viewData: TextViewData) : SavingAccountAdapterItem()
        data class CardStock(val viewData: ClickableCardViewData.Arrow) : SavingAccountAdapterItem()
        data class CardEmployeeSavings(val viewData: MenuListItemViewData) : SavingAccountAdapterItem()
    }
}
