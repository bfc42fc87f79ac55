package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding;

/**
 * {@link ViewDataBinding} dedicated to the dialog for the biometry.
 * This layout includes a biometric button, a description text and a link button.
 * <br>
 * Following view data are expected from the {@link BiometryDialogSharedModel}:
 * <ul>
 * <li>{@link TextViewData.Implementation}: description text</li>
 * <li>{@link ButtonViewData.Icon}: link button to change the connection type</li>
 * </ul>
 */
public abstract class BiometryButtonBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    // WIDGETS //
    @NonNull
    public final DsButtonLinkIconBinding linkIconButton;
    /**
     * Gets the click callback attached by the implementation on a full rebind.
     */
    @NonNull
    public final AppCompatImageButton biometryButton;
    /**
     * Shows the description text from the shared model.
     */
    @NonNull
    public final AppCompatTextView connectionInfoText;

    /**
     * Filled from index 0 of the mapped bindings, the layout root.
     */
    @NonNull
    public final ConstraintLayout layout;

    // DATA OBJECTS //
    @Nullable
    public BiometryDialogSharedModel sharedModel;

    /**
     * Constructor for the view data binding
     */
    public BiometryButtonBaseBinding(@Nullable Object component,
                                     @NonNull View rootView,
                                     @NonNull DsButtonLinkIconBinding linkIconButton,
                                     @NonNull AppCompatImageButton biometryButton,
                                     @NonNull AppCompatTextView connectionInfoText,
                                     @NonNull ConstraintLayout layout) {
        // Reserves one observable local field slot, which matches case 0 in the implementation's
        // onFieldChange.
        super(component, rootView, 1);
        this.linkIconButton = linkIconButton;
        this.biometryButton = biometryButton;
        this.connectionInfoText = connectionInfoText;
        this.layout = layout;
    }

    /**
     * Setter for binding the {@link BiometryDialogSharedModel}.
     */
    public abstract void setSharedModel(@Nullable BiometryDialogSharedModel biometryViewData);

    /**
     * Inflates {@code authentication_fragment_xcanal_biometry} into root, with the default binding component.
     */
    public static BiometryButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.axabanque.fr.R.layout.authentication_fragment_xcanal_biometry, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
