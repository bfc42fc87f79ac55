/*
 * Binds the purchase history layout to PurchaseHistoryViewModel. The views are located once from
 * the inflated root. After that, each change of view model, lifecycle owner, loading LiveData or
 * included card sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views whose inputs changed: the loading
 * flag switches the progress view and content layout between VISIBLE and GONE, and the view model
 * supplies the empty-history card data. The included information card binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryViewModel;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class PurchaseHistoryBinding extends PurchaseHistoryBaseBinding
 {

  public static  final ViewDataBinding.IncludedLayouts INCLUDES;
  public static  final SparseIntArray VIEWS_WITH_IDS;



static {
    // Five binding slots: 0 the root, 1 the progress view, 2 the content layout, 3 the included
    // card and 4 the RecyclerView found by id; setIncludes records that slot 3 is an include
    // nested inside slot 2.
    INCLUDES =  new ViewDataBinding.IncludedLayouts(5);
    String[]  includeLayouts = {"ds_information_card_view"};
    INCLUDES.setIncludes(2, 
            includeLayouts,
            new int[] {3},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_information_card_view});
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.purchase_recycler_view, 4);
}

public  PurchaseHistoryBinding(@Nullable final  DataBindingComponent bindingComponent,
       @Nullable View root)     {
    // mapBindings walks the root once and returns the views and the included binding in slot
    // order, so the private constructor can cast them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
}

// the views are mapped once and then handed to the base constructor
private  PurchaseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)     {
    super(root, (LinearLayoutCompat) bindings[0] ,
            (LinearLayoutCompat) bindings[2] ,
            (RecyclerView) bindings[4] ,
            (ProgressView) bindings[1] ,
            (DsInformationCardViewBinding) bindings[3] ,
            bindingComponent);

    // Registers the included card as a child binding so its change notices reach onFieldChange;
    // the setTag(null) calls then clear the tags used to locate these views.
    setContainedBinding(this.infoCardBinding);
    progressView.setTag(null);
    bannerLayout.setTag(null);
    contentLayout.setTag(null);

    // Stores this binding on the root; invalidateAll then replaces the all-ones initial flags with
    // the single full-refresh bit and requests the first pass.
    setRootTag(root);
    invalidateAll();
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 means refresh everything: every mask tested in executeBindings (0x19, 0x18,
        // 0x14) contains it, so every view is set on the next pass.
        mDirtyFlags = 16L ;
    }
    infoCardBinding.invalidateAll();
    requestRebind();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included card counts too, so callers waiting for bindings to settle also
    // wait for the card.
    if (infoCardBinding.hasPendingBindings()) {
        return true;
    }
    return false;
}

    @Override
public final boolean setVariable(int variableId,  @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 stores only the owner passed to progressView.setLifecycle (bit 0x4); it does not call
    // setLifecycleOwner, so it does not change which lifecycle the LiveData observers follow. Id
    // 14 goes through setViewModel, and unknown ids return false.
    if ( 7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged( 7);
            super.requestRebind();
    }

    else if ( 14 == variableId) {
            setViewModel((PurchaseHistoryViewModel) variable);
    }

    else {
        variableSet = false;
    }
        return variableSet;
}

@Override
public final void setViewModel( @Nullable PurchaseHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x18, so a new view model re-reads both isLoading and
            // the info card data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged( 14);
        super.requestRebind();
}

    @Override
    public final void setLifecycleOwner( @Nullable LifecycleOwner lifecycleOwner) {
        // The included card gets the same owner so its own LiveData observations follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * fieldId 0 is a whole-value change of the observed LiveData; bit 0x1 re-runs only the
     * visibility updates under mask 0x19, not the card data.
     */
    private  boolean onChangeViewModelIsLoading( MutableLiveData ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
/**
 * Bit 0x2 is not in any mask that executeBindings tests; it only keeps hasPendingBindings true
 * until the next pass clears the flags.
 */
private  boolean onChangeInfoCardBinding( DsInformationCardViewBinding InfoCardBinding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the isLoading LiveData registered in executeBindings, and 1 is the included
    // card; other ids report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeInfoCardBinding((DsInformationCardViewBinding) object, fieldId);
    }
    return false;
}

@Override
public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int viewModelIsLoadingViewVisibility = 0;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        PurchaseHistoryViewModel viewModel = this.viewModel;
        int viewModelIsLoadingViewVisibilityPurchaseHistoryContent = 0;
        InformationCardViewData.Basic viewModelInfoCardNoPurchaseViewData = null;
        boolean viewModelIsLoadingGetValue = false;
        LiveData<Boolean> viewModelIsLoading = null;

        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering on every pass moves the observer to the current LiveData, or removes
                // it when the view model or its LiveData is null.
                updateLiveDataRegistration( 0, viewModelIsLoading);


                // safeUnbox turns a null Boolean into false, so an unset flag shows the content
                // and hides the progress view.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue
                    viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading.getValue());
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isLoading.getValue ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVisibility = (viewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.isLoading.getValue ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewVisibilityPurchaseHistoryContent = (viewModelIsLoadingGetValue) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoCardNoPurchaseViewData
                    viewModelInfoCardNoPurchaseViewData = viewModel.getInfoCardNoPurchaseViewData();
                }
        }
    if ((dirtyFlags & 0x18L) != 0) {

        // A null view model passes null data to the card.
        this.infoCardBinding.setViewData(viewModelInfoCardNoPurchaseViewData);
    }
    // Both views are always set together, so only one of them is visible: true gives progress
    // VISIBLE and content GONE, and false gives GONE and VISIBLE.
    if ((dirtyFlags & 0x19L) != 0) {

        this.progressView.setVisibility(viewModelIsLoadingViewVisibility);
        this.contentLayout.setVisibility(viewModelIsLoadingViewVisibilityPurchaseHistoryContent);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // Runs when the lifecycle owner variable changes (0x4) or on a full refresh (0x10).
        this.progressView.setLifecycle(lifecycleOwner);
    }
    // Applies the included card's pending bindings in the same pass, after its view data was set
    // above.
    executeBindingsOn(infoCardBinding);
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;

}
