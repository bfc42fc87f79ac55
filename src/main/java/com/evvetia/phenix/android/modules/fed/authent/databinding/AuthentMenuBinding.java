package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemPrimaryBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData;

@SuppressWarnings("unchecked")
public final class AuthentMenuBinding extends AuthentMenuBindingBase  {

    /**
     * Five slots: 0 root layout, 1 to 3 menu item includes, 4 link button include. No views are
     * found by id, so mapBindings gets null for that map.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    static
    {
        includes.setIncludes(0, new String[]{"ds_menu_list_item_primary", "ds_menu_list_item_primary", "ds_menu_list_item_primary", "ds_button_link_icon"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.ds_menu_list_item_primary, R.layout.ds_menu_list_item_primary, R.layout.ds_menu_list_item_primary, R.layout.ds_button_link_icon});
    }

    /**
     * Bits: 0x1 third item, 0x2 link, 0x4 second item, 0x8 first item, 0x20 view model, 0x40 full
     * rebind.
     */
    public long dirtyFlags = -1;

    public AuthentMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, null));
    }

    private AuthentMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots map in reverse: slot 1 is thirdMenuItem and slot 3 is firstMenuItem. Reordering
        // the includes in the layout changes which item is which.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (DsButtonLinkIconBinding) bindings[4],
                (DsMenuListItemPrimaryBinding) bindings[3], (DsMenuListItemPrimaryBinding) bindings[2],
                (DsMenuListItemPrimaryBinding) bindings[1]);
        rootLayout.setTag(null);
        setContainedBinding(linkButton);
        setContainedBinding(firstMenuItem);
        setContainedBinding(secondMenuItem);
        setContainedBinding(thirdMenuItem);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLifecycle(LifecycleOwner lifecycleOwner) {
        // Only stores the owner. It sets no flag, requests no rebind, and does not reach the
        // includes.
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Sets the view model and requests a rebind.
     *
     * @param authenticationEnrolledFragmentViewModel the view model
     */
    @Override
    public void setViewModel(AuthenticationEnrolledFragmentViewModel authenticationEnrolledFragmentViewModel) {
        this.mViewModel = authenticationEnrolledFragmentViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // 14 matches the id that setVariable routes to setViewModel.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AuthenticationEnrolledFragmentViewModel viewModel = this.mViewModel;

        // 0x60 = view model (0x20) | full rebind (0x40). A change in one of the includes alone
        // skips this block.
        final long dirtyFlagsForViewModel = (dirtyFlags & 0x60L);

        if (dirtyFlagsForViewModel != 0) {

            final MenuListItemViewData viewModelBiometryMenuItem;
            final MenuListItemViewData viewModelChangeUserMenuItem;
            final ButtonViewData.Icon viewModelBlockedAccessButton;
            final MenuListItemViewData viewModelMcodeMenuItem;{
                // A null view model passes null to all four includes.
                viewModelBiometryMenuItem = viewModel != null ? viewModel.biometryMenuItem : null;
                viewModelChangeUserMenuItem = viewModel != null ? viewModel.changeUserMenuItem : null;
                viewModelBlockedAccessButton = viewModel != null ? viewModel.blockedAccessButton : null;
                viewModelMcodeMenuItem = viewModel != null ? viewModel.mcodeMenuItem : null;
            }

            this.linkButton.setViewData(viewModelBlockedAccessButton);
                // The first item shows changeUserMenuItem, the second biometryMenuItem and the
                // third mcodeMenuItem.
                this.firstMenuItem.setViewData(viewModelChangeUserMenuItem);
                this.secondMenuItem.setViewData(viewModelBiometryMenuItem);
                this.thirdMenuItem.setViewData(viewModelMcodeMenuItem);
        }
        // Runs every include's own pending bindings on each pass, including when only an include
        // changed.
        executeBindingsOn(thirdMenuItem);
        executeBindingsOn(secondMenuItem);
        executeBindingsOn(firstMenuItem);
        executeBindingsOn(linkButton);
    }

    /**
     * Check if pending bindings.
     * @return true if pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (thirdMenuItem.hasPendingBindings()) {
            return true;
        }
        if (secondMenuItem.hasPendingBindings()) {
            return true;
        }
        if (firstMenuItem.hasPendingBindings()) {
            return true;
        }
        if (linkButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in the only mask, so the next pass applies all view data again. The
                // includes are reset too.
                dirtyFlags = 0x40L;
        }
        thirdMenuItem.invalidateAll();
        secondMenuItem.invalidateAll();
        firstMenuItem.invalidateAll();
        linkButton.invalidateAll();
        requestRebind();
    }

    /**
     * Invalidate variable listener.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 3 are third item, link, second item and first item, matching bits 0x1,
        // 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeThirdMenuItem((DsMenuListItemPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeLinkButton((DsButtonLinkIconBinding) object, fieldId);
            case 2 :
                return onChangeSecondMenuItem((DsMenuListItemPrimaryBinding) object, fieldId);
            case 3 :
                return onChangeFirstMenuItem((DsMenuListItemPrimaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThirdMenuItem(DsMenuListItemPrimaryBinding ThirdMenuItem, int fieldId) {
        // Only field id 0, the whole-object change, sets the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkButton(DsButtonLinkIconBinding LinkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondMenuItem(DsMenuListItemPrimaryBinding SecondMenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstMenuItem(DsMenuListItemPrimaryBinding FirstMenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set life cycle owner.
     * @param lifecycleOwner lifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to all four includes so their LiveData use the same owner.
        thirdMenuItem.setLifecycleOwner(lifecycleOwner);
        secondMenuItem.setLifecycleOwner(lifecycleOwner);
        firstMenuItem.setLifecycleOwner(lifecycleOwner);
        linkButton.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Set variable.
     *
     * @param variableId The BR id.
     * @param variable   The variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 goes to setLifecycle, which does not call setLifecycleOwner.
        if (7 == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else if (14 == variableId) {
            setViewModel((AuthenticationEnrolledFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
