/*
 * Single reset operation for objects whose state can be restored.
 */
package com.evvetia.axolotl.android.common.interfaces;

public interface Resettable {

  void reset();
}
