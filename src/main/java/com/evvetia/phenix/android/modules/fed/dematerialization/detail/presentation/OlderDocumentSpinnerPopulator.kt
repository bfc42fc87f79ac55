package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel
import java.util.Calendar

internal class OlderDocumentSpinnerPopulator(
    private val documents: List<DocumentModel>?,
    private val viewModel: DematerializationDocumentsDetailFragmentViewModel
) {

    fun populate() {
        QuickMonitorLogging.logD("document = $documents")
        val olderDocument = documents?.firstOrNull()
        // A null or empty list, or an oldest document without a deposit date, opens the
        // service-unavailable screen and flags an error. The spinner is then left unchanged.
        if (olderDocument?.depositDate == null) {
            viewModel.coordinator.openSmi()
            viewModel.callStatus.value = CallStatus.ERROR
        } else {
            val calendar = olderDocument.depositDate
            QuickMonitorLogging.logD("populateSpinnerValue = ${calendar.time}")
            // One item per year, from the oldest document's year up to the current year
            viewModel.yearSpinner.dialogSpinnerItems = (
                (calendar.get(Calendar.YEAR)..Calendar.getInstance()
                    .get(Calendar.YEAR))
                    .map {
                        // For example, an oldest year of 2019 and a current year of 2024 give six
                        // items. Only the 2024 item is selected.
                        SpinnerItem(
                            label = it.toString(),
                            isSelected = it == Calendar.getInstance().get(Calendar.YEAR)
                        )
                    }
                    .sortedWith(LabelComparator())
            )
            // This runs only after the year items are set.
            viewModel.onDocumentCategoryLoaded(
                DocumentFilter.OLDER_DOCUMENT
            )
        }
    }
}
