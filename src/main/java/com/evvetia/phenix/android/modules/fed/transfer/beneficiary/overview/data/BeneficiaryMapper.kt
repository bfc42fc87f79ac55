/*
 * Converts an API Beneficiary into a BeneficiaryOverviewModel. id, name and both country labels
 * fall back to an empty string when any link in their chain is null. Codes, sepa, account numbers
 * and bic stay nullable, and bin is always null. For example, a null bank gives bankCountry "" and
 * bankCountryCode null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.data

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel

internal fun Beneficiary.toDomain() = BeneficiaryOverviewModel(
    id = id ?: "",
    name = name ?: "",
    country = address?.country?.libelle ?: "",
    countryCode = address?.country?.code,
    bankCountry = bank?.address?.country?.libelle ?: "",
    bankCountryCode = bank?.address?.country?.code,
    bankSepa = bank?.address?.country?.sepa,
    iban = BeneficiaryOverviewModel.IBan(
        value = account?.iban,
        cyphered = account?.cypheredIban
    ),
    bban = BeneficiaryOverviewModel.BBan(
        value = account?.bban,
        cyphered =  account?.cypheredBban,
    ),
    bic = account?.bic,
    bin = null,
    active = active
)
