/*
 * Works like the other binding observer but for the text, bullet menu, option selector and spinner
 * handlers. View, kind and data are fixed at construction, and each change is cast and passed to
 * the handler that kind picks. Kind 3 and any unknown kind fall to the spinner.
 */
package com.evvetia.phenix.core.designsystem;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayout;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;
import com.evvetia.phenix.core.designsystem.spinner.SpinnerView;
import com.evvetia.phenix.core.designsystem.spinner.SpinnerViewData;

import java.util.List;

/**
 * Observer that forwards a changed value to the view handler selected by kind.
 */
public final class ChoiceBindingDispatcher implements Observer {

  public final int kind;
  public final View view;
  public final Object data;

  public ChoiceBindingDispatcher(final View view, final int kind,
                                 final Object data) {
    this.kind = kind;
    this.view = view;
    this.data = data;
  }

  @Override
  public final void onChanged(@Nullable final Object value) {
    switch (kind) {
      case 0:
        // The view is passed on uncast, so this kind accepts any View; only data and value are
        // narrowed.
        TextBindingAdapter.applyText(view,
        (TextViewData) data,
        (String) value);
        break;
      case 1:
        // Here the extra data is a LifecycleOwner rather than a view-data object, and the value is
        // an unchecked raw List.
        MenuBulletLayout.updateItems((MenuBulletLayout) view,
        (LifecycleOwner) data,
        (List) value);
        break;
      case 2:
        OptionSelectorView.updateSelectedIndex((OptionSelectorView) view,
        (OptionSelectorViewData) data,
        (Integer) value);
        break;
      default:
        SpinnerView.handleSpinnerItems((SpinnerView) view,
        (SpinnerViewData) data,
        (List) value);
        break;
    }
  }
}
