/*
 * Binds the network error screen. The view model supplies the retry button data, and a full rebind
 * also marks the error text as an accessibility heading. Setters and the button's change callback
 * set bits in mDirtyFlags, which executeBindings snapshots and clears before updating views and
 * running the button's own bindings. The bits are 0x1 for a button change, 0x4 for the view model
 * and 0x8 for full invalidation.
 */
package com.evvetia.phenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkErrorViewModel;
import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public final class NetworkErrorBindingImpl extends NetworkErrorBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings fills five slots. The button layout is included under slot 0, the LinearLayout,
    // and lands in slot 2. Slots 3 and 4 come from the id lookups below and are not handed to the
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    String[] _includeLayouts = new String[] {"ds_button_primary"};
    int[] _includeIds = new int[] {2};
    int[] _includeLayoutIds = new int[] {R.layout.ds_button_primary};
    sIncludes.setIncludes(0, _includeLayouts, _includeIds, _includeLayoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.axabanque.fr.R.id.network_error_subtitle, 3);
    sViewsWithIds.put(com.axabanque.fr.R.id.network_error_text, 4);
  }

  // control dirty flags
  public long mDirtyFlags = -1L;

  // CONSTRUCTOR
  @SuppressWarnings({"unchecked", "unused"})
  public NetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (DsButtonPrimaryBinding) bindings[2]
        );
    this.layout.setTag(null);
    this.errorText.setTag(null);
    setContainedBinding(this.button);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 matches both masks, so the next pass applies both the heading and the retry button
      // data.
      mDirtyFlags = 8L;
    }
    // The included button keeps its own flags and is invalidated separately.
    button.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (button.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 stores the lifecycle owner without setting a dirty bit, and id 14 goes through
    // setViewModel; other ids return false.
    if (7 == variableId) {
      mLifecycleOwner = (LifecycleOwner) variable;
    }
    else if (14 == variableId) {
      setViewModel((NetworkErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NetworkErrorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in mask 0xc but not in 0x8, so a new model updates the button without reapplying
      // the heading.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The button binding gets the same owner, so its LiveData follows this screen.
    button.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButton((DsButtonPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeButton(DsButtonPrimaryBinding Button, int fieldId) {
    // A button change sets 0x1, which matches no mask here; only the final
    // executeBindingsOn(button) acts on it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NetworkErrorViewModel viewModel = mViewModel;
    ButtonViewData.Basic viewModelRetryButton = null;

    if ((dirtyFlags & 0xcL) != 0) {
      // read viewModel.retryButton
      viewModelRetryButton = (viewModel != null) ? viewModel.getRetryButton() : null;
    }
    // The heading state does not depend on the model, so it is set only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      AccessibilityBindingAdapter.setAccessibilityHeading(this.errorText, true);
    }

    if ((dirtyFlags & 0xcL) != 0) {
      this.button.setViewData(viewModelRetryButton);
    }
    executeBindingsOn(button);
  }
}
