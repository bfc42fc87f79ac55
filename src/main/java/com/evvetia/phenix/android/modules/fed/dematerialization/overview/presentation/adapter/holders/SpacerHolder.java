/*
 * Overview row that adds empty vertical room: a Space view receives a fixed height and four
 * margins taken from spacer dimension resources.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders;

import android.widget.Space;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder;
import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public final class SpacerHolder extends OverviewBindableHolder<DematerializationItem.SpacerItem> {

  @Override
  public final int getMarginBottom() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_spacer_marginBottom);
  }

  @Override
  public final int getMarginEnd() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_spacer_marginEnd);
  }

  @Override
  public final int getMarginStart() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_spacer_marginStart);
  }

  @Override
  public final int getMarginTop() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_spacer_marginTop);
  }

  @Override
  public final int getHeight() {
    // The base constructor uses this in place of wrap content; since a Space draws nothing, this
    // height plus the margins is all the row contributes.
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_spacer_height);
  }

  public SpacerHolder(@NotNull Space view) {
    // The parameter type limits this holder to Space views, and all sizing happens inside super.
    super(view);
  }
}
