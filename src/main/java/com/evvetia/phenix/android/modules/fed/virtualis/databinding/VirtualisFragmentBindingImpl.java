/*
 * Binds the Virtualis home fragment layout to VirtualisFragmentViewModel, together with two
 * included bindings: a header info bullet and an information card. A change to any of the
 * following sets one bit in mDirtyFlags and requests a rebind: the view model, the lifecycle
 * owner, the loading LiveData, an Integer visibility LiveData inside the card data, or either
 * included binding. executeBindings takes and clears the bits and re-reads only the inputs whose
 * bits are set. It then shows either the progress view or the scroll container, and sets the cards
 * layout's visibility from the Integer LiveData. Finally it passes view data to both included
 * bindings before running their own pending bindings.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragmentViewModel;
import com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsCardHeaderInfoBulletBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class VirtualisFragmentBindingImpl extends VirtualisFragmentBinding
 {

  public static  final ViewDataBinding.IncludedLayouts INCLUDES;
  public static  final SparseIntArray VIEWS_WITH_IDS;



static {
    // Nine slots: 0 the FrameLayout root, 1 the progress view, 2 the scroll container, 3 and 4
    // LinearLayoutCompat views, 5 and 6 the header bullet and information card included inside
    // slot 3, and 7 and 8 views found by id.
    INCLUDES =  new ViewDataBinding.IncludedLayouts(9);
    String[]  includeLayouts = {"ds_card_header_info_bullet", "ds_information_card_view"};
    INCLUDES.setIncludes(3, 
            includeLayouts,
            new int[] {5, 6},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_card_header_info_bullet, com.evvetia.phenix.core.designsystem.R.layout.ds_information_card_view});
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.info_click_card, 7);
    VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.list_real_card, 8);
}

public  VirtualisFragmentBindingImpl(@Nullable final  DataBindingComponent bindingComponent,
       @Nullable View root)     {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
}

// the views are mapped once and then handed to the base constructor
private  VirtualisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)     {
    super(bindingComponent, root, (DsInformationCardViewBinding) bindings[6] ,
            (LinearLayoutCompat) bindings[3] ,
            (DsCardHeaderInfoBulletBinding) bindings[5] ,
            (LinearLayoutCompat) bindings[4] ,
            (RecyclerView) bindings[8] ,
            (ProgressView) bindings[1] ,
            (NestedScrollView) bindings[2] ,
            (FrameLayout) bindings[0] );

    // Both included bindings are registered as children so their change notices reach
    // onFieldChange; the setTag(null) calls clear the tags used to find the views.
    setContainedBinding(this.infoCard);
    summaryLayout.setTag(null);
    setContainedBinding(this.headerInfoBullet);
    cardsLayout.setTag(null);
    progressView.setTag(null);
    scrollContainer.setTag(null);
    fragmentContainer.setTag(null);

    setRootTag(root);
    invalidateAll();
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit, and every mask in executeBindings (0x6c, 0x64, 0x68, 0x60,
        // 0x50) contains it; both included bindings are invalidated as well.
        mDirtyFlags = 64L ;
    }
    headerInfoBullet.invalidateAll();
    infoCard.invalidateAll();
    requestRebind();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending when this binding's own flags or either included binding still has unapplied
    // changes.
    if (headerInfoBullet.hasPendingBindings()) {
        return true;
    }
    if (infoCard.hasPendingBindings()) {
        return true;
    }
    return false;
}

    @Override
public final boolean setVariable(int variableId,  @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 only sets the owner handed to progressView.setLifecycle (bit 0x10), id 15 goes through
    // setViewModel, and other ids return false.
    if ( 7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged( 7);
            super.requestRebind();
    }

    else if ( 15 == variableId) {
            setViewModel((VirtualisFragmentViewModel) variable);
    }

    else {
        variableSet = false;
    }
        return variableSet;
}

@Override
public final void setViewModel( @Nullable VirtualisFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x64, 0x68 and 0x60, so a new view model re-reads the card data
            // and its visibility LiveData, the loading flag and the info text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged( 15);
        super.requestRebind();
}

    @Override
    public final void setLifecycleOwner( @Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner so their LiveData observations follow this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInfoBullet.setLifecycleOwner(lifecycleOwner);
        this.infoCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x8 re-runs only the loading branch (mask 0x68), which sets the progress view and scroll
     * container visibilities.
     */
    private  boolean onChangeMLoading( MutableLiveData MLoading, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 8L;
        }
        return true;
    }
    return false;
}
/**
 * Bits 0x2 and 0x1 from the included bindings appear in no mask of executeBindings; they only keep
 * hasPendingBindings true until the next pass.
 */
private  boolean onChangeHeaderInfoBullet( DsCardHeaderInfoBulletBinding HeaderInfoBullet, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 2L;
        }
        return true;
    }
    return false;
}
/**
 * Bit 0x4 re-reads the Integer value and reapplies it to cardsLayout (mask 0x64) without touching
 * the loading views.
 */
