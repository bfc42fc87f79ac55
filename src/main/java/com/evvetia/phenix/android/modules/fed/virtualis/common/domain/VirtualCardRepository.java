/*
 * Declares virtual-card operations as Kotlin Flows: a CardAction yields a CreateCardResult, and
 * per-card-id streams give status as a model, history as a Boolean, and purchases after a limit
 * update.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Virtual card repository.
 */
public interface VirtualCardRepository {
    @NotNull
    Flow<CreateCardResult> performAction(@NotNull CardAction action);

    @NotNull
    Flow<VirtualCardModel> observeCardStatus(@NotNull String cardId);

    @NotNull
    Flow<Boolean> observeCardHistory(@NotNull String cardId);

    @NotNull
    Flow<List<CardPurchase>> updateCardLimit(@NotNull String cardId, @NotNull String limit);
}
