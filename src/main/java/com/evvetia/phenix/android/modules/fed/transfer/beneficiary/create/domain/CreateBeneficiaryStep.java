/*
 * Names the three create-beneficiary steps in their declared order: input, summary, confirmation.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain;

public enum CreateBeneficiaryStep {
    STEP_ONE_INPUT,
    STEP_TWO_SUMMARY,
    STEP_THREE_CONFIRMATION;
}
