package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation;

import androidx.recyclerview.widget.DiffUtil;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem.Placeholder;

public final class BeneficiaryDiffCallback extends DiffUtil.ItemCallback<Object> {

    // Only two header items are treated as the same
    @Override
    public final boolean areContentsTheSame(Object oldItem,
            Object newItem) {
        // Both arguments must be BeneficiariesAdapterItem, or the cast throws ClassCastException.
        BeneficiariesAdapterItem beneficiaryItem = (BeneficiariesAdapterItem) oldItem;
        BeneficiariesAdapterItem beneficiaryItem2 = (BeneficiariesAdapterItem) newItem;
        return (beneficiaryItem instanceof Placeholder)
                && (beneficiaryItem2 instanceof Placeholder);
    }


    /**
     * Same test as areContentsTheSame: true only when both items are Placeholder. Every other pair counts as different,
     * even identical items.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        BeneficiariesAdapterItem item1 = (BeneficiariesAdapterItem) oldItem;
        BeneficiariesAdapterItem item2 = (BeneficiariesAdapterItem) newItem;
        return (item1 instanceof Placeholder)
                && (item2 instanceof Placeholder);
    }
}
