/*
 * Gives typed access to the views of the ds_account_card_summary_view layout, either by inflating
 * that layout or by binding a view already inflated from it. Each entry point without a component
 * calls a deprecated overload with null, and that overload calls the ViewDataBinding helper with
 * this layout id. The class is abstract, so the returned instance is a concrete subclass. That
 * subclass supplies the thirteen views through the constructor and implements both setters.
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
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData;
import com.evvetia.phenix.core.designsystem.progress.HideLayout;

public abstract class DsAccountCardSummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accountCardActionIcon;

  @NonNull
  public final AppCompatTextView accountCardBalance;

  @NonNull
  public final HideLayout accountCardBalanceHide;

  @NonNull
  public final AppCompatTextView accountCardFooter;

  @NonNull
  public final HideLayout accountCardFooterHide;

  /**
   * A nested binding object rather than a view, so the progress widgets are reached through its
   * own fields.
   */
  @NonNull
  public final DsTextProgressViewBinding accountCardProgress;

  @NonNull
  public final AppCompatTextView accountCardSubtitle;

  @NonNull
  public final HideLayout accountCardSubtitleHide;

  @NonNull
  public final ConstraintLayout accountCardSummary;

  @NonNull
  public final ConstraintLayout accountCardSummaryContent;

  @NonNull
  public final AppCompatTextView accountCardTitle;

  @NonNull
  public final HideLayout accountCardTitleHide;

  @NonNull
  public final AppCompatImageView accountPencil;

  /**
   * Nothing in this class assigns it, so getLifecycle returns null until a subclass setter or
   * other code stores a value; mViewData and getViewData behave the same way.
   */
  public LifecycleOwner mLifecycle;

  public AccountCardSummaryViewData mViewData;

  /**
   * The first three arguments go straight to ViewDataBinding; each view argument is stored by
   * position in its same-named field, so the order must match.
   */
  public DsAccountCardSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accountCardActionIcon, AppCompatTextView accountCardBalance,
      HideLayout accountCardBalanceHide, AppCompatTextView accountCardFooter,
      HideLayout accountCardFooterHide, DsTextProgressViewBinding accountCardProgress,
      AppCompatTextView accountCardSubtitle, HideLayout accountCardSubtitleHide,
      ConstraintLayout accountCardSummary, ConstraintLayout accountCardSummaryContent,
      AppCompatTextView accountCardTitle, HideLayout accountCardTitleHide,
      AppCompatImageView accountPencil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCardActionIcon = accountCardActionIcon;
    this.accountCardBalance = accountCardBalance;
    this.accountCardBalanceHide = accountCardBalanceHide;
    this.accountCardFooter = accountCardFooter;
    this.accountCardFooterHide = accountCardFooterHide;
    this.accountCardProgress = accountCardProgress;
    this.accountCardSubtitle = accountCardSubtitle;
    this.accountCardSubtitleHide = accountCardSubtitleHide;
    this.accountCardSummary = accountCardSummary;
    this.accountCardSummaryContent = accountCardSummaryContent;
    this.accountCardTitle = accountCardTitle;
    this.accountCardTitleHide = accountCardTitleHide;
    this.accountPencil = accountPencil;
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
  public static DsAccountCardSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passing a null component leads into the deprecated four-argument overload, so both
    // three-argument paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountCardSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged; with attachToRoot true the inflated
    // layout is added to root.
    return ViewDataBinding.<DsAccountCardSummaryViewBinding>inflateInternal(inflater, R.layout.ds_account_card_summary_view, root, attachToRoot, component);
  }

  @NonNull
  public static DsAccountCardSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the root view itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountCardSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsAccountCardSummaryViewBinding>inflateInternal(inflater, R.layout.ds_account_card_summary_view, null, false, component);
  }

  public static DsAccountCardSummaryViewBinding bind(@NonNull View view) {
    // reads the binding util's mapper so its static state is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsAccountCardSummaryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a binding of another class would throw
    // ClassCastException.
    return (DsAccountCardSummaryViewBinding)bind(component, view, R.layout.ds_account_card_summary_view);
  }
}
