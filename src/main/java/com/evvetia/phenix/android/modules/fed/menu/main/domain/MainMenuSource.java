/*
 * Defines a source for the main menu: lists of product and service items and of action entries, a
 * header of type Footer, all declared non-null, plus refresh and reset calls that return nothing.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.domain;

import com.evvetia.phenix.android.modules.fed.menu.common.Footer;
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry;
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MainMenuSource {
	@NotNull
	List<MenuProductServiceItem> getItems();
	@NotNull
	List<MenuEntry> getActions();
	@NotNull
	Footer getMenuHeader();
	@NotNull
	void refresh();
	@NotNull
	void reset();
}
