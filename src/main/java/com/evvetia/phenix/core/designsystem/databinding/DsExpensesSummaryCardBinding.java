/*
 * Declares a data-bound expenses summary card with five view references (action icon, amount,
 * description, layout and title) and an ExpensesSummaryCardViewData. The inflate and bind
 * overloads without a component funnel into those that take one, passing null. Those in turn call
 * ViewDataBinding's inflateInternal or bind with R.layout.ds_expenses_summary_card. A concrete
 * subclass supplies setViewData.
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
import com.evvetia.phenix.core.designsystem.card.expenses.ExpensesSummaryCardViewData;

public abstract class DsExpensesSummaryCardBinding extends ViewDataBinding {
  public final AppCompatImageView expensesSummaryActionIcon;

  public final AppCompatTextView expensesSummaryAmount;

  public final AppCompatTextView expensesSummaryDescription;

  public final ConstraintLayout expensesSummaryLayout;

  public final AppCompatTextView expensesSummaryTitle;

  /**
   * Backing field read by getViewData. It is expected to be assigned by the subclass's
   * setViewData.
   */
  public ExpensesSummaryCardViewData mViewData;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is passed straight to
   * ViewDataBinding for its observable slots.
   */
  public DsExpensesSummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView expensesSummaryActionIcon, AppCompatTextView expensesSummaryAmount,
      AppCompatTextView expensesSummaryDescription, ConstraintLayout expensesSummaryLayout,
      AppCompatTextView expensesSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expensesSummaryActionIcon = expensesSummaryActionIcon;
    this.expensesSummaryAmount = expensesSummaryAmount;
    this.expensesSummaryDescription = expensesSummaryDescription;
    this.expensesSummaryLayout = expensesSummaryLayout;
    this.expensesSummaryTitle = expensesSummaryTitle;
  }

  /**
   * Implemented by the concrete binding, which decides how setting the view data schedules a
   * rebind.
   */
  public abstract void setViewData(ExpensesSummaryCardViewData viewData);

  public ExpensesSummaryCardViewData getViewData() {
    return mViewData;
  }

  /**
   * Delegates with a null component to the overload that inflates
   * R.layout.ds_expenses_summary_card into root.
   */
  public static DsExpensesSummaryCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the data binding mapper before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsExpensesSummaryCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the inflated view is not added to root, though root may still
    // supply layout parameters.
    return ViewDataBinding.<DsExpensesSummaryCardBinding>inflateInternal(inflater, R.layout.ds_expenses_summary_card, root, attachToRoot, component);
  }

  public static DsExpensesSummaryCardBinding inflate(LayoutInflater inflater) {
    // reads the data binding mapper before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsExpensesSummaryCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DsExpensesSummaryCardBinding>inflateInternal(inflater, R.layout.ds_expenses_summary_card, null, false, component);
  }

  public static DsExpensesSummaryCardBinding bind(View view) {
    // reads the data binding mapper before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsExpensesSummaryCardBinding bind(View view, Object component) {
    // Casts the base bind result. The view must come from R.layout.ds_expenses_summary_card for
    // the cast to hold.
    return (DsExpensesSummaryCardBinding)bind(component, view, R.layout.ds_expenses_summary_card);
  }
}
