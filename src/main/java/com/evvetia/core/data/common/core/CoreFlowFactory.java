package com.evvetia.core.data.common.core;

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature;
import com.evvetia.phenix.android.core.functionalcatalog.roles;
import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class CoreFlowFactory implements roles {

  @Override
  @NotNull
  public final Flow<AllowedRole> getRoleFlow(@NotNull SecuredFeature feature) {
    // The feature argument is never read; each call gives a flow that emits no role.
    return FlowKt.emptyFlow();
  }
}
