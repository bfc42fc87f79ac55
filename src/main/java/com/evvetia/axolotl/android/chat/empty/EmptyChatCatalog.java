package com.evvetia.axolotl.android.chat.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction;

/**
 * Chat status of the empty catalogue: no chat is available.
 */
public final class EmptyChatCatalog implements BooleanAction {

    @Override
    public Boolean invoke() {
        return false;
    }
}
