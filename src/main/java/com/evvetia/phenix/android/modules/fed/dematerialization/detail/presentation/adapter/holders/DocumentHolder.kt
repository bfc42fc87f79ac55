/*
 * Holds a document card row whose top and bottom margins are read in pixels from the document
 * dimension resources on every call. The adapter casts binding back to DsDocumentCardViewBinding
 * to set its data.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders

import androidx.databinding.ViewDataBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.databinding.DsDocumentCardViewBinding
import com.axabanque.fr.R

class DocumentHolder(binding: DsDocumentCardViewBinding) : DetailBindableHolder<DetailItem.Document>(binding.root) {

    val binding: ViewDataBinding = binding

    override fun getMarginTop(): Int =
        itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_detail_document_marginTop)
    override fun getMarginBottom(): Int =
        itemView.resources.getDimensionPixelSize(R.dimen.dematerialization_detail_document_marginBottom)

}
