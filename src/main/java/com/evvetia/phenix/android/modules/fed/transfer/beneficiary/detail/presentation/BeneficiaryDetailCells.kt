package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.TransferBeneficiaryDetailModel
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData
import com.axabanque.fr.R

/**
 * Adds a row labelled with [labelId] showing [value] as [transform] gives it; a null or empty
 * value adds no row.
 */
internal fun addCell(
    cells: MutableList<InformationListCardViewData.InformationCell>,
    value: String?,
    labelId: Int,
    resourceRepository: ResourceProvider,
    transform: (String) -> String = { it },
) {
    if (value.isNullOrEmpty()) return
    cells.add(InformationListCardViewData.InformationCell().apply {
        label.text.setValue(resourceRepository.fetchString(labelId))
        this.value.text.setValue(transform(value))
    })
}

/**
 * Rows of the bank section of a non-SEPA beneficiary: name, address, city and country of the bank.
 */
internal fun bankCells(
    beneficiary: TransferBeneficiaryDetailModel,
    resourceRepository: ResourceProvider,
): ArrayList<InformationListCardViewData.InformationCell> =
    ArrayList<InformationListCardViewData.InformationCell>().apply {
        addCell(this, beneficiary.bankName, R.string.transfer_beneficiary_detail_bank_name, resourceRepository)
        addCell(this, beneficiary.bankAddress, R.string.transfer_beneficiary_detail_bank_address, resourceRepository)
        addCell(this, beneficiary.bankCity, R.string.transfer_beneficiary_detail_bank_city, resourceRepository)
        addCell(this, beneficiary.bankCountry, R.string.transfer_beneficiary_detail_bank_country, resourceRepository)
    }
