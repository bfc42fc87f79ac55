/*
 * Gives typed access to the eight views of the ds_account_card_summary_view_v2 layout, through
 * inflate and bind entry points. Each entry point without a component passes null to a deprecated
 * overload, which calls the ViewDataBinding helper with this layout id. The class is abstract, so
 * a concrete subclass supplies the views through the constructor and implements setLifecycle and
 * setViewData.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.v2.AccountCardSummaryViewData;
import com.evvetia.phenix.core.designsystem.progress.HideLayout;
import com.evvetia.phenix.core.designsystem.progress.TextProgressView;

public abstract class DsAccountCardSummaryViewV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountCardBalance;

  @NonNull
  public final HideLayout accountCardBalanceHide;

  @NonNull
  public final AppCompatTextView accountCardDescription;

  @NonNull
  public final HideLayout accountCardDescriptionHide;

  /**
   * The progress widget itself, not a nested binding, so its methods are called on this field
   * directly.
   */
  @NonNull
  public final TextProgressView accountCardProgress;

  @NonNull
  public final ConstraintLayout accountCardSummary;

  @NonNull
  public final FastActionBarLayout accountCardSummaryActions;

  @NonNull
  public final AppCompatImageView dottedLine;

  /**
   * Nothing in this class assigns it; getLifecycle returns whatever a subclass setter or other
   * code last stored, and null before that.
   */
  public LifecycleOwner mLifecycle;

  /**
   * Typed as the v2 package's AccountCardSummaryViewData, a different class from the one with the
   * same simple name in the accountcardsummary package.
   */
  public AccountCardSummaryViewData mViewData;

  /**
   * The three leading arguments go to ViewDataBinding; the eight views follow in field order and
   * are stored by position, so swapping two of the same type would put each view in the wrong
   * field.
   */
  public DsAccountCardSummaryViewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountCardBalance,
      HideLayout accountCardBalanceHide, AppCompatTextView accountCardDescription,
      HideLayout accountCardDescriptionHide, TextProgressView accountCardProgress,
      ConstraintLayout accountCardSummary, FastActionBarLayout accountCardSummaryActions,
      AppCompatImageView dottedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCardBalance = accountCardBalance;
    this.accountCardBalanceHide = accountCardBalanceHide;
    this.accountCardDescription = accountCardDescription;
    this.accountCardDescriptionHide = accountCardDescriptionHide;
    this.accountCardProgress = accountCardProgress;
    this.accountCardSummary = accountCardSummary;
    this.accountCardSummaryActions = accountCardSummaryActions;
    this.dottedLine = dottedLine;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@Nullable AccountCardSummaryViewData viewData);

  @Nullable
  public AccountCardSummaryViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsAccountCardSummaryViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component sends this call to the deprecated overload, so both three-argument paths
    // share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountCardSummaryViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsAccountCardSummaryViewV2Binding>inflateInternal(inflater, R.layout.ds_account_card_summary_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DsAccountCardSummaryViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, leaving the caller to attach the root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountCardSummaryViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsAccountCardSummaryViewV2Binding>inflateInternal(inflater, R.layout.ds_account_card_summary_view_v2, null, false, component);
  }

  public static DsAccountCardSummaryViewV2Binding bind(@NonNull View view) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from the v2 layout, through the deprecated overload with a
    // null component.
    return bind(view, null);
  }

  @Deprecated
  public static DsAccountCardSummaryViewV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast means a binding of another class for this view throws ClassCastException.
    return (DsAccountCardSummaryViewV2Binding)bind(component, view, R.layout.ds_account_card_summary_view_v2);
  }
}
