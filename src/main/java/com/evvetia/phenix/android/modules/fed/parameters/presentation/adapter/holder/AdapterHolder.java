/*
 * Generic base view holder for the parameters list. The type parameter names an item type, but no
 * member uses it.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class AdapterHolder<T> extends RecyclerView.ViewHolder {
  public AdapterHolder(@NotNull View view) {
    super(view);
  }
}
