/*
 * Declares the binding for the icon badge layout. It holds references to the layout's container,
 * image and notification text, plus the IconBadgeViewData that feeds them. The static factories
 * inflate the layout or bind an existing view through the ViewDataBinding library using the same
 * layout id. Subclasses supply setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData;

public abstract class DsIconBadgeBinding extends ViewDataBinding {
  public final ConstraintLayout iconBadgeContainer;

  public final AppCompatImageView iconBadgeImage;

  public final AppCompatTextView iconBadgeNotificationText;

  /**
   * Read back by getViewData; it is null until assigned.
   */
  public IconBadgeViewData mViewData;

  public DsIconBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout iconBadgeContainer, AppCompatImageView iconBadgeImage,
      AppCompatTextView iconBadgeNotificationText) {
    // The view references are final and assigned once after super, so they stay tied to this
    // inflated view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBadgeContainer = iconBadgeContainer;
    this.iconBadgeImage = iconBadgeImage;
    this.iconBadgeNotificationText = iconBadgeNotificationText;
  }

  public abstract void setViewData(IconBadgeViewData viewData);

  public IconBadgeViewData getViewData() {
    return mViewData;
  }

  public static DsIconBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument overload, which inflates the
    // ds_icon_badge layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsIconBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only contributes layout parameters and the badge is not
    // added to it.
    return ViewDataBinding.<DsIconBadgeBinding>inflateInternal(inflater, R.layout.ds_icon_badge, root, attachToRoot, component);
  }

  public static DsIconBadgeBinding inflate(LayoutInflater inflater) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsIconBadgeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent, so the caller must place the root view in a hierarchy.
    return ViewDataBinding.<DsIconBadgeBinding>inflateInternal(inflater, R.layout.ds_icon_badge, null, false, component);
  }

  public static DsIconBadgeBinding bind(View view) {
    // static read only; the component passed on is null
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsIconBadgeBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from the ds_icon_badge layout.
    return (DsIconBadgeBinding)bind(component, view, R.layout.ds_icon_badge);
  }
}
