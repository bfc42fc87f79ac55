/*
 * Base view holder for overview rows: at construction it sets full-width layout params whose
 * height and four margins all come from overridable getters, so each subclass picks its own
 * spacing. Height defaults to wrap content unless a subclass overrides getHeight().
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public abstract class OverviewBindableHolder<T> extends RecyclerView.ViewHolder {

  public final int height;

  public abstract int getMarginBottom();

  public abstract int getMarginEnd();

  public abstract int getMarginStart();

  public abstract int getMarginTop();

  public int getHeight() { return height; }

  public OverviewBindableHolder(@NotNull View view) {
    super(view);
    // Set before getHeight() is called below, so a subclass that does not override the getter gets
    // wrap content.
    height = ViewGroup.LayoutParams.WRAP_CONTENT;

    int marginStart = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_marginStart);
    int marginEnd = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_marginEnd);
    int marginTop = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_marginTop);
    int marginBottom = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_overview_bindable_marginBottom);

    // Getters run inside this constructor, before any subclass field is assigned, so overrides may
    // use itemView, already set by the ViewHolder superclass, but not their own fields.
    RecyclerView.LayoutParams layoutParams =
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.getHeight());

    layoutParams.setMarginStart(this.getMarginStart());
    layoutParams.setMarginEnd(this.getMarginEnd());
    layoutParams.topMargin = this.getMarginTop();
    layoutParams.bottomMargin = this.getMarginBottom();

    this.itemView.setLayoutParams(layoutParams);
  }
}
