/*
 * Fills the detail screen state in the view model from one beneficiary and its update ability. A
 * non-null beneficiary sets the inactive card and one two-section card whose content depends on
 * bankSepa. SEPA beneficiaries show country, account coordinates and an optional wording section,
 * while others show address data and an optional bank section. A null beneficiary is logged and
 * routes to goToSmi. In both cases the primary and secondary buttons are then set from canUpdate
 * and isSecuredGranted.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.formatInGroupsOfFour
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.TransferBeneficiaryDetailModel
import java.util.ArrayList
import com.axabanque.fr.R

@Suppress("FunctionNaming")
internal suspend fun TransferBeneficiaryDetailModel?.RenderBeneficiaryDetails(
    viewModel: TransferBeneficiaryDetailFragmentViewModel,
    canUpdate: Boolean,
    isSecuredGranted: Boolean,
    beneficiaryId: String
) = (this?.let { beneficiary ->
    viewModel.beneficiaryInactiveCard.isVisible.setValue(beneficiary.active != true)
    // The whole card is built first and published with a single setValue. The inactive card is
    // shown when active is false or null.
    viewModel.beneficiaryListCard.setValue(
        with(viewModel) {
            InformationTwoSectionsListCardViewData().let { information ->
                val accountInfo = accountInformationRepository.getSelectedBeneficiary()
                // Coordinates stored by accountInformationRepository replace the loaded ones, and
                // the loaded IBAN decides which fields. Example: a loaded iban that is non-empty
                // takes iban and bic from accountInfo and keeps bban. A null or empty iban takes
                // bic and bban from accountInfo and keeps the loaded iban. With no stored info the
                // loaded beneficiary is used unchanged.
                val obfuscatedBeneficiary = if (accountInfo != null) {
                    when {
                        beneficiary.iban.isNullOrEmpty().not() -> beneficiary.copy(
                            iban = accountInfo.iban,
                            bic = accountInfo.bic
                        )
                        else -> beneficiary.copy(
                            bic = accountInfo.bic,
                            bban = accountInfo.bban
                        )
                    }
                } else beneficiary
                information.apply {
                    primaryTitle.text.setValue(obfuscatedBeneficiary.name)
                    if (obfuscatedBeneficiary.bankSepa) {
                        primaryInformation.setValue(
                            ArrayList<InformationListCardViewData.InformationCell>().apply {
                                // Cells appear in the order they are added: bank country,
                                // coordinate type, IBAN or BBAN, then BIC.
                                addCell(
                                    this,
                                    obfuscatedBeneficiary.bankCountry,
                                    R.string.transfer_beneficiary_detail_bank_country,
                                    resourceRepository
                                )
                                // IBAN wins over BBAN when both are present. When both are null or
                                // empty, neither the type cell nor a coordinate cell is added,
                                // leaving only country and BIC.
                                when {
                                    obfuscatedBeneficiary.iban.isNullOrEmpty().not() -> {
                                        add(InformationListCardViewData.InformationCell().apply {
                                            label.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_coord_type_label))
                                            value.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_coord_type_value_iban_bic))
                                        })
                                        // Only the IBAN passes through formatInGroupsOfFour; the
                                        // BBAN below is shown as given.
                                        addCell(
                                            this,
                                            obfuscatedBeneficiary.iban,
                                            R.string.transfer_beneficiary_detail_coord_type_iban,
                                            resourceRepository
                                        ) { iban -> iban.formatInGroupsOfFour() }
                                    }
                                    obfuscatedBeneficiary.bban.isNullOrEmpty().not() -> {
                                        add(InformationListCardViewData.InformationCell().apply {
                                            label.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_coord_type_label))
                                            value.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_coord_type_value_bban_bic))
                                        })
                                        addCell(
                                            this,
                                            obfuscatedBeneficiary.bban,
                                            R.string.transfer_beneficiary_detail_coord_type_bban,
                                            resourceRepository
                                        )
                                    }
                                }
                                addCell(
                                    this,
                                    obfuscatedBeneficiary.bic,
                                    R.string.transfer_beneficiary_detail_coord_type_bic,
                                    resourceRepository
                                )
                            }
                        )
                        // This list is only a probe to learn whether a wording cell comes out of
                        // addCell. The secondary list is then rebuilt with the same arguments.
                        ArrayList<InformationListCardViewData.InformationCell>().apply {
                            addCell(
                                this,
                                obfuscatedBeneficiary.accountMessage,
                                R.string.transfer_beneficiary_detail_wording_debit,
                                resourceRepository,
                                { it }
                            )
                        }.also { detailList ->
                            if (detailList.isNotEmpty()) {
                                // Title and secondary cells are set only when the probe held a
                                // cell. Without an account message cell the card keeps no wording
                                // section.
                                secondaryTitle.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_wording_title))
                                secondaryInformation.setValue(
                                    ArrayList<InformationListCardViewData.InformationCell>().apply {
                                        addCell(
                                            this,
                                            obfuscatedBeneficiary.accountMessage,
                                            R.string.transfer_beneficiary_detail_wording_debit,
                                            resourceRepository,
                                            { it }
                                        )
                                    }
                                )
                            }
                        }
                    } else {
                        // Non-SEPA beneficiaries show postal data in the primary section: address,
                        // city, country, then the update date.
                        primaryInformation.setValue(
                            ArrayList<InformationListCardViewData.InformationCell>().apply {
                                addCell(
                                    this,
                                    obfuscatedBeneficiary.address,
                                    R.string.transfer_beneficiary_detail_address,
                                    resourceRepository
                                )
                                addCell(
                                    this,
                                    obfuscatedBeneficiary.city,
                                    R.string.transfer_beneficiary_detail_city,
                                    resourceRepository
                                )
                                addCell(
                                    this,
                                    obfuscatedBeneficiary.country,
                                    R.string.transfer_beneficiary_detail_country,
                                    resourceRepository
                                )
                                // The update date cell exists only when updateDate is non-null.
                                // Its value is converted to Long milliseconds and formatted by
                                // DateFormatter.
                                obfuscatedBeneficiary.updateDate?.let {
                                    addCell(
                                        this,
                                        DateFormatter.formatMillis(it.toLong(), 7),
                                        R.string.transfer_beneficiary_detail_updated,
                                        resourceRepository
                                    )
                                }
                            }
                        )
                        // Same pattern as the wording section: bankCells is probed, and only a
                        // non-empty result sets the bank title and calls bankCells again for the
                        // displayed list.
                        bankCells(obfuscatedBeneficiary, resourceRepository).also {
                            if (it.isNotEmpty()) {
                                secondaryTitle.text.setValue(resourceRepository.fetchString(R.string.transfer_beneficiary_detail_bank_title))
                                secondaryInformation.setValue(bankCells(obfuscatedBeneficiary, resourceRepository))
                            }
                        }
                    }
                }
            }
        }
    )
} ?: run {
    // Reached only when the beneficiary is null. The id goes to the log on the next line.
    viewModel.technicalMonitor.logE("Can't get beneficiary with beneficiaryId")
    viewModel.technicalMonitor.logE("beneficiaryId: $beneficiaryId")
    // After logging, the coordinator navigates away. The chain below still runs, so the buttons
    // are set even in this case.
    viewModel.coordinator.goToSmi()
}).also { viewModel.technicalMonitor.logD("""Ability = $canUpdate""") }
    .also {
        // Runs whether or not a beneficiary was found. With canUpdate true the primary button gets
        // its delete label and DeleteClickListener; otherwise it is hidden.
        with(viewModel.primaryButton) {
            when {
                canUpdate -> {
                    text.setValue(viewModel.resourceRepository.fetchString(R.string.transfer_beneficiary_detail_delete_button))
                    onClick = (DeleteClickListener(viewModel))
                }
                else -> isVisible.setValue(false)
            }
        }
        // Mirrors the primary button: the update label and BeneficiaryActionClickListener when
        // canUpdate is true, hidden otherwise.
        with(viewModel.secondaryButton) {
            when {
                canUpdate -> {
                    text.setValue(viewModel.resourceRepository.fetchString(R.string.transfer_beneficiary_detail_update_button))
                    onClick = (BeneficiaryActionClickListener(viewModel))
                }
                else -> isVisible.setValue(false)
            }
        }
    }
    .also {
        // Final visibility is decided only when canUpdate is true. Example: canUpdate true and
        // isSecuredGranted false gives both buttons their labels and listeners, then hides them
        // both. canUpdate false leaves them hidden from the step above.
        if (canUpdate) {
            viewModel.primaryButton.isVisible.postValue(isSecuredGranted)
            viewModel.secondaryButton.isVisible.postValue(isSecuredGranted)
        }
    }
