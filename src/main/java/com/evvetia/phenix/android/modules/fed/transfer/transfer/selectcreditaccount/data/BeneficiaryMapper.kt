/*
 * Converts an API Beneficiary into a BeneficiaryOverviewModel. Null id, owner name and country
 * names become empty strings. Country codes, the SEPA flag, BIC, BIN and the active flag stay
 * nullable as received. The BBAN is the only field whose empty value is turned into null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Beneficiary
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel

fun Beneficiary.toDomain(): BeneficiaryOverviewModel {
    val id = this.id.orEmpty()
    val firstName = this.ownerName.orEmpty()
    val nationality = this.country?.name.orEmpty()
    val nationalityId = this.country?.code
    val domiciliation = this.bank?.country?.name.orEmpty()
    val domiciliationId = this.bank?.country?.code
    val domiciliationSepa = this.bank?.country?.sepa
    // The IBAN value is passed through as received, even when empty, unlike the BBAN below.
    val iban = BeneficiaryOverviewModel.IBan(
        value = this.iban,
        cyphered = this.cipheredIban
    )
    // An empty BBAN is treated as absent
    val bban = BeneficiaryOverviewModel.BBan(
        value = this.bban.takeIf { !it.isNullOrEmpty() },
        cyphered = this.cipheredBban
    )
    val swift = this.bic
    val ibi = this.bin
    val active = this.actif


    return BeneficiaryOverviewModel(
        id = id,
        name = firstName,
        country = nationality,
        countryCode = nationalityId,
        bankCountry = domiciliation,
        bankCountryCode = domiciliationId,
        bankSepa = domiciliationSepa,
        iban = iban,
        bban = bban,
        bic = swift,
        bin = ibi,
        active = active
    )
}
