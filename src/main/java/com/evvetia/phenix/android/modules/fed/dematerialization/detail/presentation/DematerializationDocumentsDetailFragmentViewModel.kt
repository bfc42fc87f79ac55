/*
 * Loads one year of documents for a shared vault and turns them into a flat list of adapter rows,
 * published through items. The rows are a title, a year spinner, then either a no-result card or
 * date headers each followed by their document cards. retrieveDocumentsFromYear fetches on the
 * default dispatcher and builds rows on the main dispatcher. Each successful load reports
 * ALL_DOCUMENTS to onDocumentCategoryLoaded, which sets callStatus to SUCCESS once every
 * DocumentFilter value has been reported. sharedVaultId must be set before any load starts, and
 * picking a year in the spinner resets the status and reloads.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.toDocumentCard
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class DematerializationDocumentsDetailFragmentViewModel constructor(
    val coordinator: DematerializationCoordinator,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService
) : ViewModel() {

    /**
     * Read inside the load coroutine, so it must be set before retrieveDocumentsFromYear runs, or
     * that coroutine fails with UninitializedPropertyAccessException.
     */
    lateinit var sharedVaultId: String
    /**
     * Passed unchanged to getDocuments as the type filter; null is forwarded as is.
     */
    var documentType: DocumentType? = null
    var errorMessageListener: (Int) -> Unit =
        DefaultErrorMessageListener

    /**
     * This no-op default lets errorMessageListener be invoked before a real listener is assigned.
     */
    object DefaultErrorMessageListener : (Int) -> Unit {
        override fun invoke(messageResId: Int) { /* do nothing */ }
    }

    /**
     * Starts PENDING, becomes SUCCESS once every filter has been reported, and becomes ERROR when
     * the repository returns null.
     */
    val callStatus = MutableLiveData(CallStatus.PENDING)

    /**
     * A HashSet, so reporting the same filter twice has no extra effect.
     */
    val loadedCategories = hashSetOf<DocumentFilter>()

    val items = MutableLiveData<List<DetailItem>>()
    /**
     * The same list instance is cleared, refilled and assigned to items on every load, so
     * observers always receive this one reference.
     */
    private val adapterItems = ArrayList<DetailItem>()

    var sectionTitle: SectionTitleViewData = SectionTitleViewData().apply {
        this.rank.value = SectionTitleViewData.Rank.ONE
    }

    val yearSpinner: SpinnerButtonViewData = SpinnerButtonViewData().apply {
        this.title.text.value =
            resourcesRepository.fetchString(
                R.string.dematerialization_documents_spinner_title
            )
        this.dialogTitle.text.value =
            resourcesRepository.fetchString(
                R.string.dematerialization_documents_spinner_dialog_title
            )
        this.dialogSpinnerItems = ArrayList()
        this.dialogCancelButtonLabel.text.value =
            resourcesRepository.fetchString(
                R.string.dematerialization_documents_spinner_cancel_button
            )
        // The label is parsed with toInt, so a non-numeric label throws NumberFormatException.
        // Removing ALL_DOCUMENTS keeps the status from reaching SUCCESS until the new year has
        // loaded.
        this.onClickSpinnerItem = { spinnerItemViewData ->
            spinnerItemViewData?.label?.let {
                callStatus.value = CallStatus.PENDING
                loadedCategories.remove(DocumentFilter.ALL_DOCUMENTS)
                retrieveDocumentsFromYear(it.toInt(), true)
            }
        }
    }

    private val noResultCard = InformationCardViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(
                R.string.dematerialization_documents_no_result
            )
    }

    /**
     * Uses the device's default time zone. For example, startOfYear(2023) gives 1 January 2023 at
     * 00:00:00.000 local time.
     */
    private fun startOfYear(year: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Once every filter is present, each later call sets SUCCESS again.
     */
    fun onDocumentCategoryLoaded(category: DocumentFilter) {
        loadedCategories.add(category)
        if (loadedCategories.containsAll(DocumentFilter.values().toList())) {
            callStatus.value = CallStatus.SUCCESS
        }
    }

    fun retrieveDocumentsFromYear(year: Int, requestFocus: Boolean) {

        QuickMonitorLogging.logD("retrieveDocumentsFromYear = $year")

        // Only the first emission of the repository flow is used, because first() cancels the
        // collection after one value.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val startDate = startOfYear(year).timeInMillis
            // The start of the next year minus 1 ms ends the range. For 2023 that is 31 December
            // 2023 at 23:59:59.999, so the range never reaches 1 January of the next year.
            val endDate = startOfYear(year + 1).apply { add(Calendar.MILLISECOND, -1) }
                .timeInMillis

            val result =
                dematerializationRepository.getDocuments(
                    sharedVaultId, null, DocumentSort.DATE_DESCENDING, startDate, endDate, documentType
                ).first()

            // Rows are built here on the main dispatcher because LiveData.value may only be set on
            // the main thread.
            viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                if (result != null) {

                    QuickMonitorLogging.logD("populateItems")

                    adapterItems.clear()

                    adapterItems.add(DetailItem.Title(sectionTitle))
                    adapterItems.add(DetailItem.Selector(yearSpinner))

                    if (result.isEmpty()) {
                        adapterItems.add(DetailItem.Information(noResultCard))
                    } else {
                        // Documents are sorted before grouping. groupBy keeps keys in order of
                        // first appearance, so date sections follow the sorted order.
                        result.sortedWith(DateComparator())
                            .groupBy {
                                // A document with a null depositDate gets a null key, and the
                                // group.key let below drops that whole group.
                                it?.depositDate?.let { timeInMillis ->
                                    DateFormatter.formatMillis(
                                        timeInMillis.timeInMillis,
                                        4
                                    )
                                }?.replaceFirstChar { char ->
                                    // Capitalise the first letter of the formatted date
                                    if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                                }
                            }.forEach { group: Map.Entry<String?, List<DocumentModel?>> ->
                                group.key?.let {
                                    // Each distinct formatted date becomes a rank-four header that
                                    // precedes its documents.
                                    val dateSectionTitle = SectionTitleViewData().apply {
                                        this.rank.value = SectionTitleViewData.Rank.FOUR
                                        this.title.text.value = it
                                    }

                                    adapterItems.add(DetailItem.Date(dateSectionTitle))

                                    // Null entries inside a group are skipped.
                                    group.value.forEach { document: DocumentModel? ->
                                        if (document != null) {
                                            adapterItems.add(
                                                DetailItem.Document(
                                                    document.toDocumentCard(
                                                        resourcesRepository,
                                                        DocumentCardClickAdapter(this@DematerializationDocumentsDetailFragmentViewModel)
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                    }
                    // Because the list was cleared above, the previous year's rows are replaced,
                    // not appended to.
                    items.value = adapterItems
                    // This can move callStatus to SUCCESS if the other filters have already been
                    // reported.
                    onDocumentCategoryLoaded(DocumentFilter.ALL_DOCUMENTS)

                    // Only spinner-triggered reloads pass true here, so focus returns to the year
                    // selector after the user picks a year.
                    if (requestFocus) {
                        yearSpinner.requestFocus()
                    }
                } else {
                    // A null result counts as failure: the coordinator is invoked and the status
                    // becomes ERROR, while items keeps its previous rows.
                    coordinator.openSmi()

                    callStatus.value = CallStatus.ERROR
                }
            }
        }
    }

}
