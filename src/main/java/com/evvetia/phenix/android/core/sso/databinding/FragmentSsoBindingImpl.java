/*
 * Binds SsoViewModel.isLoaded to the visibility of the layout's web view and progress bar. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the observer on the current LiveData and shows exactly
 * one of the two views.
 */
package com.evvetia.phenix.android.core.sso.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel;

public final class FragmentSsoBindingImpl extends FragmentSsoBinding {

    /**
     * Bit flags of pending work, guarded by this object's monitor: 0x1 means isLoaded changed, 0x4
     * means the view model was replaced, and 0x8 means full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentSsoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentSsoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns views by their index in the layout, so slot 1 is the web view and
        // slot 2 the progress bar, which differs from the argument order of the parent
        // constructor.
        super(bindingComponent, root, (FrameLayout) bindings[0], (ProgressBar) bindings[2], (WebView) bindings[1]);
        // Tags are cleared once mapBindings has located the views.
        com.evvetia.phenix.android.core.sso.databinding.FragmentSsoBindingImpl.this.container.setTag(null);
        com.evvetia.phenix.android.core.sso.databinding.FragmentSsoBindingImpl.this.progressBar.setTag(null);
        com.evvetia.phenix.android.core.sso.databinding.FragmentSsoBindingImpl.this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SsoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in bit 0x4 without clearing other pending bits, so a view-model change that
            // coincides with a pending LiveData change is handled in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the isLoaded LiveData, is observed; other ids report no
                // change.
                return onChangeViewModelIsLoaded((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoaded(MutableLiveData viewModelIsLoaded, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            // Returning true tells the base class that a rebind is needed.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the binding
            // pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SsoViewModel viewModel = mViewModel;
        boolean viewModelIsNotLoaded = false;
        int progressBarVisibility = 0;
        int webViewVisibility = 0;
        boolean viewModelIsLoadedValue = false;
        LiveData viewModelIsLoaded = null;

        // 0xd is 0x1 | 0x4 | 0x8, so any of the three causes recomputes both visibilities.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoaded
                    viewModelIsLoaded = viewModel.isLoaded;
                }
                // Moves the observer to the current view model's LiveData, or drops it when the
                // view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsLoaded);


                // read the value of viewModel.isLoaded
                viewModelIsLoadedValue = safeUnbox(viewModelIsLoaded != null ? (Boolean) viewModelIsLoaded.getValue() : null);


                // read !viewModelIsLoadedValue
                viewModelIsNotLoaded = !viewModelIsLoadedValue;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadedValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read viewModelIsLoadedValue ? View.VISIBLE : View.GONE
            webViewVisibility = viewModelIsLoadedValue ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsNotLoaded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModelIsNotLoaded ? View.VISIBLE : View.GONE
                progressBarVisibility = viewModelIsNotLoaded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 7: lifecycle owner variable, 14: view model variable
            if (7 == variableId) {
                this.mLifecycleOwner = (LifecycleOwner) variable;
            }
            else if (14 == variableId) {
                setViewModel((SsoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

}
