/*
 * Navigation source that lists the targets it handles and its external targets, and starts a given
 * target with a parameter map.
 */
package com.evvetia.axolotl.android.common.interfaces;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface NavigationModule extends NavigationSource {

  @NotNull
  List<NavigationTarget> getTargets();

  @NotNull
  List<NavigationTarget> getExternals();

  void start(@NotNull NavigationTarget navigationTarget,
      @NotNull Map<String, ?> params);
}
