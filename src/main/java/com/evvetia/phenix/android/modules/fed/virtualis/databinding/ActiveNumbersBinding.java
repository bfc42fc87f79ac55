/*
 * Binds ActiveNumbersViewModel to the active-numbers layout. Setters, the observed loading
 * LiveData and the included info card OR bits into mDirtyFlags under the instance lock and request
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs are marked. Loading decides whether the progress indicator or the content container is
 * visible, the view model's basic card feeds the included information card, and the lifecycle
 * owner set through setVariable goes to the progress view.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class ActiveNumbersBinding extends ActiveNumbersBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits stored here: 1 loading value changed, 2 info card changed, 4 lifecycle owner set, 8
     * view model set, 0x10 all invalid; executeBindings tests unions of these, such as 0x19 =
     * 0x10|0x8|0x1.
     */
    public long mDirtyFlags;

    static {
        // Five binding slots: the information card include sits inside the view in slot 2 and its
        // binding lands in slot 3, while numberList, found by its id, lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[]{"ds_information_card_view"}, new int[]{3}, new int[]{R.layout.ds_information_card_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.numberList, 4);
    }

    public ActiveNumbersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActiveNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the static block: 0 loadingContainer, 1 loadingIndicator, 2
        // contentContainer, 3 infoCard, 4 numberList.
        super(root
                , (LinearLayoutCompat) bindings[0]
                , (LinearLayoutCompat) bindings[2]
                , (RecyclerView) bindings[4]
                , (ProgressView) bindings[1]
                , (DsInformationCardViewBinding) bindings[3]
                , bindingComponent);
        this.mDirtyFlags = -1L;
        // Ties the include to this binding so that executeBindingsOn at the end of executeBindings
        // runs its pending work.
        setContainedBinding(this.infoCard);
        this.loadingIndicator.setTag(null);
        this.loadingContainer.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 alone passes every mask executeBindings tests (0x19,
            // 0x18, 0x14), so one pass rebinds everything.
            mDirtyFlags = 0x10L;
        }
        infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any stored bit counts, including 2 from the info card, which executeBindings clears
            // without testing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 fills the lifecycleOwner field used for loadingIndicator and sets bit 4; it does
        // not call setLifecycleOwner, so the info card does not get this owner.
        if (7 == variableId) {
            lifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((ActiveNumbersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ActiveNumbersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeInfoCard((DsInformationCardViewBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeInfoCard(DsInformationCardViewBinding infoCard, int fieldId) {
        // Only fieldId 0 sets the bit; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingBooleanUnbox = false;
        InformationCardViewData.Basic viewModelBasicCard = null;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        int viewModelLoadingDynamicVisibilityViewGone0View0 = 0;
        ActiveNumbersViewModel viewModel = this.viewModel;
        int viewModelLoadingDynamicVisibilityViewGone0View8 = 0;
        LiveData viewModelLoading = null;
        Boolean viewModelLoadingGet = null;

        // Runs when loading changed, the view model was replaced or all is invalid. Example:
        // loading true gives loadingIndicator VISIBLE and contentContainer GONE; a null view
        // model, LiveData or value unboxes to false and gives the reverse.
        if ((dirtyFlags & 0x19L) != 0) {


                // read viewModel != null
                boolean viewModelNull = (viewModel) != (null);
                // read viewModelNull ? viewModel.loading : null
                viewModelLoading = ((viewModelNull) ? (viewModel.getLoading()) : (null));
                // Slot 0 now observes the current loading LiveData, replacing any earlier one;
                // passing null drops the observation, so an old view model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = (Boolean) viewModelLoading.getValue();
                }

            // read ViewDataBinding.safeUnbox(viewModel.loading.get())
            viewModelLoadingBooleanUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Bits 0x20 to 0x100 only record the branch taken in the local copy; they never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoadingBooleanUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.loading.get() ? View.VISIBLE : View.GONE
            viewModelLoadingDynamicVisibilityViewGone0View8 = ((viewModelLoadingBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.loading.get() ? View.GONE : View.VISIBLE
            viewModelLoadingDynamicVisibilityViewGone0View0 = ((viewModelLoadingBooleanUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The basic card is reread only when the view model changed or all is invalid, not
                // on each loading change.
                if ((dirtyFlags & 0x18L) != 0 && viewModelNull) {
                    // read viewModel.basicCard
                    viewModelBasicCard = viewModel.getBasicCard();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.infoCard.setViewData(viewModelBasicCard);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(viewModelLoadingDynamicVisibilityViewGone0View8);
            this.contentContainer.setVisibility(viewModelLoadingDynamicVisibilityViewGone0View0);
        }
        // Bit 4 alone re-sends the owner without touching visibility or the card.
        if ((dirtyFlags & 0x14L) != 0) {
            this.loadingIndicator.setLifecycle(lifecycleOwner);
        }
        executeBindingsOn(infoCard);
    }
}
