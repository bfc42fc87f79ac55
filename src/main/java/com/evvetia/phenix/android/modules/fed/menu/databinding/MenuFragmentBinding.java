/*
 * Binds the main menu fragment layout by mapping eleven view slots, five of which are nested
 * bindings: header, product and service section, public page section, footer and drawer list. It
 * pushes data read from a MenuFragmentViewModel into those nested bindings. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes the flags and
 * resets them under the lock, then uses bit masks to re-read and re-apply only the affected parts.
 * Lifecycle owner, invalidation and pending checks are forwarded to each nested binding, so the
 * whole tree rebinds together.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData;
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.viewmodels.MenuFragmentViewModel;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerBindingAdapter;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuFooterBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData;
import com.axabanque.fr.R;

public final class MenuFragmentBinding extends MenuFragmentMainMenuBinding  {

    /**
     * Eleven slots. Each include is registered under the slot of its parent view, so mapBindings
     * inflates it as a nested binding in the given slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] included_layouts;
        // Four layouts are included inside the view at slot 2 and take slots 5 to 8 in order. The
        // name, slot and layout id arrays are parallel and must stay aligned by index.
        included_layouts = new String[] {"menu_layout_main_header", "menu_layout_main_product_service", "menu_layout_main_public_page", "ds_menu_footer"};
        int[] included_ids;
        included_ids = new int[] {5, 6, 7, 8};
        int[] included_layout_ids;
        included_layout_ids = new int[] {R.layout.menu_layout_main_header, R.layout.menu_layout_main_product_service, R.layout.menu_layout_main_public_page, com.evvetia.phenix.core.designsystem.R.layout.ds_menu_footer};
        sIncludes.setIncludes(2,
                included_layouts,
                included_ids,
                included_layout_ids);

        String[] included_layouts1;
        // One layout is included inside the view at slot 4 and takes slot 9.
        included_layouts1 = new String[] {"ds_menu_list_layout"};
        int[] included_ids1;
        included_ids1 = new int[] {9};
        int[] included_layout_ids1;
        included_layout_ids1 = new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_layout};
        sIncludes.setIncludes(4,
                included_layouts1,
                included_ids1,
                included_layout_ids1);

        // This view is located by its id rather than by a binding tag, and
        // menu_footer_large_screen gets slot 10, the last of the 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_footer_large_screen, 10);
    }

    public MenuFragmentBinding(DataBindingComponent component, View root) {
        // mapBindings fills an array of 11 entries from the inflated tree. The private constructor
        // then casts each entry to its view or nested binding type.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private MenuFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 4 is passed first and slot 0 sixth. A mismatch between slot and type throws
        // ClassCastException at inflation.
        super(component, root
                , (FrameLayout) bindings[4]
                , (BottomDrawerLayout) bindings[3]
                , (DsMenuListLayoutBinding) bindings[9]
                , (DsMenuFooterBinding) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[0]
                , (MenuHeaderBinding) bindings[5]
                , (MenuProductServiceBinding) bindings[6]
                , (MenuBulletBinding) bindings[7]
                , (NestedScrollView) bindings[1]
                );
        // Plain views get their tag reset. Each nested binding is passed to setContainedBinding so
        // that its rebind requests are routed through this binding.
        this.drawerContainer.setTag(null);
        this.menuDrawerMain.setTag(null);
        setContainedBinding(this.drawerList);
        setContainedBinding(this.menuFooter);
        this.mainMenuContainer.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.menuHeader);
        setContainedBinding(this.sectionMobility);
        setContainedBinding(this.sectionPublic);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here. 0x200 is contained in every mask
                // executeBindings tests (0x342, 0x300, 0x302, 0x340 and 0x280), so it covers any
                // bit it overwrites.
                mDirtyFlags = 0x200L;
        }
        // Each nested binding is invalidated as well, so its own next pass rebinds all of its
        // views. That pass is reached through executeBindingsOn at the end of executeBindings.
        menuHeader.invalidateAll();
        sectionMobility.invalidateAll();
        sectionPublic.invalidateAll();
        menuFooter.invalidateAll();
        drawerList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding first, then the nested bindings in a fixed order. The first one with
        // pending work short-circuits to true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        if (sectionMobility.hasPendingBindings()) {
            return true;
        }
        if (sectionPublic.hasPendingBindings()) {
            return true;
        }
        if (menuFooter.hasPendingBindings()) {
            return true;
        }
        if (drawerList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 7 carries the lifecycle owner variable. Bit 0x80 only selects the setLifecycle
            // calls on the header, product and public sections, through mask 0x280.
            if (7 == variableId) {
                this.mLifecycleOwner = (LifecycleOwner) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
            }
            else if (14 == variableId) {
                // Id 14 goes through setViewModel. A non-null value of another type throws
                // ClassCastException here.
                setViewModel((MenuFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent call sets the owner this binding uses for LiveData. Each nested binding gets
        // the same owner. This is separate from variable id 7, which reaches the sections through
        // setLifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        menuHeader.setLifecycleOwner(lifecycleOwner);
        sectionMobility.setLifecycleOwner(lifecycleOwner);
        sectionPublic.setLifecycleOwner(lifecycleOwner);
        menuFooter.setLifecycleOwner(lifecycleOwner);
        drawerList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MenuFragmentViewModel ViewModel) {
        // Bit 0x100 makes executeBindings re-read every view model property and rebind all
        // sections, because masks 0x300, 0x302 and 0x340 all contain it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the drawer-open LiveData and local field 6 is the drawer-items
        // LiveData, both registered in executeBindings. The remaining ids correspond to the nested
        // bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerList((DsMenuListLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDrawerOpen((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMenuHeader((MenuHeaderBinding) object, fieldId);
            case 3 :
                return onChangeMenuFooter((DsMenuFooterBinding) object, fieldId);
            case 4 :
                return onChangeSectionMobility((MenuProductServiceBinding) object, fieldId);
            case 5 :
                return onChangeSectionPublic((MenuBulletBinding) object, fieldId);
            case 6 :
                return onChangeViewModelDrawerItems((MutableLiveData) object, fieldId);
        }
        // Unknown local field ids report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Bits 0x1, 0x4, 0x8, 0x10 and 0x20 belong to no mask tested in executeBindings. They only
     * make this binding pending, so that a pass runs and executeBindingsOn reaches the nested
     * bindings. Only fieldId 0, the whole-object change, sets a bit, and returning true asks for a
     * rebind.
     */
    private boolean onChangeDrawerList(DsMenuListLayoutBinding DrawerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawerOpen(MutableLiveData ViewModelDrawerOpen, int fieldId) {
        // The drawer-open LiveData changed. Bit 0x2 alone leads executeBindings through the 0x302
        // branches: it re-reads the drawer and updates scrollView accessibility without touching
        // the other sections.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeader(MenuHeaderBinding MenuHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuFooter(DsMenuFooterBinding MenuFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionMobility(MenuProductServiceBinding SectionMobility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionPublic(MenuBulletBinding SectionPublic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawerItems(MutableLiveData ViewModelDrawerItems, int fieldId) {
        // The drawer-items LiveData changed. Bit 0x40 selects only the drawerList.setViewData
        // branch, through masks 0x342 and 0x340.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside one lock. Bits set while the pass runs then start
        // a fresh pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works with one view model and
        // one owner.
        final LifecycleOwner lifecycleOwner = mLifecycleOwner;
        final MenuFragmentViewModel viewModel = this.viewModel;
        Boolean viewModelDrawerOpenValue;
        MenuListLayoutViewData menuListLayoutViewDataValue;
        MenuListLayoutViewData viewModelProductServiceItemsViewData;
        MenuPublicPageData viewModelPublic;
        MenuFooterViewData viewModelFooterValue;
        BottomDrawerLayoutData viewModelDrawer;
        MenuHeaderViewData viewModelHeaderMenu;
        MenuCellLayoutViewData viewModelHeaderItemsViewData;

        // Outer gate that skips all view model reads when only lifecycle or nested-binding bits
        // are set. For example, dirtyFlags 0x80 leaves every local null, and only the setLifecycle
        // calls below run.
        if ((dirtyFlags & 0x342L) != 0) {
            // Plain properties are re-read only on a new view model or full invalidation. A null
            // viewModel leaves them null, and the 0x300 block then pushes those nulls into the
            // sections.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.headerMenu
                viewModelHeaderMenu = viewModel.getHeaderMenu();
                // read viewModel.headerItems
                viewModelHeaderItemsViewData = viewModel.getHeaderItems();
                // read viewModel.productServiceItemsViewData
                viewModelProductServiceItemsViewData = viewModel.getProductServiceItemsViewData();
                // read viewModel.publicPage
                viewModelPublic = viewModel.getPublicPage();
                // read viewModel.footer
                viewModelFooterValue = viewModel.getFooter();
            } else {
                viewModelHeaderMenu = null;
                viewModelHeaderItemsViewData = null;
                viewModelProductServiceItemsViewData = null;
                viewModelPublic = null;
                viewModelFooterValue = null;
            }
            // Both dirtyFlags 0x2 (the LiveData fired) and 0x100 (a new viewModel) enter here. A
            // null viewModel or a null drawer yields a null Boolean.
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.drawer
                if (viewModel != null) {
                    viewModelDrawer = viewModel.getDrawer();
                } else {
                    viewModelDrawer = null;
                }

                // read viewModel.drawer.isDrawerOpen()
                LiveData<?> viewModelDrawerOpen;
                if (viewModelDrawer != null) {
                    viewModelDrawerOpen = viewModelDrawer.isDrawerOpen();
                } else {
                    viewModelDrawerOpen = null;
                }
                // Registers the current LiveData under local field 1, replacing the previous one,
                // so a drawer that was swapped out is no longer observed. Passing null only
                // removes the registration.
                updateLiveDataRegistration(1, viewModelDrawerOpen);

                // read viewModel.drawer.isDrawerOpen().getValue()
                if (viewModelDrawerOpen != null) {
                    // The value may still be null if the LiveData has not been set yet.
                    viewModelDrawerOpenValue = (Boolean) viewModelDrawerOpen.getValue();
                } else {
                    viewModelDrawerOpenValue = null;
                }
            } else {
                viewModelDrawerOpenValue = null;
                viewModelDrawer = null;
            }
            // Reached on 0x40, 0x100 or 0x200. Uses the same register-then-read steps, under local
            // field 6.
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.drawerItems
                LiveData<?> viewModelDrawerItems;
                if (viewModel != null) {
                    viewModelDrawerItems = viewModel.getDrawerItems();
                } else {
                    viewModelDrawerItems = null;
                }
                updateLiveDataRegistration(6, viewModelDrawerItems);

                // read viewModel.drawerItems.getValue()
                if (viewModelDrawerItems != null) {
                    menuListLayoutViewDataValue = (MenuListLayoutViewData) viewModelDrawerItems.getValue();
                } else {
                    menuListLayoutViewDataValue = null;
                }
            } else {
                menuListLayoutViewDataValue = null;
            }
        } else {
            viewModelFooterValue = null;
            viewModelHeaderItemsViewData = null;
            viewModelHeaderMenu = null;
            viewModelProductServiceItemsViewData = null;
            viewModelPublic = null;
            menuListLayoutViewDataValue = null;
            viewModelDrawer = null;
            viewModelDrawerOpenValue = null;
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // menuDrawerMain receives the drawer object itself, while its open state is
                // applied separately to the scroll view through the LiveData value.
                this.menuDrawerMain.setViewData(viewModelDrawer);
                this.menuFooter.setViewData(viewModelFooterValue);
                this.menuHeader.setCellViewData(viewModelHeaderItemsViewData);
                this.menuHeader.setHeaderViewData(viewModelHeaderMenu);
                this.sectionMobility.setViewData(viewModelProductServiceItemsViewData);
                this.sectionPublic.setState(viewModelPublic);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.drawerList.setViewData(menuListLayoutViewDataValue);
        }
        // The sections receive the owner from variable id 7. The footer and the drawer list
        // receive no setLifecycle call here.
        if ((dirtyFlags & 0x280L) != 0) {
                this.menuHeader.setLifecycle(lifecycleOwner);
                this.sectionMobility.setLifecycle(lifecycleOwner);
                this.sectionPublic.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Runs on a drawer-open change, a new viewModel or full invalidation, and passes a
            // Boolean that may be null.
            BottomDrawerBindingAdapter.setMainViewAccessibility(this.scrollView, viewModelDrawerOpenValue);
        }
        // The nested bindings execute after this binding's setters, so the values just pushed into
        // them are bound in this same pass.
        executeBindingsOn(menuHeader);
        executeBindingsOn(sectionMobility);
        executeBindingsOn(sectionPublic);
        executeBindingsOn(menuFooter);
        executeBindingsOn(drawerList);
    }
    /* flag mapping
        flag 0 (0x1L): drawerList
        flag 1 (0x2L): viewModel.drawer.isDrawerOpen()
        flag 2 (0x4L): menuHeader
        flag 3 (0x8L): menuFooter
        flag 4 (0x10L): sectionMobility
        flag 5 (0x20L): sectionPublic
        flag 6 (0x40L): viewModel.drawerItems
        flag 7 (0x80L): lifecycleOwner
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
