/*
 * Declares the binding type for the ds_button_link_secondary_icon layout. It exposes that layout's
 * AppCompatTextView, a FrameLayout from the same layout and the current ButtonViewData.Icon.
 * Static inflate and bind factories look up that layout id through ViewDataBinding and cast the
 * result. The plain overloads hand off to the deprecated ones with a null component, and
 * setViewData is left abstract for the implementing class.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;

public abstract class DsButtonLinkSecondaryIconBinding extends ViewDataBinding {
  /**
   * Both view references are set once at construction and never reassigned.
   */
  public final AppCompatTextView buttonLinkSecondaryIcon;

  public final FrameLayout buttonLinkSecondaryIconLayout;

  /**
   * Typed as ButtonViewData.Icon instead of ButtonViewData; it is null until setViewData runs.
   */
  public ButtonViewData.Icon mViewData;

  public DsButtonLinkSecondaryIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonLinkSecondaryIcon,
      FrameLayout buttonLinkSecondaryIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLinkSecondaryIcon = buttonLinkSecondaryIcon;
    this.buttonLinkSecondaryIconLayout = buttonLinkSecondaryIconLayout;
  }

  public abstract void setViewData(ButtonViewData.Icon viewData);

  public ButtonViewData.Icon getViewData() {
    return mViewData;
  }

  public static DsButtonLinkSecondaryIconBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component selects the (LayoutInflater, Object) overload, which inflates with no
    // parent and does not attach.
    return inflate(inflater, null);
  }

  public static DsButtonLinkSecondaryIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component selects the four-argument overload, which inflates into root and attaches
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsButtonLinkSecondaryIconBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DsButtonLinkSecondaryIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_secondary_icon, null, false, component);
  }

  @Deprecated
  public static DsButtonLinkSecondaryIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that ds_button_link_secondary_icon maps to this binding type.
    return (DsButtonLinkSecondaryIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_secondary_icon, root, attachToRoot, component);
  }

  public static DsButtonLinkSecondaryIconBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsButtonLinkSecondaryIconBinding bind(View view, Object component) {
    // Binds the view against ds_button_link_secondary_icon; bind(View) reaches this with a null
    // component.
    return (DsButtonLinkSecondaryIconBinding)bind(component, view, R.layout.ds_button_link_secondary_icon);
  }
}
