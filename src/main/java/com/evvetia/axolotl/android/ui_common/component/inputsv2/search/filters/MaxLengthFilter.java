package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters;

import android.text.InputFilter;

/**
 * {@link InputFilter} that stops the user from typing once [maxLength] characters are reached
 * @param maxLength number of authorized characters
 */
public final class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int maxLength) {
        // LengthFilter keeps only as much inserted text as fits within maxLength, rather than
        // rejecting the whole edit.
        super(maxLength);
    }
}
