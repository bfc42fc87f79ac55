/*
 * Feeds a RecyclerView from a flat list of ProfileItem values and redraws every row whenever
 * setItems replaces that list. Each item reports its ProfileViewType ordinal as its view type.
 * onCreateViewHolder turns that ordinal back into the enum and inflates the matching binding.
 * onBindViewHolder then pushes the item's view data into that binding. The LifecycleOwner given to
 * the constructor is attached only to profile card header bindings.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.evvetia.phenix.android.modules.fed.menu.databinding.TextLinkBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.ClickableCardViewHolder
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.ProfileCardHeaderViewHolder
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.SectionTitleViewHolder
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.SimpleBindingViewHolder
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.SpaceViewHolder
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder.TwoLinesCardViewHolder
import com.evvetia.phenix.core.designsystem.databinding.DsCardProfileHeaderBinding
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardViewBinding

/**
 * lifecycle is not used for the adapter itself; onBindViewHolder hands it to
 * ProfileCardHeaderViewHolder bindings.
 */
class ProfileAdapter(val lifecycle: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onBindViewHolder read this list by position, and setItems replaces its
     * contents and notifies the RecyclerView.
     */
    val items = ArrayList<ProfileItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ProfileItem>?) {
        // The old items are always cleared first, and addAll runs only for a non-null list, so
        // passing null leaves the adapter empty.
        items.let {
            it.clear()
            list?.let(it::addAll)
        }
        // Full refresh with no diffing: every visible row is rebound, and the viewData equality
        // checks in onBindViewHolder avoid reassigning unchanged data.
        notifyDataSetChanged()
    }

    // <editor-fold desc="region Binding">
    override fun getItemCount(): Int = items.size

    /**
     * Returns the enum ordinal; for example, a ProfileItem.TextLink gives DOCUMENTS, which is
     * ordinal 5.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    /**
     * The int view type indexes ProfileViewType.values(), so it must be an ordinal from
     * getItemViewType; because the when is exhaustive over the enum, a new constant needs a branch
     * here.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ProfileViewType.values()[viewType]) {
            ProfileViewType.SECTION_TITLE -> SectionTitleViewHolder(
                DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ProfileViewType.TWO_LINES_CARD -> TwoLinesCardViewHolder(
                DsTwoLinesCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ProfileViewType.CLICKABLE_CARD -> ClickableCardViewHolder(
                DsClickableCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // The spacer is a bare Space view built in code, with no layout to inflate.
            ProfileViewType.SPACE -> SpaceViewHolder(Space(parent.context))
            ProfileViewType.PROFILE_CARD -> ProfileCardHeaderViewHolder(
                DsCardProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // DOCUMENTS rows use the generic binding holder with this module's text link layout.
            ProfileViewType.DOCUMENTS -> SimpleBindingViewHolder(
                TextLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    /**
     * Each branch uses as? on the holder, so a holder of another type is skipped silently; the
     * later binding cast with as assumes onCreateViewHolder built that holder for the same view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ProfileItem.Title ->
                (holder as? SectionTitleViewHolder)?.let {
                    val binding = it.binding as DsSectionTitleBinding
                    // viewData is assigned only when it differs by equals, so a rebind after
                    // notifyDataSetChanged leaves identical data untouched.
                    if (binding.viewData != item.viewData) {
                        binding.viewData = item.viewData
                    }
                }

            is ProfileItem.TwoLinesCard ->
                (holder as? TwoLinesCardViewHolder)?.let {
                    val binding = it.binding as DsTwoLinesCardViewBinding
                    if (binding.viewData != item.viewData) {
                        binding.viewData = item.viewData
                    }
                }

            is ProfileItem.ClickableCard ->
                (holder as? ClickableCardViewHolder)?.let {
                    val binding = it.binding as DsClickableCardViewBinding
                    if (binding.viewData != item.viewData) {
                        binding.viewData = item.viewData
                    }
                }

            // The spacer holder has nothing to bind.
            is ProfileItem.SpacerItem -> Unit

            is ProfileItem.ProfileCard ->
                (holder as? ProfileCardHeaderViewHolder)?.let {
                    val binding = it.binding as DsCardProfileHeaderBinding
                    // The owner is attached before viewData is assigned, and only when the binding
                    // holds a different one.
                    if (binding.lifecycleOwner != lifecycle) {
                        binding.lifecycleOwner = lifecycle
                    }
                    // setLifecycle sets a separate layout variable and runs on every bind, unlike
                    // the guarded lifecycleOwner assignment above.
                    binding.setLifecycle(lifecycle)
                    if (binding.viewData != item.viewData) {
                        binding.viewData = item.viewData
                    }
                }

            is ProfileItem.TextLink ->
                (holder as? SimpleBindingViewHolder)?.let {
                    val binding = it.binding as TextLinkBinding
                    // This layout exposes its data as textLink rather than viewData, so both the
                    // comparison and the setter use that name.
                    if (binding.textLink != item.viewData) {
                        binding.setTextLink(item.viewData)
                    }
                }
        }
    }
    // </editor-fold desc="region Binding">
}
