/*
 * Shared navigation state held in static fields: a coroutine scope, an ordered set of pending
 * callbacks and a lock.
 */
package com.evvetia.axolotl.android.common.navigation;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class NavigationState {

  /**
   * Coroutines launched here run on Dispatchers.Default, not on the main thread.
   */
  @NotNull
  public static final CoroutineScope scope =
      CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

  /**
   * Keeps insertion order and drops a callback equal to one already present; the set itself is not
   * synchronized.
   */
  @NotNull
  public static final LinkedHashSet<NavigationCallback> pendingRoutes = new LinkedHashSet<>();

  /**
   * Fair lock, so waiting threads acquire it in arrival order.
   */
  @NotNull
  public static final ReentrantLock lock = new ReentrantLock(true);
}
