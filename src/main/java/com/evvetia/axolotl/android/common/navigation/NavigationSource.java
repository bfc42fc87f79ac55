/*
 * Exposes a source identifier string.
 */
package com.evvetia.axolotl.android.common.navigation;

import org.jetbrains.annotations.NotNull;

public interface NavigationSource {

  @NotNull
  String getSource();
}
