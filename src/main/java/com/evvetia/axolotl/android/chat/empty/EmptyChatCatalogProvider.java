package com.evvetia.axolotl.android.chat.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener;

/**
 * Adds no members and relies entirely on what CatalogListener declares.
 */
public final class EmptyChatCatalogProvider implements CatalogListener {
}
