package com.evvetia.core.data.common.parameters.domain;

import com.evvetia.core.data.common.parameters.NavigateBackAction;
import com.evvetia.core.data.common.parameters.NavigateToParametersAction;
import com.evvetia.core.data.common.parameters.NavigateToParametersAction2;
import com.evvetia.core.data.common.parameters.NavigateToParametersAction3;

import org.jetbrains.annotations.NotNull;

/**
 * Parameter operations, each driven by the navigation action objects passed in; every argument
 * must be non-null.
 */
public interface ParametersRepository {
  void deleteParameters(@NotNull NavigateToParametersAction2 action);

  void loadParameters(@NotNull NavigateToParametersAction3 action);

  void saveParameters(@NotNull NavigateToParametersAction toParameters, @NotNull NavigateBackAction backAction);
}
