/*
 * Declares the binding type for the ds_button_link_secondary layout. It exposes the layout's
 * AppCompatTextView and the current ButtonViewData, and offers static inflate and bind factories.
 * The plain overloads call the deprecated ones with a null component. Those pass the layout id to
 * ViewDataBinding and cast the result to this type, and setViewData is left abstract for the
 * implementing class.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;

public abstract class DsButtonLinkSecondaryBinding extends ViewDataBinding {
  /**
   * The text view found in the layout; it is set once at construction and never reassigned.
   */
  public final AppCompatTextView buttonLinkSecondary;

  /**
   * Holds the last view data that was set; getViewData returns it unchanged, and it is null until
   * set.
   */
  public ButtonViewData mViewData;

  public DsButtonLinkSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonLinkSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLinkSecondary = buttonLinkSecondary;
  }

  public abstract void setViewData(ButtonViewData viewData);

  public ButtonViewData getViewData() {
    return mViewData;
  }

  public static DsButtonLinkSecondaryBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With a null component this resolves to the (LayoutInflater, Object) overload, which inflates
    // with no parent and without attaching.
    return inflate(inflater, null);
  }

  public static DsButtonLinkSecondaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsButtonLinkSecondaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast assumes that ds_button_link_secondary maps to this binding type.
    return (DsButtonLinkSecondaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_secondary, null, false, component);
  }

  @Deprecated
  public static DsButtonLinkSecondaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DsButtonLinkSecondaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_secondary, root, attachToRoot, component);
  }

  public static DsButtonLinkSecondaryBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsButtonLinkSecondaryBinding bind(View view, Object component) {
    // Binds against ds_button_link_secondary; a null component comes from bind(View).
    return (DsButtonLinkSecondaryBinding)bind(component, view, R.layout.ds_button_link_secondary);
  }
}
