package com.evvetia.phenix.android.modules.fed.menu.common;

import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayoutData;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

import org.jetbrains.annotations.NotNull;

/**
 * View layer entity grouping the data required for the menu's public page
 *
 * @param listData   data for the list menu
 * @param bulletData data for the bullet menu
 */
public final class MenuPublicPageData {
	@NotNull
	public final MenuListLayoutViewData listData;
	@NotNull
	public final MenuBulletLayoutData bulletData;

	/**
	 * Both parts are required, and the final fields keep the same references for the object's
	 * lifetime.
	 */
	public MenuPublicPageData(@NotNull MenuListLayoutViewData listData, @NotNull MenuBulletLayoutData bulletData) {
		this.listData = listData;
		this.bulletData = bulletData;
	}
}
