package com.evvetia.core.data.common.badge.domain;

import com.evvetia.axolotl.android.common.interfaces.Action;

import kotlin.Unit;

/**
 * Badge refresh trigger, typed as an Action.ResultAction over Unit.
 */
public interface BadgeRefreshSource extends Action.ResultAction<Unit> {}
