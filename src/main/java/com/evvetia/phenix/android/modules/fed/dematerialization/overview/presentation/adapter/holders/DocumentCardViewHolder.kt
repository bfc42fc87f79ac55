/*
 * Supplies the spacing around a document card row in the dematerialization overview list. The
 * holder wraps a DsDocumentCardViewBinding, passes its root to OverviewBindableHolder as the item
 * view, and keeps the binding. Each margin getter reads its own document dimension resource in
 * pixels whenever it is called.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem.DocumentCardItem
import com.evvetia.phenix.core.designsystem.databinding.DsDocumentCardViewBinding
import com.axabanque.fr.R

class DocumentCardViewHolder(
    binding: DsDocumentCardViewBinding
) : OverviewBindableHolder<DocumentCardItem>(binding.root) {

    /**
     * Exposed as a plain Java field with no getter, and widened to ViewDataBinding, so callers see
     * only the generic binding API and not the card's generated views.
     */
    @JvmField
    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_document_marginTop)
    }

    override fun getMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_document_marginEnd)
    }

    override fun getMarginBottom(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_document_marginBottom)
    }

    override fun getMarginStart(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_document_marginStart)
    }

}
