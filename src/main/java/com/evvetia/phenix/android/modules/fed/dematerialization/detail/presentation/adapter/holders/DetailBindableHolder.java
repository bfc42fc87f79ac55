/*
 * Base view holder that gives every detail row full width, wrapped height and margins from
 * dimension resources, setting them once at construction. Start, end and bottom margins are fixed,
 * while the top margin comes from the subclass.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public abstract class DetailBindableHolder<T> extends RecyclerView.ViewHolder {

  /**
   * Assigned before getMarginBottom() is read below, so the default getter returns the resource
   * value rather than 0.
   */
  public final int marginBottom;

  public abstract int getMarginTop();

  public int getMarginBottom() {
    return marginBottom;
  }

  public DetailBindableHolder(@NotNull View view) {
    super(view);

    int marginStart = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_detail_bindable_marginStart);
    int marginEnd = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_detail_bindable_marginEnd);
    int marginTop = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_detail_bindable_marginTop);
    marginBottom = view.getResources().getDimensionPixelSize(R.dimen.dematerialization_detail_bindable_marginBottom);

    RecyclerView.LayoutParams layoutParams =
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    layoutParams.setMarginStart(marginStart);
    layoutParams.setMarginEnd(marginEnd);
    // getMarginTop() runs during this constructor, before any subclass field is set, so overrides
    // must not read their own fields.
    layoutParams.topMargin = getMarginTop();
    layoutParams.bottomMargin = getMarginBottom();

    view.setLayoutParams(layoutParams);
  }
}
