package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.data

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel

/**
 * A missing id, name or country label becomes "". Codes, sepa, IBAN, BBAN and bic stay null, so
 * callers tell empty apart from absent field by field. csMobileId is always null here.
 */
internal fun Beneficiary.toDomain() = BeneficiaryOverviewModel(
    id = id ?: "",
    name = name ?: "",
    countryName = address?.country?.libelle ?: "",
    countryCode = address?.country?.code,
    bankName = bank?.address?.country?.libelle ?: "",
    bankCode = bank?.address?.country?.code,
    sepa = bank?.address?.country?.sepa,
    iban = BeneficiaryOverviewModel.IBan(
        asString = account?.iban,
        cypheredIban = account?.cypheredIban
    ),
    bBan = BeneficiaryOverviewModel.BBan(
        asString = account?.bban,
        cypheredBban =  account?.cypheredBban,
    ),
    bic = account?.bic,
    csMobileId = null,
    active = active
)
