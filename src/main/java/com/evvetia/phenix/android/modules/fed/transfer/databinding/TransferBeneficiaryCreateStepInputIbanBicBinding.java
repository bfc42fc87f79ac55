/*
 * Declares the typed view holder for a beneficiary input layout with two search fields and a
 * bubble layout. It also holds public slots for a lifecycle owner and an input view model that the
 * concrete subclass binds.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;

public abstract class TransferBeneficiaryCreateStepInputIbanBicBinding extends ViewDataBinding {

    @NonNull
    public final SearchView ibanSearchView;
    @NonNull
    public final SearchView bicSearchView;
    @NonNull
    public final BubbleLayout bubbleLayout;

    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public TransferBeneficiaryCreateStepInputViewModel mViewModel;

    public TransferBeneficiaryCreateStepInputIbanBicBinding(Object _bindingComponent, View _root,
                                                      SearchView ibanSearchView, SearchView bicSearchView,
                                                      BubbleLayout bubbleLayout) {
        // Zero local observable slots: the subclass observes nothing and its onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.ibanSearchView = ibanSearchView;
        this.bicSearchView = bicSearchView;
        this.bubbleLayout = bubbleLayout;
    }

    public abstract void setViewModel(@Nullable TransferBeneficiaryCreateStepInputViewModel viewModel);

    /**
     * Separate from ViewDataBinding.setLifecycleOwner. The subclass stores the owner in
     * mLifecycleOwner and forwards it to both search views when it binds.
     */
    public abstract void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);
}
