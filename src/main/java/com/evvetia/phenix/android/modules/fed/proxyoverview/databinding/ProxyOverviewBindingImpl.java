/*
 * Binds the proxy overview layout. The constructor maps three views by tag and id into an array,
 * and the dirty flag only records that a pass is due. No view takes a value from the view model,
 * so executeBindings just clears the flag, and field changes are ignored.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.proxyoverview.presentation.ProxyOverviewViewModel;

import io.didomi.sdk.R;

public final class ProxyOverviewBindingImpl extends ProxyOverviewBinding {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The spinner fills slot 1 as the progress view and the accounts list fills slot 2; slot 0
      // is the root layout.
      viewsWithIds.put(R.id.spinner, 1);
      sViewsWithIds.put(com.axabanque.fr.R.id.proxy_accounts_recycler_view, 2);
   }

   public ProxyOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
      // There are no included layouts, hence null, and the array has three slots.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private ProxyOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ProgressView) bindings[1],
              bindingComponent);
      // Every bit stays set until invalidateAll narrows the flags to 4, the only bit this class
      // uses, so hasPendingBindings is true until the first executeBindings.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change ever triggers a rebind.
      return false;
   }

   @Override
   public void refreshUi() {
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 7 stores the lifecycle owner and id 14 the view model, and neither causes a rebind; any
      // other id returns false.
      if (7 == variableId) {
         this.lifecycleOwner = (LifecycleOwner) variable;
      } else {
         if (14 != variableId) {
            return false;
         }

         // the view model is accepted but not bound to any view
         this.viewModel = (ProxyOverviewViewModel) variable;
      }

      return true;
   }
}
