package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain;

/**
 * The two STEP_TWO constants share a step, so ordinal() is not the step number: STEP_ONE is 0,
 * STEP_THREE_AMOUNT is 3.
 */
public enum TransferStep {

	/**
	 * User chooses the debit account.
	 */
	STEP_ONE_SELECT_DEBIT_ACCOUNT,

	/**
	 * User chooses the credit account.
	 */
	STEP_TWO_SELECT_CREDIT_ACCOUNT,

	/**
	 * User creates a credit beneficiary.
	 */
	STEP_TWO_CREATE_CREDIT_BENEFICIARY,

	/**
	 * User inputs a {@link TransferAmount}
	 */
	STEP_THREE_AMOUNT,

	/**
	 * User sets the transfer characteristics.
	 */
	STEP_FOUR_CHARACTERISTICS,

	/**
	 * User checks the {@link TransferModel}.
	 */
	STEP_FIVE_SUMMARY,

	/**
	 * User confirms the {@link TransferModel}.
	 */
	STEP_SIX_CONFIRMATION,
}
