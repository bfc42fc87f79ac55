/*
 * Integer ids for bindable properties, one constant per name, with _all fixed at 0 and the rest
 * numbered 1 to 15 in alphabetical order; viewModel (14) and viewmodel (15) differ only in case
 * and are separate ids.
 */
package com.evvetia.phenix.core.designsystem;

public class BR {
  public static final int _all = 0;

  public static final int accessibilityTraversalAfter = 1;

  public static final int accessibilityTraversalBefore = 2;

  public static final int childFragmentManager = 3;

  public static final int fragmentManager = 4;

  public static final int label = 5;

  public static final int labelAccessibility = 6;

  public static final int lifecycle = 7;

  public static final int menuCellLayoutViewData = 8;

  public static final int menuHeaderViewData = 9;

  public static final int sharedModel = 10;

  public static final int value = 11;

  public static final int valueAccessibility = 12;

  public static final int viewData = 13;

  public static final int viewModel = 14;

  public static final int viewmodel = 15;
}
