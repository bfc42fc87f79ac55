/*
 * Requests the summary PDF metadata for `cle` and emits one `PdfSummarySuccess` or one error
 * result. The `url` is the only field that must be present: a missing `nomFichier` or
 * `typeDocument` becomes an empty string in the `SummaryPdfModel`. A null body and a null url each
 * send a distinct message to `handleError`. API errors are formatted from the HTTP response when
 * `asResponse` returns one.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.core.api.data.domi.model.PdfRequest
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.SummaryPdfModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<IbanBicResult>.getSummaryPdf(
    repository: IbanBicRepositoryImpl,
    cle: String
) {
    repository.run {
        logger.logD("getSummaryPdf")
        // `repository.pdfApi` names the same property that `run` already exposes as the receiver.
        when (val result = repository.pdfApi.getSummaryPDF(PdfRequest(cle)).toFlow().first()) {
            is ApiCallResult.Success -> {
                val body = result.body
                if (body != null) {
                    // If `url` is null, the elvis branch emits "No PDF url provided"; `emit`
                    // inside `let` returns Unit, which is non-null, so that branch is not reached
                    // once a success was emitted.
                    body.url?.let {
                        emit(
                            IbanBicResult.PdfSummarySuccess(
                                SummaryPdfModel(
                                    // The file name always gets a ".pdf" extension
                                    fileName = body.nomFichier?.let {
                                        // The check is case-sensitive: "statement" becomes
                                        // "statement.pdf", "statement.pdf" is kept, and
                                        // "statement.PDF" becomes "statement.PDF.pdf".
                                        if (it.endsWith(".pdf")) {
                                            it
                                        } else {
                                            "$it.pdf"
                                        }
                                    } ?: "",
                                    url = it,
                                    documentType = body.typeDocument ?: ""
                                )
                            )
                        )
                    } ?: emit(handleError("No PDF url provided"))
                } else {
                    emit(handleError("No response body provided"))
                }
            }
            is ApiCallResult.Error -> {

                val appError = result.error

                // When `asResponse()` gives null, `orEmpty` sends an empty string to
                // `handleError`; status 500 with a null message gives "code : 500, body : ".
                appError.asResponse()?.let {
                    "code : ${it.statusCode}, body : ${
                        it.message ?: ""
                    }"
                }.orEmpty().also {
                    emit(handleError(it))
                }
            }
        }
    }
}
