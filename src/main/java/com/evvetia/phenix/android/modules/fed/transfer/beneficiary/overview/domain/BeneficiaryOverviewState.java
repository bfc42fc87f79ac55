/*
 * Models three overview states: Loading and Failed carry no data, while Loaded carries the
 * beneficiary list.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class BeneficiaryOverviewState {
    public static final class Loaded extends BeneficiaryOverviewState {
        @Nullable
        public final List<BeneficiaryOverviewModel> beneficiaries;

        /**
         * Accepts only an ArrayList but stores the reference as a List, so later changes to the
         * passed list show through; null is accepted and kept.
         */
        public Loaded(@Nullable ArrayList<BeneficiaryOverviewModel> beneficiaries) {
            this.beneficiaries = beneficiaries;
        }
    }

    public static final class Loading extends BeneficiaryOverviewState {
    }

    public static final class Failed extends BeneficiaryOverviewState {
    }
}
