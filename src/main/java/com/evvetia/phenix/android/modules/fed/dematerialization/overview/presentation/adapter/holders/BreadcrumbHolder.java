/*
 * Overview row holding a VerticalBreadcrumbLayout, with all four margins read from
 * breadcrumb-specific dimension resources and height left at the base default of wrap content.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder;
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbLayout;
import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public final class BreadcrumbHolder extends OverviewBindableHolder<DematerializationItem.BreadcrumbItem> {

  @NotNull public final VerticalBreadcrumbLayout breadcrumbLayout;

  @Override
  public final int getMarginBottom() {
    // Resolved from resources on every call and not cached; the base constructor calls each getter
    // once, when it builds the layout params.
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_breadcrumb_marginBottom);
  }

  @Override
  public final int getMarginEnd() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_breadcrumb_marginEnd);
  }

  @Override
  public final int getMarginStart() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_breadcrumb_marginStart);
  }

  @Override
  public final int getMarginTop() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_breadcrumb_marginTop);
  }

  public BreadcrumbHolder(@NotNull VerticalBreadcrumbLayout breadcrumbLayout) {
    super(breadcrumbLayout);

    // Assigned only after super returns, so it is still null while the base constructor calls the
    // margin getters; they use itemView and never this field.
    this.breadcrumbLayout = breadcrumbLayout;
  }
}
