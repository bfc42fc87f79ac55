package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Virtual card repository.
 */
public interface VirtualCardRepository {
    @NotNull
    x performAction(@NotNull CardAction action);

    @NotNull
    x observeCardStatus(@NotNull String cardId);

    @NotNull
    x observeCardHistory(@NotNull String cardId);

    /**
     * The limit is passed as a String, not as a numeric type.
     */
    @NotNull
    x updateCardLimit(@NotNull String cardId, @NotNull String limit);
}
