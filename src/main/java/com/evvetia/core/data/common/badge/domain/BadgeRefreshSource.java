package com.evvetia.core.data.common.badge.domain;

import com.evvetia.axolotl.android.common.interfaces.Action;

import kotlin.t;

/**
 * Badge refresh trigger, typed as an Action.ResultAction over t.
 */
public interface BadgeRefreshSource extends Action.ResultAction<t> {}
