/*
 * Turns a DocumentModel into a DocumentCardViewData for a document list. The card shows the type
 * label, a PDF marker, the contract label and a subtitle of deposit date plus the holder's
 * uppercased name. Clicking hands the document's id, name and MIME type to the caller's callback.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel
import com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData
import com.axabanque.fr.R
import java.util.Locale

fun DocumentModel.formatFullName(): String {
    // If either name part is null, the result is empty, so formatSubtitle leaves out the " - NAME"
    // suffix.
    if (firstName == null || lastName == null) return ""
    return "${firstName.uppercase(Locale.ROOT)} ${lastName.uppercase(Locale.ROOT)}"
}

fun DocumentModel.formatSubtitle(limit: Int): String {
    val fullNameStr = if(this.formatFullName().isNotBlank()) " - ${this.formatFullName()}" else ""
    return "${DateFormatter.formatMillis(this.depositDate.time.time, limit)}$fullNameStr"
}

fun DocumentModel.toDocumentCard(
    resourcesRepository: ResourceProvider, onClick: (docId: String, docName: String, mimeType: String) -> Unit
): DocumentCardViewData {
    return DocumentCardViewData().apply {
        firstLine.text.value = typeLabel
        // Only an exact "application/pdf" MIME type gets the annotation; any other value clears it
        // to null.
        firstLineAnnotation.text.value = if (mimeType == "application/pdf") "PDF" else null
        secondLine.text.value = contractInfo.contractLabel
        thirdLine.text.value = formatSubtitle(7)
        // The same subtitle, formatted with limit 2 instead of 7, is used as the accessibility
        // text.
        thirdLine.textAccessibility.value = formatSubtitle(2)

        drawableResId.value = R.attr.uiIconDownload
        drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)

        setOnClick { onClick.invoke(documentId, documentName, mimeType) }
    }
}
