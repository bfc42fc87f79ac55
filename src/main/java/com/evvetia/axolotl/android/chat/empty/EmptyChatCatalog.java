package com.evvetia.axolotl.android.chat.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction;

/**
 * Adds no members and relies entirely on what BooleanAction declares.
 */
public final class EmptyChatCatalog implements BooleanAction {
}
