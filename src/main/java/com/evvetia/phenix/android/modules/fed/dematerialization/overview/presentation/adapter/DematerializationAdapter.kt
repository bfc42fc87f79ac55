/*
 * Feeds a RecyclerView with a flat list of DematerializationItem values and turns each one into
 * one of ten design-system views. updateData replaces the held list and forces a full refresh.
 * getItemViewType reports each item's enum ordinal, onCreateViewHolder maps that ordinal back to
 * an enum entry to build the matching holder, and onBindViewHolder pushes the item's view data
 * into that holder. The LifecycleOwner passed to the constructor is shared by the two button
 * bindings and the breadcrumb layout. The Koin-injected resource provider is only used to check
 * the welcome text style before a TextView is built.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.BreadcrumbHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.DocumentCardViewHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.InformationCardViewHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.LinkIconButtonViewHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.PrimaryButtonViewHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.SectionTitleViewHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.SeparatorHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.SpacerHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.TextHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders.TwoLinesCardViewHolder
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbLayout
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsDocumentCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardViewBinding
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adapter displaying the dematerialization overview items.
 */
internal class DematerializationAdapter(val lifecycle: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens the first time a TEXT holder is
     * created.
     */
    private val resourcesRepository: ResourceProvider by inject()
    /**
     * The adapter's own copy of the items; only updateData changes it, and every position-based
     * callback indexes into it.
     */
    private val data: MutableList<DematerializationItem> = mutableListOf()

    /**
     * The enum ordinal serves as the view type: a WelcomeItem reports TEXT, ordinal 7, and
     * onCreateViewHolder turns 7 back into TEXT through entries[7].
     */
    override fun getItemViewType(position: Int): Int = data[position].viewType.ordinal

    /**
     * Each branch uses a safe cast, so a holder of an unexpected class binds nothing instead of
     * throwing; the casts of binding inside each branch are hard casts and would throw
     * ClassCastException on a mismatch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = data[position]) {
            is DematerializationItem.PrimaryButtonItem -> (holder as? PrimaryButtonViewHolder)?.apply {
                val buttonBinding = this.binding as DsButtonPrimaryBinding
                // Setting a data binding variable requests a rebind, so the value is only assigned
                // when it differs from what the holder already shows.
                if (buttonBinding.viewData != item.viewData) {
                    buttonBinding.viewData = item.viewData
                }
                // Data binding uses this owner to observe LiveData expressions; once a holder has
                // been bound, the check keeps it from being reassigned on reuse.
                if (buttonBinding.lifecycleOwner != lifecycle) {
                    buttonBinding.lifecycleOwner = lifecycle
                }
            }

            is DematerializationItem.LinkIconButtonItem -> (holder as? LinkIconButtonViewHolder)?.apply {
                // The same change-only assignment as the primary button branch, applied to the
                // link icon button binding.
                val buttonBinding = this.binding as DsButtonLinkSecondaryIconBinding
                if (buttonBinding.viewData != item.viewData) {
                    buttonBinding.viewData = item.viewData
                }
                if (buttonBinding.lifecycleOwner != lifecycle) {
                    buttonBinding.lifecycleOwner = lifecycle
                }
            }

            is DematerializationItem.BreadcrumbItem -> (holder as? BreadcrumbHolder)?.apply {
                // Unlike the button branches, both properties are reassigned on every bind, with
                // the lifecycle set ahead of the view data.
                this.breadcrumbLayout.lifecycle = lifecycle
                this.breadcrumbLayout.viewData = item.viewData
            }

            is DematerializationItem.TwoLinesCardItem -> (holder as? TwoLinesCardViewHolder)?.apply {
                (this.binding as DsTwoLinesCardViewBinding).viewData = item.viewData
            }

            is DematerializationItem.DocumentCardItem -> (holder as? DocumentCardViewHolder)?.apply {
                (this.binding as DsDocumentCardViewBinding).viewData = item.viewData
            }

            is DematerializationItem.InformationCardItem -> (holder as? InformationCardViewHolder)?.apply {
                (this.binding as DsInformationCardViewBinding).viewData = item.viewData
            }

            is DematerializationItem.WelcomeItem -> (holder as? TextHolder)?.apply {
                // Only the Spanned text is applied here; the text's look comes from the style
                // attribute given when the TextView was created.
                this.textView.text = item.text
            }

            is DematerializationItem.SectionTitleItem -> (holder as? SectionTitleViewHolder)?.apply {
                (this.binding as DsSectionTitleBinding).viewData = item.viewData
            }

            is DematerializationItem.SeparatorItem -> (holder as? SeparatorHolder)?.apply {
                // Nothing to do
            }

            is DematerializationItem.SpacerItem -> (holder as? SpacerHolder)?.apply {
                // Nothing to do
            }
        }
    }

    /**
     * viewType is always an ordinal from getItemViewType, so entries[viewType] returns the entry
     * that produced it; any other int outside 0..9 would throw IndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (DematerializationItemEnum.entries[viewType]) {
            DematerializationItemEnum.TITLE_SECTION -> {
                // Inflated against the parent with attachToRoot false, so the parent supplies
                // layout params while RecyclerView attaches the view itself.
                val binding = DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionTitleViewHolder(binding)
            }

            DematerializationItemEnum.DIGIPOSTE -> {
                val binding = DsTwoLinesCardViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TwoLinesCardViewHolder(binding)
            }

            DematerializationItemEnum.ADD_DOCUMENT -> {
                val binding = DsDocumentCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DocumentCardViewHolder(binding)
            }

            DematerializationItemEnum.INFORMATION -> {
                val binding = DsInformationCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InformationCardViewHolder(binding)
            }

            DematerializationItemEnum.LINK_ROUNDED_ICON_BUTTON -> {
                val binding = DsButtonLinkSecondaryIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkIconButtonViewHolder(binding)
            }

            DematerializationItemEnum.PRIMARY_BUTTON -> {
                val binding = DsButtonPrimaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PrimaryButtonViewHolder(binding)
            }

            DematerializationItemEnum.BREADCRUMB -> {
                val context: Context = parent.context
                // The breadcrumb, separator and spacer views are built in code with no layout
                // params set here.
                val breadcrumbLayout = VerticalBreadcrumbLayout(context)
                BreadcrumbHolder(breadcrumbLayout)
            }

            DematerializationItemEnum.TEXT -> {
                val context: Context = parent.context
                val value = TypedValue()
                // The provider fills value for the welcome style attribute; afterwards only
                // value.type is read, and the TextView is built from the attribute itself, not
                // from value.
                resourcesRepository.resolveThemeAttribute(
                    R.attr.DematerializationWelcomeStyle,
                    value,
                    true
                )
                // The attribute must resolve to a style reference
                val textView = if (value.type == TypedValue.TYPE_REFERENCE) {
                    // The style attribute goes in as the third constructor argument, with no XML
                    // attributes.
                    AppCompatTextView(
                        context,
                        null,
                        R.attr.DematerializationWelcomeStyle
                    )
                } else {
                    // Throws IllegalStateException, so a theme lacking this attribute makes holder
                    // creation fail rather than show unstyled text.
                    error("attribute DematerializationWelcomeStyle not found")
                }

                TextHolder(textView)
            }

            DematerializationItemEnum.SEPARATOR -> {
                val context: Context = parent.context
                val textView = View(context)
                SeparatorHolder(textView)
            }

            DematerializationItemEnum.SPACER -> {
                val context: Context = parent.context
                val textView = Space(context)
                SpacerHolder(textView)
            }
        }

    /**
     * Suppresses the lint warning about the full refresh used below.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dematerializationItems: List<DematerializationItem>) {
        // The whole list is replaced, not diffed; copying into the adapter's own list means later
        // changes to the caller's list do not reach the adapter.
        data.clear()
        data.addAll(dematerializationItems)
        // Tells RecyclerView that any item may have changed, so all visible holders are rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
    /**
     * Ids come from item hashing: data-class items with equal fields give equal ids, and every
     * SeparatorItem row, like every SpacerItem row, gets the same id.
     */
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()
}

/**
 * Declaration order fixes each ordinal and therefore each view type, and both adapter callbacks
 * read that same order; onCreateViewHolder's when is exhaustive, so a new entry will not compile
 * without a create branch.
 */
enum class DematerializationItemEnum {
    TITLE_SECTION,
    DIGIPOSTE,
    ADD_DOCUMENT,
    INFORMATION,
    LINK_ROUNDED_ICON_BUTTON,
    PRIMARY_BUTTON,
    BREADCRUMB,
    TEXT,
    SEPARATOR,
    SPACER
}
