package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * getCountries takes no filter; createBeneficiary needs a non-null CreateCreditBeneficiaryModel.
 */
public interface CreditBeneficiaryRepository {

	@NotNull
	Flow getCountries();

	@NotNull
	Flow createBeneficiary(@NotNull CreateCreditBeneficiaryModel beneficiary);
}
