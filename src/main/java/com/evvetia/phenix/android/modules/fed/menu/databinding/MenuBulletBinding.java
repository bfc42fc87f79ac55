/*
 * Declares the shared shape of a menu bullet-and-list binding. It holds two bound variables, a
 * page state and a lifecycle owner, and the four views a concrete binding resolves from the
 * inflated layout. Concrete bindings such as MenuBulletListBinding implement the two setters,
 * which store the value and schedule a rebind.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayout;

public abstract class MenuBulletBinding extends ViewDataBinding {

    public LifecycleOwner lifecycleOwner;
    public MenuPublicPageData state;

    public final MenuBulletLayout bulletLayout;
    public final DsMenuListLayoutBinding listLayoutBinding;
    public final LinearLayoutCompat listLayout;
    public final LinearLayoutCompat dividerLayout;

    public MenuBulletBinding(final Object bindingComponent, final View root, final MenuBulletLayout bulletLayout, final DsMenuListLayoutBinding listLayoutBinding,
                             final LinearLayoutCompat listLayout, final LinearLayoutCompat dividerLayout) {
        // The 3 is the number of local field slots the binding observes; MenuBulletListBinding
        // uses slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.bulletLayout = bulletLayout;
        this.listLayoutBinding = listLayoutBinding;
        this.listLayout = listLayout;
        this.dividerLayout = dividerLayout;
    }

    public abstract void setState(MenuPublicPageData state);

    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

}
