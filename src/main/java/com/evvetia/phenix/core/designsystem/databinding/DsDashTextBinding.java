/*
 * Declares the typed view holder for the ds_dash_text layout. It keeps seven view references (two
 * image views, two text views, a guideline, a constraint layout and a frame layout) together with
 * two bindable variables, a LifecycleOwner and a DashTextViewData. Static factories inflate the
 * layout or wrap a view that is already inflated. setLifecycle and setViewData are abstract, so
 * any rebinding they cause belongs to a subclass, while the getters only return the stored fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.pfm.dashtext.DashTextViewData;

public abstract class DsDashTextBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView dashTextFirstDrawable;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView dashTextFirstText;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline dashTextGuideline;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dashTextHolder;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout dashTextRoot;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView dashTextSecondDrawable;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView dashTextSecondText;

  /**
   * Writing this public field directly stores the owner but marks nothing dirty; only a subclass's
   * setLifecycle can also schedule a rebind.
   */
  @androidx.annotation.Nullable
  public LifecycleOwner mLifecycle;

  /**
   * As with mLifecycle, assigning the field directly bypasses whatever rebinding setViewData
   * performs.
   */
  @androidx.annotation.Nullable
  public DashTextViewData mViewData;

  /**
   * Only stores the view references; _localFieldCount goes to the base class and sets how many
   * observable slots the binding tracks.
   */
  public DsDashTextBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final androidx.appcompat.widget.AppCompatImageView dashTextFirstDrawable,
      final androidx.appcompat.widget.AppCompatTextView dashTextFirstText,
      final androidx.constraintlayout.widget.Guideline dashTextGuideline,
      final androidx.constraintlayout.widget.ConstraintLayout dashTextHolder,
      final android.widget.FrameLayout dashTextRoot,
      final androidx.appcompat.widget.AppCompatImageView dashTextSecondDrawable,
      final androidx.appcompat.widget.AppCompatTextView dashTextSecondText) {
    // The base class must be initialised first, because the fields below are final and assigned
    // only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashTextFirstDrawable = dashTextFirstDrawable;
    this.dashTextFirstText = dashTextFirstText;
    this.dashTextGuideline = dashTextGuideline;
    this.dashTextHolder = dashTextHolder;
    this.dashTextRoot = dashTextRoot;
    this.dashTextSecondDrawable = dashTextSecondDrawable;
    this.dashTextSecondText = dashTextSecondText;
  }

  public abstract void setLifecycle(@androidx.annotation.Nullable final LifecycleOwner Lifecycle);

  @androidx.annotation.Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@androidx.annotation.Nullable final DashTextViewData ViewData);

  @androidx.annotation.Nullable
  public DashTextViewData getViewData() {
    return mViewData;
  }

  @androidx.annotation.NonNull
  public static DsDashTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload with a null component, so the view is inflated with no
    // parent and left unattached.
    return inflate(inflater, null);
  }

  @androidx.annotation.NonNull
  public static DsDashTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsDashTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates ds_dash_text and returns the binding tied to it, cast here to this
    // type.
    return (DsDashTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_dash_text, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsDashTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the four-argument overload, but always with no parent and no attaching.
    return (DsDashTextBinding) ViewDataBinding.inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text, null, false, component);
  }

  @androidx.annotation.NonNull
  public static DsDashTextBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout, passing a null component.
    return bind(view, null);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsDashTextBinding bind(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for the view using the ds_dash_text layout
    // id.
    return (DsDashTextBinding)ViewDataBinding.bind(component, view, com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text);
  }
}
