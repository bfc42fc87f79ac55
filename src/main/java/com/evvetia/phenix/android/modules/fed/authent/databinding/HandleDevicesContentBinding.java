/*
 * Declares the typed view handles and two bindable variables for a screen with a title, an icon
 * and an included primary button. A concrete subclass supplies setViewModel and turns view-model
 * changes into view updates.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class HandleDevicesContentBinding extends ViewDataBinding {
  public final DsButtonPrimaryBinding buttonPrimaryBinding;

  public final AppCompatImageView icon;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public LifecycleOwner mLifecycle;

  public HandleDevicesViewModel mViewModel;

  public HandleDevicesContentBinding(Object _bindingComponent, View _root,
      DsButtonPrimaryBinding buttonPrimaryBinding, AppCompatTextView titleText,
      ConstraintLayout rootLayout, AppCompatImageView icon) {
    // The 3 tells the base binding how many observable local fields it tracks. The concrete
    // subclass uses ids 0 to 2 for two LiveData values and the included button.
    super(_bindingComponent, _root, 3);
    this.buttonPrimaryBinding = buttonPrimaryBinding;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.icon = icon;
  }

  public abstract void setViewModel(HandleDevicesViewModel viewModel);

  public HandleDevicesViewModel getViewModel() {
    return mViewModel;
  }
}
