/*
 * Declares the views and bound variables of the purchase history layout. A subclass locates the
 * views, stores them here, and later fills the two variable fields from a view model and a
 * lifecycle owner. The constructor only stores the views it is given, and both variable fields
 * stay null until something assigns them.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class PurchaseHistoryBaseBinding extends ViewDataBinding {
@NonNull
public final DsInformationCardViewBinding infoCardBinding;
@NonNull
public final ProgressView progressView;
@NonNull
public final LinearLayoutCompat bannerLayout;
@NonNull
public final LinearLayoutCompat contentLayout;
@NonNull
public final RecyclerView recyclerView;
    /**
     * Read on each binding pass and handed to progressView.setLifecycle; it is assigned through
     * variable id 7, not through setLifecycleOwner.
     */
    @Nullable
    public LifecycleOwner lifecycleOwner;
    @Nullable
    public PurchaseHistoryViewModel viewModel;

public PurchaseHistoryBaseBinding( View  _root
, LinearLayoutCompat bannerLayout
, LinearLayoutCompat contentLayout
, RecyclerView recyclerView
, ProgressView progressView
, DsInformationCardViewBinding infoCardBinding
, Object _bindingComponent
) {
    // The 2 is the number of observed sources the subclass tracks: the isLoading LiveData and the
    // included info card binding, matching the two cases of its onFieldChange.
    super(_bindingComponent, _root, 2);
        this.infoCardBinding = infoCardBinding;
        this.progressView = progressView;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
}
    public abstract void setViewModel(@Nullable PurchaseHistoryViewModel ViewModel);
}
