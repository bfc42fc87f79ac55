/*
 * Navigation source that also names a target string.
 */
package com.evvetia.axolotl.android.common.navigation;

import org.jetbrains.annotations.NotNull;

public interface NavigationTarget extends NavigationSource {

  @NotNull
  String getTarget();
}
