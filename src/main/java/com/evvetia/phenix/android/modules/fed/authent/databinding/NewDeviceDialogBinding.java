/*
 * Declares the abstract binding for the authentication_fragment_xcanal_new_device layout. It holds
 * title, message and hint texts, included primary and secondary buttons and the root. It is bound
 * to a NewDeviceDialogSharedModel, a lifecycle variable and a fragment manager. The constructor
 * only stores the views, the setters are left to a subclass, and the static inflate method creates
 * the binding with the default binding component.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel;

public abstract class NewDeviceDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public NewDeviceDialogSharedModel mSharedModel;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton;
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Assigned in a static block, so the value is 0 but it is not a compile-time constant that
        // callers would inline.
        DEFAULT_VALUE = 0;
    }

    public NewDeviceDialogBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // 2 is the number of local fields the subclass may observe; two included button bindings
        // are held here.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
    }
    /**
     * Abstract here and separate from the setLifecycleOwner inherited from ViewDataBinding.
     */
    public abstract void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycle);
    public abstract void setSharedModel(NewDeviceDialogSharedModel sharedModel);

    /**
     * Returns null until a subclass has stored a model in mSharedModel.
     */
    public NewDeviceDialogSharedModel getSharedModel() {
        return mSharedModel;
    }

    public abstract void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager);

    /**
     * Inflates {@code authentication_fragment_xcanal_new_device} into root, with the default binding component.
     */
    public static NewDeviceDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.axabanque.fr.R.layout.authentication_fragment_xcanal_new_device, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
