/*
 * Holds typed references to the header info bullet card's holder, image and text views, plus the
 * HeaderInfoBulletViewData bound to them. Static factories inflate
 * R.layout.ds_card_header_info_bullet or bind to an existing view of that layout. The inflate
 * overloads chain down to ViewDataBinding.inflateInternal and the bind overloads to the generic
 * bind, each passing a null component when none is given. setViewData is left to the subclass,
 * which stores the value in mViewData for getViewData to return.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData;

public abstract class DsCardHeaderInfoBulletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerInfoBulletHolder;

  @NonNull
  public final AppCompatImageView headerInfoBulletImage;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Null until setViewData is called. The subclass in this package passes this whole object to
   * both the image adapter and the text adapter.
   */
  @Bindable
  public HeaderInfoBulletViewData mViewData;

  /**
   * _localFieldCount sizes the base class's LiveData registration slots. The three views are final
   * and never reassigned.
   */
  public DsCardHeaderInfoBulletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerInfoBulletHolder, AppCompatImageView headerInfoBulletImage,
      AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInfoBulletHolder = headerInfoBulletHolder;
    this.headerInfoBulletImage = headerInfoBulletImage;
    this.infoText = infoText;
  }

  public abstract void setViewData(@Nullable HeaderInfoBulletViewData viewData);

  @Nullable
  public HeaderInfoBulletViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DsCardHeaderInfoBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, not attached, and a null component.
   */
  @NonNull
  public static DsCardHeaderInfoBulletBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCardHeaderInfoBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_card_header_info_bullet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsCardHeaderInfoBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsCardHeaderInfoBulletBinding>inflateInternal(inflater, R.layout.ds_card_header_info_bullet, null, false, component);
  }

  /**
   * Expects a view whose hierarchy came from ds_card_header_info_bullet; it delegates with a null
   * component.
   */
  public static DsCardHeaderInfoBulletBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsCardHeaderInfoBulletBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsCardHeaderInfoBulletBinding)bind(component, view, R.layout.ds_card_header_info_bullet);
  }
}
