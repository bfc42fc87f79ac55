/*
 * Abstract binding for the custom-tab layout, exposing only its container frame and lifecycle
 * owner.
 */
package com.evvetia.phenix.android.core.sso.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel;

public abstract class SsoFragmentChromeTabsBinding extends ViewDataBinding {
    public LifecycleOwner mLifecycleOwner;

    public final FrameLayout container;

    public SsoFragmentChromeTabsBinding(Object _bindingComponent, View _root, FrameLayout container) {
        // There are 0 observed local fields: nothing in this layout watches observable data.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public abstract void setViewModel(SsoViewModel viewModel);
}
