/*
 * Builds the item list for a dematerialization overview screen from state held in a shared model.
 * Once stateObserver is registered on sharedModel.state, a LOADED state with a vault, an enabled
 * flag and an activation state launches loadDocuments on the default dispatcher. loadDocuments
 * fetches up to ten newest contracts, then switches to the main dispatcher to assemble welcome,
 * breadcrumb, contract and deactivation items and hands them to onDocumentsLoaded. The view data
 * objects are built once when the ViewModel is created and reused on every load, and their buttons
 * navigate through coordinator.router. The observer is removed on ERROR and in onCleared.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import android.text.Spanned
import android.util.TypedValue
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.core.text.HtmlCompat.fromHtml
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.VaultModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.toDocumentCard
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.DematerializationDocumentsDetailFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragment
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbLayoutViewData
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

/**
 * The view data fields below are built when the ViewModel is created. The resource provider must
 * therefore resolve strings, colors and theme attributes at that point, and a missing
 * DematerializationButtonLinkSecondary style throws during creation.
 */
class DematerializationOverviewViewModel(
    val coordinator: DematerializationCoordinator,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService
) : ViewModel() {

    /**
     * Invoked on the main dispatcher with a new read-only copy of the list on each load; if it is
     * null, the built list is dropped.
     */
    var onDocumentsLoaded: ((List<DematerializationItem>) -> Unit)? = null
    var onErrorCallback: ((errorMsgRes: Int) -> Unit)? = null
    /**
     * Set back to false each time this class removes stateObserver.
     */
    var observingState = false

    /**
     * Parsed from HTML once in compact mode and shared by every WelcomeItem built later.
     */
    private val welcomeText: Spanned = fromHtml(
        resourcesRepository.fetchString(R.string.dematerialization_overview_welcome_dematerialization),
        FROM_HTML_MODE_COMPACT
    )

    /**
     * Three fixed rows, each using the same string for its visible text and its accessibility
     * text, all tinted with uiColorPrimary.
     */
    private val breadcrumbLayout: VerticalBreadcrumbLayoutViewData = VerticalBreadcrumbLayoutViewData().apply {
        items.value = listOf(
            VerticalBreadcrumbViewData().apply {
                val firstLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_first_line)
                text.value = firstLine
                textAccessibility.value = firstLine
                drawableResId.value = R.attr.uiIconNatureArbreEcologie
                drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
            },
            VerticalBreadcrumbViewData().apply {
                val secondLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_second_line)
                text.value = secondLine
                textAccessibility.value = secondLine
                drawableResId.value = R.attr.uiIconFile
                drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
            },
            VerticalBreadcrumbViewData().apply {
                val thirdLine = resourcesRepository.fetchString(R.string.dematerialization_overview_breadcrumb_third_line)
                text.value = thirdLine
                textAccessibility.value = thirdLine
                drawableResId.value = R.attr.uiIconMobilite
                drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
            }
        )
    }

    /**
     * Opens the activation screen with an empty argument map.
     */
    private val activateButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_activate_dematerialization)
        onClick = {
            coordinator.router.show(DematerializationActivationFragment::class.java, emptyMap<String, Any?>())
        }
    }

    /**
     * The subtitle is HTML-parsed like welcomeText, so markup in the hint string is rendered, not
     * shown literally.
     */
    private val contractsTitle: SectionTitleViewData = SectionTitleViewData().apply {
        title.text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_contracts_title)
        rank.value = SectionTitleViewData.Rank.ONE
        subTitle.text.value = fromHtml(
            resourcesRepository.fetchString(R.string.dematerialization_overview_contracts_title_hint),
            FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Opens the detail screen, passing DocumentType.CONTRACT under the
     * "DematerializationModule.DocumentType" key.
     */
    private val seeContractsButton: ButtonViewData.Icon = ButtonViewData.Icon().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_see_contracts)
        drawableResId.value = R.attr.uiIconArrowRight
        onClick = {
            coordinator.router.show(
                DematerializationDocumentsDetailFragment::class.java,
                mapOf("DematerializationModule.DocumentType" to DocumentType.CONTRACT)
            )
        }
    }

    /**
     * Shown only when dematerialization is enabled but no contracts came back.
     */
    private val noContractsCard: InformationCardViewData.Basic = InformationCardViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_no_contracts)
    }

    private val deactivateButton: ButtonViewData.Icon = ButtonViewData.Icon().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_overview_deactivate_dematerialization)
        // With resolveRefs set to true, a style attribute resolves to a reference whose data is
        // the style's resource id. Any other type makes error() throw IllegalStateException.
        textAppearance.value = TypedValue().let {
            resourcesRepository.resolveThemeAttribute(
                R.attr.DematerializationButtonLinkSecondary,
                it, true
            )
            if (it.type != TypedValue.TYPE_REFERENCE) {
                error("attribute DematerializationButtonLinkSecondary not found")
            }
            it.data
        }
        drawableResId.value = R.attr.uiIconCrossRound
        drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.uiColorSecondary)
        onClick = {
            coordinator.router.show(DematerializationDeactivationFragment::class.java, emptyMap<String, Any?>())
        }
    }

    /**
     * Posted true when a LOADED state has all three values and false after the items are
     * delivered. postValue allows both updates from background threads.
     */
    val visibility: VisibilityViewData.Implementation = VisibilityViewData.Implementation()

    /**
     * Each read asks the global Koin context to get or create the scope with this id and resolves
     * the model from it. No reference is kept in this class.
     */
    val sharedModel: DematerializationSharedModel
        get() = KoinJavaComponent.getKoin()
            .getOrCreateScope(
                "DematerializationSharedModel.SCOPE_ID",
                TypeQualifier(DematerializationSharedModel::class)
            )
            .get()

    /**
     * Kept as one stored lambda so the exact instance passed to observe can later be passed to
     * removeObserver; a newly created lambda would not match.
     */
    val stateObserver: (LoadState) -> Unit = { state ->
        when (state) {
            LoadState.UNAVAILABLE -> {

            }
            LoadState.LOADED -> {
                sharedModel.run {
                    val vaultModel = vault
                    val dematerializationEnabled = dematerializationEnabled
                    val activationStatus = activationState
                    // If any of the three values is null, LOADED does nothing: no load starts and
                    // visibility stays as it was.
                    if (vaultModel != null && dematerializationEnabled != null && activationStatus != null) {
                        visibility.isVisible.postValue(true)

                        // The three values are read into locals before launching, so the coroutine
                        // works with this snapshot even if the shared model changes meanwhile.
                        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                            loadDocuments(
                                vaultModel,
                                dematerializationEnabled,
                                activationStatus
                            )
                        }
                    }
                }
            }
            // ERROR detaches the observer. After that, no further state changes trigger a load.
            LoadState.ERROR -> {
                // Referring to stateObserver inside its own initializer works because the body
                // runs only when a state arrives, after the field is assigned.
                sharedModel.state.removeObserver(stateObserver)
                observingState = false
            }
            LoadState.LOADING -> Unit
        }
    }

    /**
     * Runs on the default dispatcher. Only the list assembly and the callback move to the main
     * dispatcher.
     */
    private suspend fun loadDocuments(
        vaultModel: VaultModel,
        dematerializationEnabled: Boolean,
        activationStatus: ActivationState
    ) {
        // An empty vaultId skips the repository and gives null, which is handled like an empty
        // result. Otherwise it requests one page of 10 contracts, newest first, with both null
        // filters, and first() takes only the flow's first emission.
        val documents = if (vaultModel.vaultId.isEmpty()) null else dematerializationRepository
            .getDocuments(
                vaultModel.vaultId,
                10,
                DocumentSort.DATE_DESCENDING,
                null,
                null,
                DocumentType.CONTRACT
            )
            .first()

        withContext(dispatcherService.getMainDispatcher()) {
            mutableListOf<DematerializationItem>().run {

                // When dematerialization is not enabled, the list opens with the welcome text, the
                // three breadcrumb rows and the activate button, in that order.
                if (!dematerializationEnabled) {
                    add(
                        DematerializationItem.WelcomeItem(
                            TypedValue().let {
                                resourcesRepository.resolveThemeAttribute(
                                    R.attr.DematerializationWelcomeStyle,
                                    it, true
                                )
                                if (it.type != TypedValue.TYPE_REFERENCE) {
                                    error("attribute DematerializationWelcomeStyle not found")
                                }
                                it.data
                            },
                            welcomeText
                        )
                    )
                    add(DematerializationItem.BreadcrumbItem(breadcrumbLayout))
                    add(DematerializationItem.PrimaryButtonItem(activateButton))
                }

                // Example: 3 documents give the see-contracts button plus 3 cards. Null or empty
                // documents with the feature enabled give only the no-contracts card. Null or
                // empty documents with the feature disabled give an empty list, so the contracts
                // section is left out entirely.
                val documentCardsList = mutableListOf<DematerializationItem>().apply {
                    documents?.takeIf { it.isNotEmpty() }?.let {
                        add(DematerializationItem.LinkIconButtonItem(seeContractsButton))
                        addAll(it.map {
                            DematerializationItem.DocumentCardItem(
                                it.toDocumentCard(
                                    resourcesRepository,
                                    this@DematerializationOverviewViewModel::onDocumentClick
                                )
                            )
                        })
                    } ?: run {
                        if (dematerializationEnabled) {
                            add(DematerializationItem.InformationCardItem(noContractsCard))
                        }
                    }
                }.toMutableList()

                addAll(
                    mutableListOf<DematerializationItem>().apply {
                        // The contracts title is added only when there is something to put under
                        // it.
                        if (documentCardsList.isNotEmpty()) {
                            add(DematerializationItem.SectionTitleItem(contractsTitle))
                            documentCardsList.let(this::addAll)
                        }
                    }
                )

                // The separator and the deactivate button appear only when the feature is enabled
                // and the activation status is neither Locked nor Disabled. For example, enabled
                // with Locked yields no deactivation link.
                addAll(
                    if (dematerializationEnabled && activationStatus !is ActivationState.Locked && activationStatus !is ActivationState.Disabled) {
                        listOf(
                            DematerializationItem.SeparatorItem,
                            DematerializationItem.LinkIconButtonItem(deactivateButton)
                        )
                    } else emptyList()
                )
                // The spacer is always the last item, whatever branches ran above.
                add(DematerializationItem.SpacerItem)

                // toList hands the callback a copy, so it does not hold the builder list.
                onDocumentsLoaded?.invoke(this@run.toList())
            }
        }
        // Reached only after withContext returns, so the callback has already run. If getDocuments
        // or first() throws, this line is skipped.
        visibility.isVisible.postValue(false)
    }

    private fun onDocumentClick(
        vaultId: String,
        documentId: String,
        documentName: String
    ): Job = viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
        documentClickCoroutine(vaultId, documentId, documentName)
    }

    /**
     * Detaches the shared observer before the ViewModel is destroyed, so the shared state no
     * longer holds a reference to this instance.
     */
    override fun onCleared() {
        sharedModel.state.removeObserver(stateObserver)
        observingState = false
        super.onCleared()
    }
}
