/*
 * Holds typed references to the proxy overview screen's root layout, list and progress view, plus
 * the lifecycle owner and view model variables; ProxyOverviewBindingImpl fills them from the
 * inflated layout.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.proxyoverview.presentation.ProxyOverviewViewModel;

public abstract class ProxyOverviewBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final RecyclerView recyclerView;
   public final ProgressView progressView;
   public LifecycleOwner lifecycleOwner;
   public ProxyOverviewViewModel viewModel;

   public ProxyOverviewBinding(View root, ConstraintLayout rootLayout, RecyclerView recyclerView,
           ProgressView progressView, Object bindingComponent) {
      // Zero observable local fields, so no change in a model reaches onFieldChange.
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.progressView = progressView;
   }

   /**
    * ProxyOverviewBindingImpl gives this an empty body.
    */
   public abstract void refreshUi();
}
