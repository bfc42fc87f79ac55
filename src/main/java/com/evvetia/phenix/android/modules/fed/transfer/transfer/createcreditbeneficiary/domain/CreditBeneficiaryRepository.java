package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * getCountries takes no filter; createBeneficiary needs a non-null CreateCreditBeneficiaryModel.
 */
public interface CreditBeneficiaryRepository {

	@NotNull
	x getCountries();

	@NotNull
	x createBeneficiary(@NotNull CreateCreditBeneficiaryModel beneficiary);
}
