/*
 * Declares the network error layout's views, including an included primary button binding, and the
 * view model and lifecycle owner fields. The one observed field passed to super is that button,
 * which the subclass watches. Subclasses implement setViewModel.
 */
package com.evvetia.phenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkErrorViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class NetworkErrorBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public final TextView errorText;

  public NetworkErrorViewModel mViewModel;

  public final DsButtonPrimaryBinding button;

  public LifecycleOwner mLifecycleOwner;

  public NetworkErrorBinding(Object _bindingComponent, View _root, LinearLayout layout, TextView errorText, DsButtonPrimaryBinding button) {
    super(_bindingComponent, _root, 1);
    this.layout = layout;
    this.errorText = errorText;
    this.button = button;
  }

  public abstract void setViewModel(NetworkErrorViewModel viewModel);

}
