package com.evvetia.axolotl.android.ui_common;

/**
 * Property ids for binding code of this module.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Id of the layouts' lifecycle variable, the one BindingDialog sets as 7.
   */
  public static final int lifecycleOwner = 7;
}
