/*
 * Fetches vault documents for the given filters and emits them to a flow collector as a list of
 * DocumentModel. The document type picks the tag filter, the optional deposit bounds become
 * formatted date strings, and the request runs through the repository. Each returned Document is
 * then converted, and entries that lack required fields are dropped. Exactly one value is emitted
 * per call, and it is null when the request or its body yields nothing.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.api.data.document.model.Document
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ContractInfo
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GetVaultDocumentsCoroutine constructor(
    private val type: DocumentType?,
    private val repository: DematerializationRepository,
    private val filter: DocumentSort,
    private val depositFrom: Long?,
    private val depositTo: Long?,
    private val query: String?,
    private val limit: Int?
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<DocumentModel>?>
    ) {

        // STATEMENT excludes documents tagged ":contract", CONTRACT keeps only those documents,
        // and a null type applies no tag filter. The destructured names stand for the include and
        // exclude lists in that order.
        val (contractId, contractLabel) = when (type) {
            DocumentType.STATEMENT -> null to listOf(
                    ":contract"
                )
            DocumentType.CONTRACT -> listOf(
                    ":contract"
                ) to null

            null -> null to null
        }

        // A null query is sent as an empty string, while a null limit or null dates are passed
        // through as null.
        repository.vaultControllerV2Api.searchSpecificVaultDocumentsUsingGET(
            vaultId = query.orEmpty(),
            nbResult = limit,
            startDate = depositFrom?.let {
                // The epoch-millisecond bound is wrapped in a Date and formatted with the API time
                // pattern. The end bound below is formatted the same way.
                DateFormatter.formatDate(Constants.PATTERN_API_TIME_MIN, Date(it))
            },
            endDate = depositTo?.let {
                DateFormatter.formatDate(Constants.PATTERN_API_TIME_MIN, Date(it))
            },
            order = filter.order,
            includeTags = contractId,
            excludeTags = contractLabel
        ).let { call ->
            repository.executeRequest<List<Document>>(
                call = call,
                name = "getVaultDocuments"
            )
        }?.body?.mapNotNull { document ->
            document.documentId?.let {
                // A missing name or type label becomes an empty string, but a missing mimeType
                // drops the whole document.
                val documentName = document.documentName.orEmpty()
                val typeLabel = document.typeLabel.orEmpty()
                val mimeType = document.mimeType ?: return@mapNotNull null

                // The deposit date is parsed with a fixed pattern, and any parse exception is
                // turned into null, which drops the document. A missing date is dropped the same
                // way.
                document.depositDate?.let { date ->
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE).parse(date)
                    } catch (e: Exception) {
                        null
                    }
                }?.let { parseDate ->
                    val documentTags = document.tags ?: emptyList()
                    val firstName = document.firstName
                    val lastName = document.lastName
                    // The parsed Date is converted into a Calendar in the default time zone and
                    // locale, which is the form DocumentModel stores.
                    val c = Calendar.getInstance()
                    c.time = parseDate
                    val size = document.size
                    val contract = ContractInfo(
                        document.contractId,
                        document.contractLabel,
                        document.catalogContract,
                        document.subscribedContract
                    )

                    return@mapNotNull DocumentModel(
                        documentId = it,
                        documentName = documentName,
                        mimeType = mimeType,
                        typeLabel = typeLabel,
                        firstName = firstName,
                        lastName = lastName,
                        depositDate = c,
                        tags = documentTags,
                        size = size,
                        contractInfo = contract
                    )
                }
            }
            // This is reached when documentId is null, or when the deposit date is missing or
            // unparsable.
            return@mapNotNull null
        }
        .let { list -> collector.emit(list) }
    }
}
