/*
 * View holder for simple group items whose item view is a SimpleGroupCardView. It keeps the card
 * in a typed field, so binding code can reach it without casting itemView.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.holder;

import com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.ParametersItem;
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardView;

import org.jetbrains.annotations.NotNull;

public final class SimpleGroupHolder extends AdapterHolder<ParametersItem.SimpleGroupItem> {
	@NotNull
  public final SimpleGroupCardView cardView;
  @NotNull
  public static final SimpleGroupHolder.Companion Companion = new SimpleGroupHolder.Companion();

  public SimpleGroupHolder(@NotNull SimpleGroupCardView cardView) {
    super(cardView);
    this.cardView = cardView;
  }

  /**
   * Empty nested class with no members.
   */
  public static final class Companion {
  }
}
