/*
 * Binds the card detail dialog to a CardDialogButtons view model. The icon and the title come from
 * LiveData values that are registered for change tracking, and the two buttons come from plain
 * view-data getters. setViewModel and invalidateAll set dirty bits, and LiveData or
 * included-button changes add more bits through onFieldChange. executeBindings turns the collected
 * bits into only the view updates those bits require. A null icon or title hides its view with
 * GONE, and all writes to mDirtyFlags happen under the instance lock.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public final class CardDetailBinding extends CardDetailBaseBinding {
    /**
     * Nine slots: 0 is the root, 1 the title, 2 the icon, 3 and 4 the secondary and primary
     * included buttons under the root, and 5 to 8 the close button and the three descriptions
     * found by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"ds_button_secondary", "ds_button_primary"},
                new int[]{3, 4},
                new int[]{R.layout.ds_button_secondary, R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.close, 5);
        sViewsWithIds.put(com.axabanque.fr.R.id.firstDescription, 6);
        sViewsWithIds.put(com.axabanque.fr.R.id.secondDescription, 7);
        sViewsWithIds.put(com.axabanque.fr.R.id.thirdDescription, 8);
    }

    // bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;

    /**
     * Fills all nine slots in one pass over the inflated root. It then clears the tags of the
     * views this binding writes to, links both included buttons as children and marks everything
     * dirty with invalidateAll.
     */
    public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[2],
                (DsButtonPrimaryBinding) bindings[4], (AppCompatTextView) bindings[7],
                (DsButtonSecondaryBinding) bindings[3], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[1]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit and lies in every mask of executeBindings (0x60,
            // 0x62, 0x64 and 0x66), so it forces every view update.
            mDirtyFlags = 0x40L;
        }
        this.secondaryButton.invalidateAll();
        this.primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 stores a lifecycle owner in the field, id 14 sets the view model, and any other id
        // returns false.
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            setViewModel((CardDialogButtons) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base owner decides whether the icon and title LiveData registrations are observed,
        // and the included buttons get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CardDialogButtons ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 lies in every executeBindings mask, so a new view model refreshes the icon,
            // the title and both buttons.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 2 are the icon and title LiveData registrations made in executeBindings,
        // and ids 0 and 3 are the primary and secondary buttons. The four handlers set 0x1, 0x2,
        // 0x4 and 0x8, and only for field id 0.
        switch (localFieldId) {
            case 0:
                return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeViewModelDrawable((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelButtonTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSecondaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A title LiveData change sets 0x4, which lies in the 0x64 mask but not in 0x62 or 0x60, so
     * only the title text and visibility are recomputed.
     */
    private boolean onChangeViewModelButtonTitle(MutableLiveData ViewModelButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A drawable LiveData change sets 0x2, which lies only in the 0x62 mask, so only the icon is
     * recomputed.
     */
    private boolean onChangeViewModelDrawable(MutableLiveData ViewModelDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives mid-pass
        // sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTitleGetValue = null;
        android.graphics.drawable.Drawable viewModelDrawableGetValue = null;
        int viewModelDrawableViewVISIBLEViewGONE = 0;
        int viewModelButtonTitleViewVISIBLEViewGONE = 0;
        ButtonViewData.Basic viewModelSecondaryButton = null;
        ButtonViewData.Basic viewModelPrimaryButton = null;
        CardDialogButtons viewModel = this.viewModel;

        // 0x66 joins the icon (0x62), title (0x64) and button (0x60) masks, so all reads are
        // skipped when only the included-button bits 0x1 or 0x8 are set.
        if ((dirtyFlags & 0x66L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelDrawable = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelDrawable = viewModel.getIcon();
                }
                // Registers the icon LiveData under local id 1, so its later changes reach
                // onChangeViewModelDrawable. When there is no view model, null is passed and any
                // earlier registration is removed.
                updateLiveDataRegistration(1, viewModelDrawable);
                if (viewModelDrawable != null) {
                    viewModelDrawableGetValue = (Drawable) viewModelDrawable.getValue();
                }
                // Example: an icon LiveData that holds null gives false here, so the icon becomes
                // GONE, while a non-null drawable makes it VISIBLE.
                boolean viewModelDrawableJavaLangObjectNull = (viewModelDrawableGetValue) != (null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelDrawableJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.drawable.getValue() != null ? View.VISIBLE : View.GONE
                viewModelDrawableViewVISIBLEViewGONE = ((viewModelDrawableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The buttons are read only on the view-model or invalidate bit, because a LiveData
            // change alone does not alter them.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.dismissButton
                viewModelSecondaryButton = viewModel.getDismissButton();
                // read viewModel.actionButton
                viewModelPrimaryButton = viewModel.getActionButton();
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelButtonTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelButtonTitle = viewModel.getTitle();
                }
                // Registers the title LiveData under local id 2, so its changes reach
                // onChangeViewModelButtonTitle.
                updateLiveDataRegistration(2, viewModelButtonTitle);
                if (viewModelButtonTitle != null) {
                    viewModelButtonTitleGetValue = (String) viewModelButtonTitle.getValue();
                }
                boolean viewModelButtonTitleJavaLangObjectNull = (viewModelButtonTitleGetValue) != (null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelButtonTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.buttonTitle.getValue() != null ? View.VISIBLE : View.GONE
                viewModelButtonTitleViewVISIBLEViewGONE = ((viewModelButtonTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The view writes use the same masks as the reads, so each view is touched only when the
        // values that feed it were recomputed.
        if ((dirtyFlags & 0x62L) != 0) {
            this.icon.setImageDrawable(viewModelDrawableGetValue);
            this.icon.setVisibility(viewModelDrawableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.primaryButton.setViewData(viewModelPrimaryButton);
            this.secondaryButton.setViewData(viewModelSecondaryButton);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelButtonTitleGetValue);
            this.title.setVisibility(viewModelButtonTitleViewVISIBLEViewGONE);
        }
        // The included buttons run their pending work after their view data was set above.
        executeBindingsOn(this.secondaryButton);
        executeBindingsOn(this.primaryButton);
    }
}
