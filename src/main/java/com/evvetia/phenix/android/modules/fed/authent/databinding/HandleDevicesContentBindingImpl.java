package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.generated.callback.OnClickCallback;
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel;

public final class HandleDevicesContentBindingImpl extends HandleDevicesContentBinding implements OnClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: root layout 0, titleText 1, icon 2, included button 3, and the
        // telephone_number_info view 4. Slot 4 is looked up but stored in no field.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The button layout sits inside slot 0, and its binding lands in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"ds_button_primary"},
            new int[] {3},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.telephone_number_info, 4);
    }
    public final OnClickCallback mCallback;

    public HandleDevicesContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HandleDevicesContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        setContainedBinding(this.buttonPrimaryBinding);
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Must exist before the first binding pass, because that pass installs it as the icon's
        // click listener under flag 0x20.
        mCallback = new OnClickCallback(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flags: 0x1 infoText, 0x2 content description, 0x4 button binding, 0x10
                // viewModel, 0x20 full rebind. Replacing the value instead of ORing is enough,
                // because 0x20 is in every mask of executeBindings.
                mDirtyFlags = 0x20L;
        }
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work while the included button binding has unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only ids 7 and 14 are accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException. Storing the lifecycle marks nothing dirty and schedules
        // no rebind.
        boolean variableSet = true;
        // 7: lifecycle variable, 14: viewModel variable
        if (7 == variableId) {
            mLifecycle = (androidx.lifecycle.LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(HandleDevicesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a slot dirty. Any other fieldId returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneImageDrawableContentDescription((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeButtonPrimaryBinding((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelInfoText(androidx.lifecycle.LiveData ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneImageDrawableContentDescription(androidx.lifecycle.LiveData ViewModelPhoneImageDrawableContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonPrimaryBinding(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in no mask of executeBindings. The button is refreshed by
                    // executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTextGetValue = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.ClickableImplementation viewModelPhoneImage = null;
        java.lang.String viewModelPhoneImageDrawableContentDescriptionGetValue = null;
        com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel viewModel = mViewModel;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewModelButton = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInfoText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneImageDrawableContentDescription = null;

        // 0x33 covers infoText, content description, viewModel and full rebind.
        if ((dirtyFlags & 0x33L) != 0) {


            // phoneImage is read only here. 0x30 is a subset of 0x32, so phoneImage is always
            // filled whenever the 0x30 block below uses it.
            if ((dirtyFlags & 0x32L) != 0) {
                    // viewModel != null
                    boolean viewModelPhoneImageJavaLangObjectNull = false;
                    // viewModel.phoneImage != null
                    boolean viewModelPhoneImageDrawableContentDescriptionJavaLangObjectNull = false;



                    viewModelPhoneImageJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelPhoneImageJavaLangObjectNull) {


                        viewModelPhoneImage = viewModel.phoneImage;

                        viewModelPhoneImageDrawableContentDescriptionJavaLangObjectNull = (viewModelPhoneImage) != (null);
                        if (viewModelPhoneImageDrawableContentDescriptionJavaLangObjectNull) {


                            viewModelPhoneImageDrawableContentDescription = viewModelPhoneImage.getDrawableContentDescription();
                        }
                    }

                    // Re-registering on each pass keeps slot 1 on the current LiveData. The
                    // LiveData of a replaced view model no longer triggers rebinds.
                    updateLiveDataRegistration(1, viewModelPhoneImageDrawableContentDescription);


                    if (viewModelPhoneImageDrawableContentDescription != null) {
                        viewModelPhoneImageDrawableContentDescriptionGetValue = viewModelPhoneImageDrawableContentDescription.getValue();
                    }
            }
            // A change to infoText alone (0x1) skips the phoneImage and button reads.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel.infoText
                    viewModelInfoText = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelInfoText = viewModel.infoText;
                    }

                    updateLiveDataRegistration(0, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        viewModelInfoTextGetValue = viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelButton = viewModel.button;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.buttonPrimaryBinding.setViewData(viewModelButton);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.icon, viewModelPhoneImage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelInfoTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(viewModelPhoneImageDrawableContentDescriptionGetValue);
            }
        }
        // Installed only on a full rebind. The callback reads mViewModel at click time, so a new
        // view model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.icon.setOnClickListener(mCallback);
        }
        executeBindingsOn(buttonPrimaryBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel viewModel = mViewModel;
        // viewModel.phoneImage != null
        boolean viewModelPhoneImageJavaLangObjectNull = false;
        // viewModel.phoneImage
        com.evvetia.phenix.core.designsystem.ImageViewData.ClickableImplementation viewModelPhoneImage = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhoneImage = viewModel.phoneImage;

            viewModelPhoneImageJavaLangObjectNull = (viewModelPhoneImage) != (null);
            if (viewModelPhoneImageJavaLangObjectNull) {


                viewModelPhoneImage.performClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
