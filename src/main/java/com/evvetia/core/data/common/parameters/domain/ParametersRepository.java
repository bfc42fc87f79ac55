/*
 * Every operation takes Function0 callbacks returning Unit: saveParameters takes two, toParameters
 * and backAction, while delete and load take one action each.
 */
package com.evvetia.core.data.common.parameters.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ParametersRepository {
  void deleteParameters(@NotNull Function0<Unit> action);

  void loadParameters(@NotNull Function0<Unit> action);

  void saveParameters(@NotNull Function0<Unit> toParameters, @NotNull Function0<Unit> backAction);
}
