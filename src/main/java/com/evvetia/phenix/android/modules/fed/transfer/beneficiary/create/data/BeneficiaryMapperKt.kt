/*
 * Converts beneficiary data between the domain draft used by the creation flow and the API
 * Beneficiary model, in both directions. toBeneficiary and toAddress build the API model from a
 * draft. toBeneficiaryDraft and toCountryAddress turn an API response back into a draft. For
 * addresses, only the country's code, libelle and sepa flag are copied either way. Going to a
 * draft, nullable API fields become empty strings or false, so a draft never holds null text apart
 * from its id.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.phenix.android.core.api.data.beneficiary.model.Account
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Address
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Bank
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft.AccountDetails
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft.AddressCountry
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft.AddressCountry.CountryData
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft.BankDetails

/**
 * Only bic and iban reach Account, and the bank gets nothing but its address; every other
 * Beneficiary or Account field keeps its constructor default.
 */
internal fun BeneficiaryDraft.toBeneficiary() =
    Beneficiary(
        account = Account(
            bic = account.bic,
            iban = account.iban
        ),
        accountMessage = accountMessage,
        address = address.toAddress(),
        bank = Bank(address = bank.address.toAddress()),
        holder = holder,
        id = id,
        name = name
    )

internal fun AddressCountry.toAddress() =
    Address(
        country = Country(
            code = country.code,
            libelle = country.libelle,
            sepa = country.sepa
        )
    )

/**
 * Declared on a nullable receiver, so a missing address or missing country still yields data: null
 * gives code "", libelle "" and sepa false.
 */
internal fun Address?.toCountryAddress() =
    AddressCountry(
        country = CountryData(
            code = this?.country?.code.orEmpty(),
            libelle = this?.country?.libelle.orEmpty(),
            sepa = this?.country?.sepa ?: false
        )
    )

/**
 * id turns into null for both null and "", so callers test one case for "no id yet". A missing
 * bank, or a bank without an address, falls back to empty country data through toCountryAddress.
 */
internal fun Beneficiary.toBeneficiaryDraft() =
    BeneficiaryDraft(
        id = this.id.takeIf { !it.isNullOrEmpty() },
        name = this.name.orEmpty(),
        accountMessage = this.accountMessage.orEmpty(),
        account = AccountDetails(
            iban = this.account?.iban.orEmpty(),
            bic = this.account?.bic.orEmpty()
        ),
        address = this.address.toCountryAddress(),
        bank = BankDetails(address = this.bank?.address.toCountryAddress()),
        holder = this.holder.orEmpty()
    )
