/*
 * Declares the abstract binding for the authentication_fragment_xcanal_mcode layout. It holds a
 * message text, a password input, an included primary button and the root. It is bound to an
 * MCodeDialogSharedModel, a lifecycle variable and a fragment manager, whose setters a subclass
 * supplies. The static inflate method builds it with the default binding component.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel;

public abstract class MCodeDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Written by setLifecycle in the subclass, not by the inherited setLifecycleOwner;
     * executeBindings reads it to give the password view its owner.
     */
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public MCodeDialogSharedModel mSharedModel;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    public final com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView passwordView;
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public MCodeDialogBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView messageText
        , com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView passwordView
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // One local field is observed: the included primary button.
        super(_bindingComponent, _root, 1);
        this.messageText = messageText;
        this.passwordView = passwordView;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
    }
    public abstract void setSharedModel(MCodeDialogSharedModel sharedModel);

    public MCodeDialogSharedModel getSharedModel() {
        return mSharedModel;
    }
    /**
     * Distinct from the inherited setLifecycleOwner: this sets the layout's own lifecycle
     * variable.
     */
    public abstract void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycle);

    public abstract void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager);

    /**
     * Inflates {@code authentication_fragment_xcanal_mcode} into root, with the default binding component.
     */
    public static MCodeDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.axabanque.fr.R.layout.authentication_fragment_xcanal_mcode, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
