/*
 * Overview row drawn as a solid bar: a plain View gets a fixed height and four margins from
 * separator dimension resources, then its background is filled with the design-system mercury
 * color.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder;
import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public final class SeparatorHolder extends OverviewBindableHolder<DematerializationItem.SeparatorItem> {

  @Override
  public final int getMarginBottom() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_separator_marginBottom);
  }

  @Override
  public final int getMarginEnd() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_separator_marginEnd);
  }

  @Override
  public final int getMarginStart() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_separator_marginStart);
  }

  @Override
  public final int getMarginTop() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_separator_marginTop);
  }

  @Override
  public final int getHeight() {
    // Overriding getHeight replaces the base wrap-content height with this fixed pixel size when
    // the base constructor builds the layout params.
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_separator_height);
  }

  {
    // This instance initializer runs after super() returns, so itemView is set and the layout
    // params are already applied when the color is set.
    Context context = itemView.getContext();
    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.ds_mercury));
  }

  public SeparatorHolder(@NotNull View separator) {
    super(separator);
  }
}
