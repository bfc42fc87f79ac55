/*
 * Supplies the list of navigation modules.
 */
package com.evvetia.axolotl.android.common.interfaces;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ModuleProvider {

  @NotNull
  List<NavigationModule> getModules();
}
