package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain;

import com.evvetia.phenix.android.core.api.data.person.model.Coord;
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Each setter takes the card id and a boolean passed as isLong. getCoords alone takes no card
 * id.
 */
public interface CardDetailRepository {

    @NotNull Flow<CardModel> getCard(@NotNull String cardId);

    @NotNull Flow<Boolean> updateInternetBlocking(@NotNull String cardId, boolean isLong);

    @NotNull Flow<Boolean> updateContactlessPayment(@NotNull String cardId, boolean isLong);

    @NotNull Flow<Boolean> updateGeoblocking(@NotNull String cardId, boolean isLong);

    @NotNull Flow<List<Coord>> getCoords();

    @NotNull Flow<Boolean> updateGeoalerting(@NotNull String cardId, boolean isLong);
}
