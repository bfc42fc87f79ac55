/*
 * Binds the splash screen layout, which has no variables. The constructor maps three slots, keeps
 * the ConstraintLayout in slot 0 as root and schedules one pass, and that pass only clears the
 * dirty bit.
 */
package com.evvetia.phenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.axabanque.fr.R;

public final class SplashScreenBindingImpl extends ConstraintRootBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splash_screen_image, 1);
    // Slots 1 and 2 are filled by id lookup; only slot 0 is passed to the constructor.
    sViewsWithIds.put(io.didomi.sdk.R.id.container, 2);
  }

  // control dirty flags
  public long mDirtyFlags = -1L;

  // CONSTRUCTOR
  @SuppressWarnings({"unchecked", "unused"})
  public SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    // The root's layout tag is cleared before setRootTag stores this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the single flag. executeBindings zeroes it, after which hasPendingBindings
      // returns false.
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
    // Every variable id is accepted and ignored.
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