private  boolean onChangeMInfoCardNoCardViewDataInvertedVisibilityInt( LiveData<Integer> MInfoCardNoCardViewDataInvertedVisibilityInt, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 4L;
        }
        return true;
    }
    return false;
}
private  boolean onChangeInfoCard( DsInformationCardViewBinding InfoCard, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the info card, 1 the header bullet, 2 the Integer visibility LiveData and 3
    // the loading LiveData; slots 2 and 3 match the updateLiveDataRegistration calls in
    // executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeInfoCard((DsInformationCardViewBinding) object, fieldId);
        case 1 :
            return onChangeHeaderInfoBullet((DsCardHeaderInfoBulletBinding) object, fieldId);
        case 2 :
            return onChangeMInfoCardNoCardViewDataInvertedVisibilityInt((LiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeMLoading((MutableLiveData) object, fieldId);
    }
    return false;
}

@Override
public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change during this pass sets new bits and
        // schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int mInfoCardNoCardViewDataInvertedVisibilityIntGetValue = 0;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LiveData<Integer> mInfoCardNoCardViewDataInvertedVisibilityInt = null;
        InformationCardViewData mInfoCardNoCardViewData = null;
        boolean mLoadingGetValue = false;
        int mLoadingViewVisibilityScrollContainer = 0;
        LiveData<Boolean> mLoading = null;
        VirtualisFragmentViewModel viewModel = this.viewModel;
        int mLoadingViewVisibility = 0;
        HeaderInfoBulletViewData infoText = null;

        // Mask 0x6c collects every bit that needs a read from the view model; each inner block
        // then tests its own narrower mask.
        if ((dirtyFlags & 0x6cL) != 0) {



                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.infoCardNoCardViewData
                            mInfoCardNoCardViewData = viewModel.getInfoCardNoCardViewData();
                        }


                        // The Integer LiveData is reached through the card data, and slot 2 is
                        // registered even with null, which drops any observer left on a previous
                        // card's LiveData.
                        if (mInfoCardNoCardViewData != null) {
                            // read viewModel.infoCardNoCardViewData.invertedVisibilityInt
                            mInfoCardNoCardViewDataInvertedVisibilityInt = mInfoCardNoCardViewData.getInvertedVisibilityInt();
                        }
                        updateLiveDataRegistration( 2, mInfoCardNoCardViewDataInvertedVisibilityInt);


                        // safeUnbox maps a null Integer to 0, which equals View.VISIBLE, so
                        // cardsLayout shows while the value is unset; any other value goes to
                        // setVisibility as is, for example 8 (View.GONE) hides it.
                        if (mInfoCardNoCardViewDataInvertedVisibilityInt != null) {
                            // read viewModel.infoCardNoCardViewData.invertedVisibilityInt.getValue
                            mInfoCardNoCardViewDataInvertedVisibilityIntGetValue = safeUnbox(mInfoCardNoCardViewDataInvertedVisibilityInt.getValue());
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            mLoading = viewModel.isLoading();
                        }
                        // The slot 3 observer follows the current loading LiveData; a null view
                        // model clears it, and the flag then reads false.
                        updateLiveDataRegistration( 3, mLoading);


                        if (mLoading != null) {
                            // read viewModel.loading.getValue
                            mLoadingGetValue = safeUnbox(mLoading.getValue());
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(mLoadingGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.loading.getValue ? View.GONE : View.VISIBLE
                        mLoadingViewVisibilityScrollContainer = (mLoadingGetValue) ? (View.GONE) : (View.VISIBLE);
                        // read viewModel.loading.getValue ? View.VISIBLE : View.GONE
                        mLoadingViewVisibility = (mLoadingGetValue) ? (View.VISIBLE) : (View.GONE);
                }
                // infoText has no observer, so it is re-read only when the view model changes or
                // on a full refresh.
                if ((dirtyFlags & 0x60L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.infoText
                            infoText = viewModel.getInfoText();
                        }
                }
        }
    // Both included bindings receive data only on a view model change or a full refresh; a change
    // of the Integer LiveData alone does not resend the card data.
    if ((dirtyFlags & 0x60L) != 0) {

        this.infoCard.setViewData(mInfoCardNoCardViewData);
        this.headerInfoBullet.setViewData(infoText);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.cardsLayout.setVisibility(mInfoCardNoCardViewDataInvertedVisibilityIntGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // With loading true the progress view is VISIBLE and the scroll container GONE; false or
        // null gives the reverse.
        this.progressView.setVisibility(mLoadingViewVisibility);
        this.scrollContainer.setVisibility(mLoadingViewVisibilityScrollContainer);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // Runs when the lifecycle owner variable changes (0x10) or on a full refresh (0x40).
        this.progressView.setLifecycle(lifecycleOwner);
    }
    // The header bullet and the card then apply their own pending bindings in the same pass, after
    // receiving their view data above.
    executeBindingsOn(headerInfoBullet);
    executeBindingsOn(infoCard);
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;

}
