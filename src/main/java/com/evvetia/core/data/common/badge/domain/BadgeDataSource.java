/*
 * fetchBadges is a Kotlin suspend function seen from Java: its Result of BadgeModel comes back
 * through the continuation, or directly as the returned Object.
 */
package com.evvetia.core.data.common.badge.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.core.data.common.badge.domain.models.BadgeModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface BadgeDataSource {

  Object fetchBadges(@NotNull Continuation<? super Result<BadgeModel>> continuation);

  void clear();
}
