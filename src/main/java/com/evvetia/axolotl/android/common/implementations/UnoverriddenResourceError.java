/*
 * Error raised for an id missing from resources, such as "title", which gives "title must be
 * override in resources".
 */
package com.evvetia.axolotl.android.common.implementations;

import org.jetbrains.annotations.NotNull;

public final class UnoverriddenResourceError extends Error {

  public UnoverriddenResourceError(@NotNull String id) {
    super(id + " must be override in resources");
  }
}
