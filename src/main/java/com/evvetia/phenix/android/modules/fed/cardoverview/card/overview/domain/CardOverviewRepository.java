/*
 * Declares one call, getCards, returning a Flow; collectors receive each emitted list of
 * CardModel.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.domain;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CardOverviewRepository {
    @NotNull Flow<List<CardModel>> getCards();
}
