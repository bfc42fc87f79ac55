/*
 * Binds an OperationsSharedModel to the detail-operations layout. The model's checkbox data goes
 * to the included checkbox binding, the value of its no-transactions card LiveData goes to the
 * included information card, and its visibility LiveData integer goes to the operations
 * RecyclerView. Setters, LiveData callbacks and invalidateAll only raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates just the views
 * whose mask matches. The included bindings receive the same lifecycle owner and are rebound after
 * this layout's own views, and a pending change in either of them also counts as pending here.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.OperationsSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class SavingOverviewFragmentDetailOperationsBindingImpl extends SavingOverviewFragmentDetailOperationsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are eight view slots in total. Slot 0 (the root) includes the information card
        // into slot 4, and slot 1 (the frame) includes the checkbox into slot 3, so the
        // constructor's casts of bindings[3] and bindings[4] depend on these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"ds_information_card_view"}, new int[]{4}, new int[]{R.layout.ds_information_card_view});
        sIncludes.setIncludes(1, new String[]{"ds_check_box"}, new int[]{3}, new int[]{R.layout.ds_check_box});
        // Views with ids but no binding expression take slots 5 to 7, the three total text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.total_description, 5);
        sViewsWithIds.put(com.axabanque.fr.R.id.total_prefix, 6);
        sViewsWithIds.put(com.axabanque.fr.R.id.total_value, 7);
    }

    /**
     * Bit meanings: 0x1 checkbox include changed, 0x2 information card include changed, 0x4
     * visibility LiveData changed, 0x8 no-transactions LiveData changed, 0x20 view model replaced,
     * 0x40 full invalidation. The field starts with all bits set until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public SavingOverviewFragmentDetailOperationsBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SavingOverviewFragmentDetailOperationsBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                (DsCheckBoxBinding) bindings[3], (FrameLayout) bindings[1],
                (DsInformationCardViewBinding) bindings[4], (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7]);
        // Clears the tags that mapBindings used on bound views, and attaches the two includes as
        // contained bindings so their rebinds are driven through this binding.
        rootLayout.setTag(null);
        setContainedBinding(checkBox);
        container.setTag(null);
        setContainedBinding(informationCard);
        operationsList.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind; without it the views stay unbound until a setter
        // runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final OperationsSharedModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of all three read masks in executeBindings, so a new model
            // refreshes the checkbox, the card and the list visibility.
            mDirtyFlags |= 0x20L;
        }
        // 14 is the same variable id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOperationsListVisibilityViewDataVisibilityInt = 0;
        OperationsSharedModel viewModel = this.mViewModel;
        CheckboxViewData viewModelShowLongCheckbox = null;
        InformationCardViewData.Basic viewModelNoTransactionsCardGetValue = null;
        LiveData<?> viewModelNoTransactionsCard;
        Integer viewModelOperationsListVisibilityViewDataVisibilityIntGetValue;
        VisibilityViewData.Implementation viewModelOperationsListVisibilityViewData;
        LiveData<Integer> viewModelOperationsListVisibilityViewDataVisibilityInt2;
        CheckboxViewData viewModelShowLongCheckbox3;

        // 0x6c is the union of the three read masks below (0x64, 0x60, 0x68); with only 0x1 or 0x2
        // set, nothing on the model is read.
        if ((dirtyFlags & 0x6cL) != 0) {

                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelOperationsListVisibilityViewData = viewModel.getVisibility();
                        }
                        else {
                            viewModelOperationsListVisibilityViewData = null;
                        }

                        if (viewModelOperationsListVisibilityViewData != null) {
                            // read viewModel.visibility.visibilityInt
                            viewModelOperationsListVisibilityViewDataVisibilityInt2 = viewModelOperationsListVisibilityViewData.getVisibilityInt();
                        }
                        else {
                            viewModelOperationsListVisibilityViewDataVisibilityInt2 = null;
                        }
                    // Observes the visibility LiveData under local id 2; passing null drops the
                    // earlier observer, so swapping the model stops updates from the old one.
                    updateLiveDataRegistration(2, viewModelOperationsListVisibilityViewDataVisibilityInt2);


                    if (viewModelOperationsListVisibilityViewDataVisibilityInt2 != null) {
                        // read viewModel.visibility.visibilityInt.getValue()
                        viewModelOperationsListVisibilityViewDataVisibilityIntGetValue = viewModelOperationsListVisibilityViewDataVisibilityInt2.getValue();
                    }
                    else {
                        viewModelOperationsListVisibilityViewDataVisibilityIntGetValue = null;
                    }


                        // safeUnbox turns a null value into 0, so a missing model, visibility data
                        // or LiveData value leaves the list at 0, which is View.VISIBLE.
                        viewModelOperationsListVisibilityViewDataVisibilityInt = ViewDataBinding.safeUnbox(viewModelOperationsListVisibilityViewDataVisibilityIntGetValue);
                }
            if (((dirtyFlags & 0x60)) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLongCheckbox
                            viewModelShowLongCheckbox3 = viewModel.getShowLongCheckbox();
                        }
                        else {
                            viewModelShowLongCheckbox3 = null;
                        }
                        // The checkbox data comes from a plain getter and is not observed, so it
                        // is refreshed only when the model is set or everything is invalidated.
                        viewModelShowLongCheckbox = viewModelShowLongCheckbox3;
            }
            if (((dirtyFlags & 0x68)) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noTransactionsCard
                            viewModelNoTransactionsCard = viewModel.getNoTransactionsCard();
                        }
                        else {
                            viewModelNoTransactionsCard = null;
                        }
                    // Observed under local id 3, which onFieldChange routes to the 0x8 bit.
                    updateLiveDataRegistration(3, viewModelNoTransactionsCard);



                    if (viewModelNoTransactionsCard != null) {
                        // read viewModel.noTransactionsCard.getValue()
                        viewModelNoTransactionsCardGetValue = ((InformationCardViewData.Basic) (viewModelNoTransactionsCard.getValue()));
                    }
                }
        }
        // View writes come after all reads, and each is gated by the same mask used to compute its
        // value, so a variable left null is only passed on when its mask matched.
        if ((dirtyFlags & 0x60L) != 0) {
            this.checkBox.setViewData(viewModelShowLongCheckbox);
        }
        if ((dirtyFlags & 0x68) != 0) {
            this.informationCard.setViewData(viewModelNoTransactionsCardGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.operationsList.setVisibility(viewModelOperationsListVisibilityViewDataVisibilityInt);
        }
        // Included bindings run their own pending bindings after this layout's values have been
        // pushed into them.
        executeBindingsOn(checkBox);
        executeBindingsOn(informationCard);
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or either included binding still has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkBox.hasPendingBindings()) {
            return true;
        }
        if (informationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone lies in every read mask, so the other bits add
            // nothing to a full rebind.
            mDirtyFlags = 0x40L;
        }
        checkBox.invalidateAll();
        informationCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 2 and 3 match the updateLiveDataRegistration calls in executeBindings; an unknown id
        // returns false. Returning true asks the base class to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCheckBox((DsCheckBoxBinding) object, fieldId);
            case 1:
                return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
            case 2:
                return onChangeViewModelOperationsListVisibilityViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelNoTransactionsCard((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckBox(DsCheckBoxBinding CheckBox, int fieldId) {
        // Only fieldId 0 marks the flag; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInformationCard(DsInformationCardViewBinding InformationCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationsListVisibilityViewDataVisibilityInt(LiveData<Integer> ViewModelOperationsListVisibilityViewDataVisibilityInt, int fieldId) {
        // A value change of the visibility LiveData sets 0x4, which lies in the 0x64 mask, so only
        // the list visibility is read and applied again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoTransactionsCard(MutableLiveData ViewModelNoTransactionsCard, int fieldId) {
        // Sets 0x8, which lies in the 0x68 mask, so the next pass reads the card value again and
        // passes it to the information card.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so LiveData bindings inside them can observe too.
        super.setLifecycleOwner(lifecycleOwner);
        checkBox.setLifecycleOwner(lifecycleOwner);
        informationCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 7 only stores the lifecycle owner, setting no dirty bit and requesting no rebind. Id
        // 14 goes through setViewModel. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            setViewModel((OperationsSharedModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
