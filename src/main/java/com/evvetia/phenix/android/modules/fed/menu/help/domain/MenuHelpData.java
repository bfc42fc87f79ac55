/*
 * Describes the content of the help menu: a header, product and service rows, public page actions,
 * icon footers and notice entries, each read through its own getter.
 */
package com.evvetia.phenix.android.modules.fed.menu.help.domain;

import com.evvetia.phenix.android.modules.fed.menu.common.Footer;
import com.evvetia.phenix.android.modules.fed.menu.common.IconPublicPageItem;
import com.evvetia.phenix.android.modules.fed.menu.common.MenuEntry;
import com.evvetia.phenix.android.modules.fed.menu.common.MenuProductServiceItem;
import com.evvetia.phenix.android.modules.fed.menu.common.PublicPageItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MenuHelpData {

    @NotNull
    Footer getHeader();

    @NotNull
    List<MenuProductServiceItem> getRows();

    @NotNull
    List<PublicPageItem> getActions();

    @NotNull
    List<IconPublicPageItem> getFooters();

    @NotNull
    List<MenuEntry> getNotices();

}
