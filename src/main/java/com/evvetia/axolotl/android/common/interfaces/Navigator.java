/*
 * Routes navigation from an optional source to a target with parameters; the default method fills
 * in an empty parameter map.
 */
package com.evvetia.axolotl.android.common.interfaces;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {

  void navigateTo(@Nullable NavigationSource from,
      @NotNull NavigationTarget destination,
      @NotNull Map<String, ?> params);

  void unimplemented();

  default void navigateWithoutParams(@Nullable NavigationSource from,
      @NotNull NavigationTarget destination) {
    // Delegates to the static helper, so both paths end in navigateTo.
    NavigatorDefaults.navigateWithoutParams(this, from, destination);
  }

  final class NavigatorDefaults {

    public static void navigateWithoutParams(Navigator navigator, NavigationSource from,
        NavigationTarget destination) {
      // MapsKt.emptyMap returns Kotlin's shared empty map, so navigateTo receives no parameters,
      // and any attempt to add to it fails.
      navigator.navigateTo(from, destination, MapsKt.emptyMap());
    }
  }
}
