/*
 * Maps three horizontal alignment choices to Android Gravity constants, read through the gravity
 * field.
 */
package com.evvetia.phenix.core.utils;

import android.view.Gravity;

public enum Alignment {
  START(Gravity.START),
  CENTER(Gravity.CENTER),
  END(Gravity.END);

  public final int gravity;

  Alignment(int gravity) {
    this.gravity = gravity;
  }
}
