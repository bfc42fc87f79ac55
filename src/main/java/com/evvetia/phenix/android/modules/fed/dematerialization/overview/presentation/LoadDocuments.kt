/*
 * Builds the statement overview's item list for one vault and hands it to the view model's
 * documentsCallback. A coroutine first reads the latest statements from the repository. It then
 * switches to the main dispatcher to assemble sections in a fixed order: Digiposte access, welcome
 * and activation, statements, Digiposte state, action buttons and a trailing spacer. Each section
 * is chosen from the activation state, the dematerialized flag and the Digiposte feature switch,
 * and any section may be empty. The loader is hidden once the list has been delivered.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.utils.toInitials
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.VaultModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.toDocumentCard
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem as OverviewItem
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun loadDocuments(
    current: VaultModel,
    viewModel: DematerializationStatementViewModel,
    activationState: ActivationState,
    dematerialized: Boolean
) {
    viewModel.viewModelScope.launch {
        // An empty vault id skips the request, so the statements section is built as if there were
        // no documents.
        val models = when {
            current.vaultId.isEmpty() -> null
            else -> viewModel.dematerializationRepository.getDocuments(
                current.vaultId,
                10,
                DocumentSort.DATE_DESCENDING,
                null,
                null,
                DocumentType.STATEMENT
            ).first()
        }
        // Item building and click-listener wiring happen on the main dispatcher, after the
        // repository call has finished.
        withContext(viewModel.dispatcherService.getMainDispatcher()) {
            val digiposteItems = when {
                // The access section and its click listener exist only when the state is Activated
                // and the Digiposte feature is on; the listener is set on the shared card before
                // the card item is listed.
                activationState is ActivationState.Activated && viewModel.dematerializationConfiguration.isFeatureEnabled(
                    DematerializationModule.DematerializationFeature.DIGIPOSTE
                ) -> viewModel.resourcesRepository.fetchRequiredString(
                    R.string.dematerialization_digiposte_application_package
                ).let { packageName ->
                    viewModel.digipostAccessCard.setOnClick(
                        AppLaunchClickListener(viewModel, packageName, activationState)
                    )
                    listOf(
                        OverviewItem.SectionTitleItem(viewModel.digipostTitle),
                        OverviewItem.TwoLinesCardItem(viewModel.digipostAccessCard)
                    )
                }

                else -> listOf()
            }
            // A vault that is not yet dematerialized gets the welcome text, breadcrumb and
            // activate button ahead of the statements.
            val welcomeItems = if (!dematerialized) {
                listOf(
                    OverviewItem.WelcomeItem(
                        textAppearance = R.attr.DematerializationWelcomeStyle,
                        text = viewModel.welcomeText
                    ),
                    OverviewItem.BreadcrumbItem(viewModel.breadcrumbLayout),
                    OverviewItem.PrimaryButtonItem(viewModel.activateButton)
                )
            } else {
                listOf()
            }
            val documentsItems = when {
                // With no statements, only a dematerialized vault gets the no-statements card;
                // otherwise the whole section disappears along with its title.
                models.isNullOrEmpty() -> {
                    when {
                        dematerialized -> listOf(
                            viewModel.buildInformationCardItem(
                                textResId = R.string.dematerialization_overview_no_statements
                            )
                        )

                        else -> listOf()
                    }
                }

                else -> listOf(
                    OverviewItem.LinkIconButtonItem(viewData = viewModel.statementsButton)
                ) + models.map {
                    // Each card gets its own StatementDocumentClickAction bound to the view model.
                    it.toDocumentCard(
                        resourcesRepository = viewModel.resourcesRepository,
                        onClick = StatementDocumentClickAction(
                            viewModel
                        )
                    )
                }.map {
                    OverviewItem.DocumentCardItem(it)
                }
            }.takeIf {
                // The title is prepended only to a non-empty section; for example, three
                // statements give the title, the statements button and three cards, five items in
                // all.
                it.isNotEmpty()
            }?.let {
                listOf(OverviewItem.SectionTitleItem(viewModel.statementsTitle)) + it
            } ?: listOf()
            // An activated Digiposte shows no state card
            val digiposteStateItems = when {
                // A disabled Digiposte feature removes this section whatever the state; otherwise
                // each state maps to at most one card, shown under the Digiposte title.
                viewModel.dematerializationConfiguration.isFeatureEnabled(DematerializationModule.DematerializationFeature.DIGIPOSTE) -> when (activationState) {
                    ActivationState.Locked, ActivationState.Unavailable -> {
                        viewModel.buildInformationCardItem(R.string.dematerialization_overview_digiposte_state_creation_in_progress)
                    }

                    ActivationState.Pending -> {
                        // Pending reuses the activate card as a two-line item rather than an
                        // information card.
                        OverviewItem.TwoLinesCardItem(viewModel.digipostActivateCard)
                    }

                    ActivationState.Failed -> {
                        viewModel.buildInformationCardItem(R.string.dematerialization_overview_digiposte_state_error)
                    }

                    ActivationState.Ready -> {
                        viewModel.buildInformationCardItem(R.string.dematerialization_overview_digiposte_state_cancel_in_progress)
                    }

                    ActivationState.Disabled -> {
                        // Disabled shows an email-sent card whose text is formatted with the
                        // activation information number after it passes through toInitials.
                        viewModel.resourcesRepository.fetchRequiredString(R.string.dematerialization_digiposte_activation_information_number)
                            .toInitials()
                            .let {
                                OverviewItem.InformationCardItem(
                                    viewData = InformationCardViewData.Basic().apply {
                                        text.setValue(
                                            viewModel.resourcesRepository.fetchString(
                                                R.string.dematerialization_overview_digiposte_state_email_sent,
                                                it
                                            )
                                        )
                                    }
                                )
                            }
                    }

                    is ActivationState.Activated -> null
                }?.let {
                    listOf(
                        OverviewItem.SectionTitleItem(viewModel.digipostTitle),
                        it
                    )
                } ?: listOf()

                else -> listOf()
            }
            // Operator precedence makes the separator condition Activated OR (dematerialized and
            // neither Locked nor Disabled). For example, dematerialized with Pending yields the
            // separator and deactivate button, while Activated and not dematerialized yields the
            // separator and the Digiposte deactivate button.
            val buttonItems = listOfNotNull(
                viewModel.takeIf { activationState is ActivationState.Activated || dematerialized && activationState !is ActivationState.Locked && activationState !is ActivationState.Disabled }
                    ?.let { OverviewItem.SeparatorItem },
                viewModel.takeIf { dematerialized && activationState !is ActivationState.Locked && activationState !is ActivationState.Disabled }
                    ?.let { OverviewItem.LinkIconButtonItem(viewData = it.deactivateButton) },
                viewModel.takeIf { activationState is ActivationState.Activated }
                    ?.let { OverviewItem.LinkIconButtonItem(viewData = it.deactivateDigipostButton) }
            )
            (digiposteItems + welcomeItems + documentsItems + digiposteStateItems + buttonItems + listOf(
                OverviewItem.SpacerItem
            )).let {
                // documentsCallback is nullable, so without a listener the built list is dropped.
                viewModel.documentsCallback?.invoke(it)
            }
        }
        // Runs after withContext returns, back on the launching dispatcher, which is why postValue
        // is used here.
        viewModel.visibility.isVisible.postValue(false)
    }
}
