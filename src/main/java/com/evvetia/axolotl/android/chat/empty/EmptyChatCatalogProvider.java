package com.evvetia.axolotl.android.chat.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener;

/**
 * Chat opening of the empty catalogue: there is no chat to open.
 */
public final class EmptyChatCatalogProvider implements CatalogListener {

    @Override
    public void invoke() {
    }
}
