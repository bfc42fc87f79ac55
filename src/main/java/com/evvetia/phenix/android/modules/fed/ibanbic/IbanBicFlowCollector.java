/*
 * Collects a flow of IbanBicResult values for an IbanBicCoordinator. Each emitted value is handed
 * to a new LoadRibAction together with the coordinator, and its load runs on the coordinator's
 * main dispatcher through withContext.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic;

import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class IbanBicFlowCollector<T>
implements FlowCollector
{
    
    public final IbanBicCoordinator viewModel;
    
    public IbanBicFlowCollector(IbanBicCoordinator ibanBicCoordinator)
    {
        super();
        this.viewModel = ibanBicCoordinator;
    }
    
    // Handles each emitted result in the coordinator's coroutine context
    public final Object emit(final Object o, final Continuation continuation)
    {
        // The cast throws ClassCastException if the flow emits any other type.
        final IbanBicResult ibanBicResult = (IbanBicResult)o;
        final Object result = BuildersKt.withContext(this.viewModel.getDispatcher().getMainDispatcher(),
                (Function2<CoroutineScope, Continuation<? super Object>, Object>) (scope, cont) ->
                        new LoadRibAction(ibanBicResult, this.viewModel).load(cont), continuation);
        // When withContext suspends, its marker must be passed up so the caller is resumed later;
        // otherwise the emission is finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
