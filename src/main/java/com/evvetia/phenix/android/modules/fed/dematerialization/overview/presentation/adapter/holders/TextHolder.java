/*
 * Overview row wrapping a single AppCompatTextView, with text-specific margins from dimension
 * resources and the base wrap-content height, so the row grows with its text.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.holders;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationItem;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.OverviewBindableHolder;
import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public final class TextHolder extends OverviewBindableHolder<DematerializationItem.WelcomeItem> {

  /**
   * Typed as TextView though the constructor takes an AppCompatTextView; it is the same object as
   * itemView.
   */
  @NotNull public final TextView textView;

  @Override
  public final int getMarginBottom() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_text_marginBottom);
  }

  @Override
  public final int getMarginEnd() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_text_marginEnd);
  }

  @Override
  public final int getMarginStart() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_text_marginStart);
  }

  @Override
  public final int getMarginTop() {
    return itemView.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_text_marginTop);
  }

  public TextHolder(@NotNull AppCompatTextView textView) {
    super(textView);

    // Assigned after super, so it is null while the base constructor calls the margin getters;
    // they read itemView instead.
    this.textView = textView;
  }
}
