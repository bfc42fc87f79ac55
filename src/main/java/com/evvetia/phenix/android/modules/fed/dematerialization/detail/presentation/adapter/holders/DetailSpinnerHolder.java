/*
 * Detail-list row wrapping a SpinnerButtonView, placed flush with the row above through a zero top
 * margin.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders;

import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.DetailItem;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;

import org.jetbrains.annotations.NotNull;

public final class DetailSpinnerHolder extends DetailBindableHolder<DetailItem.Selector> {

  @NotNull
  public final SpinnerButtonView spinnerButton;

  @Override
  public final int getMarginTop() {
    // Called from the base constructor before spinnerButton is assigned, so it returns a constant.
    return 0;
  }

  public DetailSpinnerHolder(@NotNull SpinnerButtonView spinnerButton) {
    super(spinnerButton);
    this.spinnerButton = spinnerButton;
  }

}
