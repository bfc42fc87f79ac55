/*
 * Binds a layout that has no variables. The constructor maps views, keeps the ConstraintLayout in
 * slot 0 as root and requests one pass, and that pass only clears the dirty bit.
 */
package com.evvetia.phenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import io.didomi.sdk.R;

public final class ContainerBindingImpl extends ConstraintRootBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings fills a two-slot array and puts the view with this id in slot 1, while slot 0
    // holds the root.
    sViewsWithIds.put(R.id.container, 1);
  }

  // control dirty flags
  public long mDirtyFlags = -1L;

  // CONSTRUCTOR
  @SuppressWarnings({"unchecked", "unused"})
  public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag. executeBindings resets it to 0, after which hasPendingBindings
      // reports false.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any variable id is accepted and discarded, because no variable is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
