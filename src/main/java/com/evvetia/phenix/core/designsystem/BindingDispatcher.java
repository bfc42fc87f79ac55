/*
 * Routes one observed change to a view handler. The constructor fixes the view, a kind number and
 * an extra data object. Each onChanged call then casts all three to the types that kind's handler
 * needs. Kinds 0 to 3 pick the image, text, calendar and tab bar handlers, and every other kind
 * goes to the round stepper.
 */
package com.evvetia.phenix.core.designsystem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.evvetia.phenix.core.designsystem.calendar.CalendarView;
import com.evvetia.phenix.core.designsystem.calendar.CalendarViewData;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarView;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;

import java.util.Date;

import kotlin.reflect.d;

/**
 * Observer that forwards a changed value to the view handler selected by kind.
 */
public final class BindingDispatcher implements Observer {

  /**
   * Chooses the handler in onChanged; because the switch has a default, any value outside 0 to 3,
   * negatives included, reaches the round stepper.
   */
  public final int kind;
  public final View view;
  public final Object data;

  public BindingDispatcher(final View view, final int kind,
                           final Object data) {
    this.kind = kind;
    this.view = view;
    this.data = data;
  }

  @Override
  public final void onChanged(@Nullable final Object value) {
    // A kind whose view, data or value has another runtime type throws ClassCastException at the
    // cast; a null value casts fine and reaches the handler as null.
    switch (kind) {
      case 0:
        ImageBindingAdapter.applyContentDescription((AppCompatImageView) view,
        (ImageViewData) data,
        (String) value);
        break;
      case 1:
        TextBindingAdapter.applyTextType((TextView) view,
        (TextViewData) data,
        (d) value);
        break;
      case 2:
        CalendarView.handleDateChanged((CalendarView) view,
        (CalendarViewData) data,
        (Date) value);
        break;
      case 3:
        TabbarView.onExternalEvent((TabbarView) view,
        (TabbarViewData) data,
        (TabbarViewData.Event) value);
        break;
      default:
        RoundStepperLayout.rebuildItems((RoundStepperLayout) view,
        (RoundStepperLayoutViewData) data,
        (Integer) value);
        break;
    }
  }
}
