/*
 * Details of a completed transfer, plus a PDF file name derived from its id.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule

data class TransferSuccessModel(
        val creationDate: Long?,
        val id: String?,
        val transferType: TransferSchedule.TransferType?
) {
    /**
     * An id of "abc" gives "abc.pdf", and a null id falls back to "transfer.pdf"; being declared
     * in the body, it is left out of equals and copy.
     */
    val fileName: String = id?.run { "$id.pdf" } ?: "transfer.pdf"
}
