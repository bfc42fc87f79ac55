/*
 * Assigns each binding variable name an integer id from 0 to 15, following sorted name order with
 * _all first. Names that differ only by case, viewModel and viewmodel, get separate ids, 14 and
 * 15.
 */
package com.evvetia.phenix.android.core.api.b2b;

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

    /**
     * Kept apart from viewModel (14) because names are compared case-sensitively; uppercase
     * letters sort first, which puts this one last.
     */
    public static final int viewmodel = 15;
}
