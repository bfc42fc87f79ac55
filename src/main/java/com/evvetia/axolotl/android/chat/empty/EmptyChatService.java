package com.evvetia.axolotl.android.chat.empty;

import com.evvetia.axolotl.android.common.technicalcatalog.MapConsumer;

import java.util.Map;

/**
 * Chat configuration of the empty catalogue: the parameters are ignored.
 */
public final class EmptyChatService implements MapConsumer {

    @Override
    public void invoke(Map<String, ?> input) {
    }
}
