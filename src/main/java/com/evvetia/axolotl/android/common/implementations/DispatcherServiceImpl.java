/*
 * Supplies the kotlinx coroutine dispatchers for main, IO and default work through the
 * IDispatcherService contract.
 */
package com.evvetia.axolotl.android.common.implementations;

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import org.jetbrains.annotations.NotNull;

public final class DispatcherServiceImpl implements IDispatcherService {

  @NotNull
  @Override
  public final MainCoroutineDispatcher getMainDispatcher() {
    return Dispatchers.getMain();
  }

  @NotNull
  @Override
  public final DefaultIoScheduler getIoDispatcher() {
    // The cast to the concrete scheduler type throws ClassCastException if Dispatchers.getIO
    // returns another type.
    return (DefaultIoScheduler) Dispatchers.getIO();
  }

  @NotNull
  @Override
  public final DefaultScheduler getDefaultDispatcher() {
    // Same cast rule as above, for the default dispatcher.
    return (DefaultScheduler) Dispatchers.getDefault();
  }
}
