package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Takes no card or contract id and returns the whole overview.
 */
public interface CardOverviewRepository {
    @NotNull x getCardOverview();
}
