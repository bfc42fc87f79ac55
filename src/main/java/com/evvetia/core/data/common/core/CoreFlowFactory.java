package com.evvetia.core.data.common.core;

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature;
import com.evvetia.phenix.android.core.functionalcatalog.roles;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public final class CoreFlowFactory implements roles {

  @Override
  @NotNull
  public final x createFlow(@NotNull SecuredFeature feature) {
    // The feature argument is never read; each call builds a new flow from a fresh continuation
    // given null.
    EmptyRolesRequestAccessContinuation continuation;
    continuation = new EmptyRolesRequestAccessContinuation(null);
    return new x<>(continuation);
  }
}
