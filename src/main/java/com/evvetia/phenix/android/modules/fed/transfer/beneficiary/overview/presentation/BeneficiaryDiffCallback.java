package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation;

import androidx.recyclerview.widget.DiffUtil;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem.Placeholder;

public final class BeneficiaryDiffCallback extends DiffUtil.ItemCallback<Object> {

    // Only two header items are treated as the same
    @Override
    public final boolean areContentsTheSame(Object obj,
            Object obj2) {
        // Both arguments must be BeneficiariesAdapterItem, or the cast throws ClassCastException.
        BeneficiariesAdapterItem beneficiaryItem = (BeneficiariesAdapterItem) obj;
        BeneficiariesAdapterItem beneficiaryItem2 = (BeneficiariesAdapterItem) obj2;
        return (beneficiaryItem instanceof Placeholder)
                && (beneficiaryItem2 instanceof Placeholder);
    }


    /**
     * Same test as a: true only when both items are Placeholder. Every other pair counts as different,
     * even identical items.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BeneficiariesAdapterItem item1 = (BeneficiariesAdapterItem) obj;
        BeneficiariesAdapterItem item2 = (BeneficiariesAdapterItem) obj2;
        return (item1 instanceof Placeholder)
                && (item2 instanceof Placeholder);
    }
}
