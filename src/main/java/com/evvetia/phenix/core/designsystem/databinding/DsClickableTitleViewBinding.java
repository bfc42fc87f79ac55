/*
 * Declares the typed view holder for the ds_clickable_title_view layout. It keeps six view
 * references fixed at construction and two bindable variables, a LifecycleOwner and a
 * ClickableTitleViewData. Static factories either inflate the layout or wrap a view that is
 * already inflated. The two setters are abstract and DsClickableTitleViewBindingImpl supplies
 * them, so all rebinding happens in that class; the getters here only return the stored fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData;
import com.evvetia.phenix.core.designsystem.progress.HideLayout;

public abstract class DsClickableTitleViewBinding extends ViewDataBinding {

  /**
   * Receives a chevron end drawable and a click listener from DsClickableTitleViewBindingImpl, as
   * clickableSubtitle below does.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickableSecondarySubtitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickableSubtitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickableTitle;

  /**
   * Layout root; DsClickableTitleViewBindingImpl sets its visibility from viewData.visibilityInt.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clickableTitleHolder;

  /**
   * Each HideLayout gets its own visibility view data plus the lifecycle passed on from this
   * binding.
   */
  @androidx.annotation.NonNull
  public final HideLayout hideLayoutSecondarySubtitle;

  @androidx.annotation.NonNull
  public final HideLayout hideLayoutSubtitle;

  /**
   * Writing this public field directly stores the owner but marks nothing dirty; setLifecycle in
   * DsClickableTitleViewBindingImpl stores it and also schedules a rebind.
   */
  @androidx.annotation.Nullable
  public LifecycleOwner mLifecycle;

  /**
   * As with mLifecycle, only setViewData causes the view data's LiveData to be reread and
   * observed.
   */
  @androidx.annotation.Nullable
  public ClickableTitleViewData mViewData;

  /**
   * Only stores the view references; _localFieldCount goes to the base class, and
   * DsClickableTitleViewBindingImpl passes 8, one slot for each LiveData it observes.
   */
  public DsClickableTitleViewBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final androidx.appcompat.widget.AppCompatTextView clickableSecondarySubtitle,
      final androidx.appcompat.widget.AppCompatTextView clickableSubtitle,
      final androidx.appcompat.widget.AppCompatTextView clickableTitle,
      final androidx.constraintlayout.widget.ConstraintLayout clickableTitleHolder,
      final HideLayout hideLayoutSecondarySubtitle, final HideLayout hideLayoutSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableSecondarySubtitle = clickableSecondarySubtitle;
    this.clickableSubtitle = clickableSubtitle;
    this.clickableTitle = clickableTitle;
    this.clickableTitleHolder = clickableTitleHolder;
    this.hideLayoutSecondarySubtitle = hideLayoutSecondarySubtitle;
    this.hideLayoutSubtitle = hideLayoutSubtitle;
  }

  public abstract void setLifecycle(@androidx.annotation.Nullable final LifecycleOwner Lifecycle);

  @androidx.annotation.Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@androidx.annotation.Nullable final ClickableTitleViewData ViewData);

  @androidx.annotation.Nullable
  public ClickableTitleViewData getViewData() {
    return mViewData;
  }

  @androidx.annotation.NonNull
  public static DsClickableTitleViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload with a null component, so the view is inflated with no
    // parent and left unattached.
    return inflate(inflater, null);
  }

  @androidx.annotation.NonNull
  public static DsClickableTitleViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsClickableTitleViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates ds_clickable_title_view and returns the binding tied to it, cast
    // here to this type.
    return (DsClickableTitleViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_clickable_title_view, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsClickableTitleViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the four-argument overload, but always with no parent and no attaching.
    return (DsClickableTitleViewBinding) ViewDataBinding.inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_title_view, null, false, component);
  }

  @androidx.annotation.NonNull
  public static DsClickableTitleViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // reads the shared binder mapper so that its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout, passing a null component.
    return bind(view, null);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DsClickableTitleViewBinding bind(@androidx.annotation.NonNull android.view.View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for the view using the
    // ds_clickable_title_view layout id.
    return (DsClickableTitleViewBinding)ViewDataBinding.bind(component, view, com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_title_view);
  }
}
