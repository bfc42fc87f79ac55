/*
 * Supplies a flow of country model lists, and creates a beneficiary from a model, emitting the
 * results as a flow of state values.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CreditBeneficiaryRepository {

	@NotNull
	Flow<List<CreateCreditBeneficiaryCountryModel>> getCountries();

	@NotNull
	Flow<CreateCreditBeneficiaryState> createBeneficiary(@NotNull CreateCreditBeneficiaryModel beneficiary);
}
