/*
 * Base type for the calendar layout binding. It holds final references to the six views found in
 * the layout and the current CalendarViewData. Its static inflate and bind entry points all end in
 * inflateInternal or bind with the ds_calendar layout id. The overloads without a component first
 * touch DataBindingUtil's default component and then pass null as the component. Subclasses supply
 * setViewData and the update logic.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.calendar.CalendarViewData;
import com.google.android.material.button.MaterialButton;

public abstract class DsCalendarBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once, by the constructor, from the array built when
   * the layout is mapped.
   */
  public final androidx.constraintlayout.widget.Barrier amountLabelBarrier;

  public final com.google.android.material.button.MaterialButton calendarButton;

  public final androidx.appcompat.widget.AppCompatTextView calendarError;

  public final androidx.constraintlayout.widget.ConstraintLayout calendarHolder;

  public final androidx.appcompat.widget.AppCompatTextView calendarLabel;

  public final androidx.appcompat.widget.AppCompatImageView calendarValidateIcon;

  /**
   * Read by getViewData. Subclasses write it in setViewData before scheduling a rebind.
   */
  public CalendarViewData mViewData;

  /**
   * _localFieldCount is the number of LiveData slots the subclass will observe, and it is passed
   * straight to the parent.
   */
  public DsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier amountLabelBarrier, MaterialButton calendarButton, AppCompatTextView calendarError,
      ConstraintLayout calendarHolder, AppCompatTextView calendarLabel,
      AppCompatImageView calendarValidateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabelBarrier = amountLabelBarrier;
    this.calendarButton = calendarButton;
    this.calendarError = calendarError;
    this.calendarHolder = calendarHolder;
    this.calendarLabel = calendarLabel;
    this.calendarValidateIcon = calendarValidateIcon;
  }

  public abstract void setViewData(CalendarViewData viewData);

  public CalendarViewData getViewData() {
    return mViewData;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. The result is the binding,
   * whose root view is reached through the binding.
   */
  public static DsCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so that it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id tells inflateInternal which binding class to create for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_calendar, root, attachToRoot, component);
  }

  public static DsCalendarBinding inflate(LayoutInflater inflater) {
    // touches DataBindingUtil so that it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null parent, so the returned root is not attached anywhere and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsCalendarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_calendar, null, false, component);
  }

  public static DsCalendarBinding bind(View view) {
    // touches DataBindingUtil so that it is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsCalendarBinding bind(View view, Object component) {
    // The view must be the root of a ds_calendar layout, because the layout id passed here selects
    // the binding class that is created.
    return (DsCalendarBinding)bind(component, view, R.layout.ds_calendar);
  }
}
