/*
 * Binds the biometry dialog layout to a BiometryDialogSharedModel. The model's description fills
 * the info text, its change-connection-type data feeds the included link button, and a tap on the
 * biometry button asks its BiometricAuthViewModel to show the prompt. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views they select. The included link-icon binding follows this
 * one through invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel;
import com.evvetia.phenix.android.modules.fed.authent.generated.callback.OnClickCallback;
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding;

public final class BiometryDialogBindingImpl extends BiometryButtonBaseBinding implements OnClickCallback.Listener {

    /**
     * There are seven binding slots; slot 0, the root layout, includes ds_button_link_icon, whose
     * binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"ds_button_link_icon"}, new int[]{3}, new int[]{R.layout.ds_button_link_icon});
    }

    /**
     * Views found by id rather than by tag land in slots 4 to 6; they are mapped but not kept as
     * fields.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.axabanque.fr.R.id.authent_biometry_layout, 4);
        viewIdMap.put(com.axabanque.fr.R.id.biometry_connection_info, 5);
        viewIdMap.put(com.axabanque.fr.R.id.biometry_connection_info_subtitle, 6);
    }

    // WIDGETS //
    @NonNull
    public final OnClickCallback clickCallback;

    public BiometryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includedLayouts, viewIdMap));
    }

    private BiometryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (DsButtonLinkIconBinding) bindings[3],
                (AppCompatImageButton) bindings[2],
                (AppCompatTextView) bindings[1],
                (ConstraintLayout) bindings[0]
        );
        // Registers the included binding as a child so it rebinds with this one, then clears the
        // tags that located the views during mapping.
        setContainedBinding(linkIconButton);
        biometryButton.setTag(null);
        connectionInfoText.setTag(null);
        layout.setTag(null);
        setRootTag(rootView);
        // listeners
        clickCallback = new OnClickCallback(this);
        // Sets the full-refresh bit so the first pass also attaches the click listener.
        invalidateAll();
    }

    /**
     * Bit 0x1 comes from onFieldChange for local field 0, bit 0x2 from setSharedModel and bit 0x4
     * from invalidateAll; every access holds this object's monitor.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setSharedModel(@Nullable BiometryDialogSharedModel biometryViewData) {
        this.sharedModel = biometryViewData;
        synchronized (this) {
            // Marks the model bit; 13 is the same variable id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        @Nullable TextViewData.Implementation variant;
        @Nullable ButtonViewData.Icon icon = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BiometryDialogSharedModel dialogViewData = this.sharedModel;
        // A new model (0x2) or a full refresh (0x4) re-reads the model. For example, after
        // setSharedModel alone the flags are 0x2, so the text and link button update but the click
        // listener is left as it is.
        long variantAndIcon = flags & 0x6L;
        // With a null model both values stay null, so the link button and text are cleared.
        if (variantAndIcon != 0L && dialogViewData != null) {
            variant = dialogViewData.getDescription();
            icon = dialogViewData.getChangeConnexionType();
        } else {
            variant = null;
        }

        if (variantAndIcon != 0L) {
            // ChangeConnexionType
            this.linkIconButton.setViewData(icon);

            // Description
            TextBindingAdapter.setTextViewDataText(this.connectionInfoText, variant);
        }
        // The listener is attached only on a full refresh; a click reads the model at click time,
        // so the listener need not be re-attached when the model changes.
        if ((flags & 0x4L) != 0L) {
            // Button
            this.biometryButton.setOnClickListener(this.clickCallback);
        }
        executeBindingsOn(this.linkIconButton);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.linkIconButton.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4 alone selects both update blocks in
            // executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        this.linkIconButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirtyFlagsSet = false;
        // Only local field 0 with field id 0 is handled, and it marks bit 0x1; returning true
        // makes the framework request a rebind.
        switch(localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    dirtyFlagsSet = true;
                }
                break;
        }
        return dirtyFlagsSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so its observers follow the same lifecycle.
        this.linkIconButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and changes nothing.
        if(13 == variableId) {
            setSharedModel((BiometryDialogSharedModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void _internalCallbackOnClick(int flag, View callback) {
        // Reached through clickCallback when the biometry button is tapped. The flag is ignored,
        // and nothing happens if the model or its BiometricAuthViewModel is null.
        BiometryDialogSharedModel sharedModel = this.sharedModel;
        boolean sharedModelNotNull = sharedModel != null;
        if (sharedModelNotNull) {
            BiometricAuthViewModel biometryViewModel = sharedModel.getBiometryViewData();
            boolean biometryViewModelNotNull = biometryViewModel != null;
            if (biometryViewModelNotNull) {
                biometryViewModel.showBiometricPrompt();
            }
        }
    }
}
