/*
 * Binds the help menu layout: a frame holding a constraint layout with three included bindings, a
 * FAQ list, a public page bullet list and a footer. Setting the lifecycle owner or the view model
 * raises a dirty bit and requests a rebind. executeBindings then copies and clears the bits, reads
 * the FAQ list data, public page and footer from the view model, hands them and the owner to the
 * included bindings, and runs those bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach all three included bindings.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData;
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels.MenuHelpFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuFooterBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;
import com.axabanque.fr.R;

public final class MenuFragmentHelpMenuBinding extends MenuHelpMenuBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 8 (lifecycle owner), 16 (view model) and 32 (invalidate all) join the included-binding
     * bits listed at onFieldChange; reads and writes happen in blocks synchronized on this
     * binding.
     */
    public long mDirtyFlags;

    static {
        // Seven slots: the includes sit inside the view in slot 1 and fill slots 2 (FAQ list), 3
        // (public page) and 4 (footer); slots 5 and 6 are found by view id.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"menu_layout_help_faq", "menu_layout_main_public_page", "ds_menu_footer"}, new int[]{2, 3, 4}, new int[]{R.layout.menu_layout_help_faq, R.layout.menu_layout_main_public_page, com.evvetia.phenix.core.designsystem.R.layout.ds_menu_footer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.menu_help_layout_scroll, 5);
        sparseIntArray.put(R.id.menu_help_footer_large_screen, 6);
    }

    public MenuFragmentHelpMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        MenuFooterViewData menuFooterViewData;
        MenuListLayoutViewData menuListLayoutViewData;
        MenuPublicPageData menuPublicPageData;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LifecycleOwner owner = this.lifecycleOwner;
        MenuHelpFragmentViewModel menuHelpFragmentViewModel = this.viewModel;
        // Mask 40 is 8|32 and mask 48 is 16|32. Example: after setViewModel alone the flags are
        // 16, so 16 & 48 is nonzero and the view model data is pushed, while 16 & 40 is 0 and the
        // owner is not handed on again.
        long lifecycleFlags = 40 & dirtyFlags;
        // If the view model or invalidate bit is set but the view model is null, the three values
        // stay null, and the block below still passes those nulls to the included bindings.
        if ((dirtyFlags & 48) == 0 || menuHelpFragmentViewModel == null) {
            menuListLayoutViewData = null;
            menuPublicPageData = null;
            menuFooterViewData = null;
        } else {
            menuListLayoutViewData = menuHelpFragmentViewModel.getProductServiceItemsViewData();
            menuPublicPageData = menuHelpFragmentViewModel.getPublicPage();
            menuFooterViewData = menuHelpFragmentViewModel.getFooter();
        }
        if ((48 & dirtyFlags) != 0) {
            this.menuHelpTemplateFooter.setViewData(menuFooterViewData);
            this.menuHelpLayoutScrollHelpFaq.setViewData(menuListLayoutViewData);
            this.menuHelpLayoutScrollPublicPage.setState(menuPublicPageData);
        }
        if (lifecycleFlags != 0) {
            this.menuHelpLayoutScrollHelpFaq.setLifecycle(owner);
            this.menuHelpLayoutScrollPublicPage.setLifecycle(owner);
        }
        // The included bindings run on every pass, even when this binding had no bits set, so
        // their own pending changes are applied here.
        ViewDataBinding.executeBindingsOn(this.menuHelpLayoutScrollHelpFaq);
        ViewDataBinding.executeBindingsOn(this.menuHelpLayoutScrollPublicPage);
        ViewDataBinding.executeBindingsOn(this.menuHelpTemplateFooter);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has bits set or any included binding reports pending work.
        if (this.menuHelpLayoutScrollHelpFaq.hasPendingBindings() || this.menuHelpLayoutScrollPublicPage.hasPendingBindings() || this.menuHelpTemplateFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 32 falls in both masks tested by executeBindings, so the next pass refreshes both
            // the view model data and the owner.
            this.mDirtyFlags = 32L;
        }
        this.menuHelpLayoutScrollHelpFaq.invalidateAll();
        this.menuHelpLayoutScrollPublicPage.invalidateAll();
        this.menuHelpTemplateFooter.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the footer (bit 1), id 1 is the FAQ list (bit 2) and id 2 is the public
        // page (bit 4). Only fieldId == 0, the "_all" change, marks them dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MenuBulletBinding menuBulletBinding = (MenuBulletBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // executeBindings does not test bits 1, 2 and 4; they only make the flags
                    // nonzero, so hasPendingBindings reports true until the next pass clears them.
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            MenuListBinding menuListBinding = (MenuListBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        DsMenuFooterBinding dsMenuFooterBinding = (DsMenuFooterBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(owner);
        this.menuHelpLayoutScrollHelpFaq.setLifecycleOwner(owner);
        this.menuHelpLayoutScrollPublicPage.setLifecycleOwner(owner);
        this.menuHelpTemplateFooter.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 7 fills the lifecycleOwner field, which is separate from setLifecycleOwner above, and
        // raises bit 8 so the next pass hands the owner to the FAQ and public page bindings.
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        }
        if (14 != variableId) {
            return false;
        }
        setViewModel((MenuHelpFragmentViewModel) variable);
        return true;
    }

    @Override // com.evvetia.phenix.android.modules.fed.menu.databinding.MenuHelpMenuBinding
    public final void setViewModel(MenuHelpFragmentViewModel menuHelpFragmentViewModel) {
        this.viewModel = menuHelpFragmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    private MenuFragmentHelpMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is 4 footer, 1 constraint layout, 0 frame, 2 FAQ list, 3 public page; it must
        // agree with sIncludes and with the superclass parameter order.
        super(bindingComponent, view, (DsMenuFooterBinding) bindings[4], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (MenuListBinding) bindings[2], (MenuBulletBinding) bindings[3]);
        // All bits are set until invalidateAll narrows the flags to 32.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.menuHelpTemplateFooter);
        this.menuHelpLayoutRoot.setTag(null);
        this.menuHelpLayoutScroll.setTag(null);
        setContainedBinding(this.menuHelpLayoutScrollHelpFaq);
        setContainedBinding(this.menuHelpLayoutScrollPublicPage);
        setRootTag(view);
        invalidateAll();
    }
}
