/*
 * Declares the typed binding for the inlaid banner layout: seven view references from
 * ds_inlaid_banner and one bound InlaidBannerViewData variable. The inflate and bind factories all
 * delegate to ViewDataBinding with that layout id. A subclass must supply setViewData.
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
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.banner.InlaidBannerViewData;

public abstract class DsInlaidBannerBinding extends ViewDataBinding {
  /**
   * A view with no text or image of its own, unlike the other six references.
   */
  @NonNull
  public final View inlaidBannerDecorativeView;

  @NonNull
  public final AppCompatTextView inlaidBannerDescription;

  @NonNull
  public final AppCompatImageView inlaidBannerImage;

  @NonNull
  public final AppCompatTextView inlaidBannerPrimaryAction;

  /**
   * The banner's ConstraintLayout; it is passed in like the other views rather than taken from
   * _root.
   */
  @NonNull
  public final ConstraintLayout inlaidBannerRoot;

  @NonNull
  public final AppCompatTextView inlaidBannerSecondaryAction;

  @NonNull
  public final AppCompatTextView inlaidBannerTitle;

  /**
   * Backs getViewData; it may be null, as the nullable getter allows.
   */
  public InlaidBannerViewData mViewData;

  /**
   * Receives views that the subclass has already located; _localFieldCount sizes the base class's
   * table of observed slots.
   */
  public DsInlaidBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inlaidBannerDecorativeView, AppCompatTextView inlaidBannerDescription,
      AppCompatImageView inlaidBannerImage, AppCompatTextView inlaidBannerPrimaryAction,
      ConstraintLayout inlaidBannerRoot, AppCompatTextView inlaidBannerSecondaryAction,
      AppCompatTextView inlaidBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inlaidBannerDecorativeView = inlaidBannerDecorativeView;
    this.inlaidBannerDescription = inlaidBannerDescription;
    this.inlaidBannerImage = inlaidBannerImage;
    this.inlaidBannerPrimaryAction = inlaidBannerPrimaryAction;
    this.inlaidBannerRoot = inlaidBannerRoot;
    this.inlaidBannerSecondaryAction = inlaidBannerSecondaryAction;
    this.inlaidBannerTitle = inlaidBannerTitle;
  }

  /**
   * Abstract, so the concrete binding decides how new data reaches the views; it accepts null.
   */
  public abstract void setViewData(@Nullable InlaidBannerViewData viewData);

  @Nullable
  public InlaidBannerViewData getViewData() {
    return mViewData;
  }

  /**
   * Passes no component; with attachToRoot false the banner takes root's layout params but is not
   * added to it.
   */
  @NonNull
  public static DsInlaidBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component is handed to the binding unchanged alongside the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static DsInlaidBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsInlaidBannerBinding>inflateInternal(inflater, R.layout.ds_inlaid_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static DsInlaidBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsInlaidBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsInlaidBannerBinding>inflateInternal(inflater, R.layout.ds_inlaid_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DsInlaidBannerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * The cast assumes the view was inflated from ds_inlaid_banner, the layout id passed to bind.
   */
  @Deprecated
  public static DsInlaidBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsInlaidBannerBinding)bind(component, view, R.layout.ds_inlaid_banner);
  }
}
